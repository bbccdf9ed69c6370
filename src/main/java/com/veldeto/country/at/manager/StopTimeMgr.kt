/*
 * Runs a once-a-second Handler loop that checks the reserved stop time stored in AppPrefs. When
 * that time is reached, it stops PlayService if it is playing and notifies the listener. start
 * arms the loop, or only swaps the listener if the loop is already running. handleMessage checks
 * and reschedules for as long as timerState is TIMER_PLAY. stop clears the listener, the stored
 * time and any pending tick.
 */
package com.veldeto.country.at.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.listener.OnStopTimeListener
import com.veldeto.country.at.shared.AppPrefs

@SuppressLint("StaticFieldLeak")
object StopTimeMgr : Handler() {
    internal val TAG: String = StopTimeMgr::class.java.simpleName
    var m_context: Context? = null

    private fun checkAlarm() {
        Log.d(TAG, "checkAlarm: ")
        val curTime = ComTime.getCurrentTime()
        if (timerState == TIMER_STOP) {
            return
        }
        val conditionTime = AppPrefs.readReservedStopTime(m_context!!)
        // A stored value of 0 means nothing is reserved, and polling continues.
        if (conditionTime == 0L) return
        if (curTime < conditionTime) return

        // The reservation is cleared before the lateness check. For example, with a stored time of
        // 100000 and a current time of 115000, diff is 15000, which is not under 10000, so the
        // reservation is only dropped and the loop keeps running.
        AppPrefs.writeReservedStopTime(m_context!!, 0)

        val diff = curTime - conditionTime
        if (diff < 10 * 1000) {
            Log.d(TAG, "checkAlarm:" + "State" + PlayService.getInstance()?.state)
            PlayService.getInstance()?.let {
                if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                    Log.d(TAG, "checkAlarm:" + "PLAY IN")
                    it.stopRadio()
                }
            }
            m_hOnStopTime?.onStopTime()
            timerState = TIMER_STOP
        }
    }

    override fun handleMessage(msg: Message) {
        // A tick that arrives after stop() changed the state does nothing.
        if (timerState != TIMER_PLAY) return
        checkAlarm()
        if (timerState != TIMER_PLAY) return
        sendEmptyMessageDelayed(0, 1000)
    }

    val TIMER_PLAY = 5
    val TIMER_STOP = 6
    var timerState: Int = TIMER_STOP

    var m_hOnStopTime: OnStopTimeListener? = null

    fun start(context: Context, hOnStopTime: OnStopTimeListener?) {
        // While the loop is running, only the listener is replaced, and the context from the first
        // start is kept.
        if (timerState == TIMER_PLAY) {
            m_hOnStopTime = hOnStopTime
            return
        }
        if (timerState == TIMER_STOP) {
            timerState = TIMER_PLAY
            m_context = context.applicationContext
            sendEmptyMessageDelayed(0, 1000)
            return
        }
    }

    fun stop() {
        // The listener is cleared even when no timer is running.
        m_hOnStopTime?.let { m_hOnStopTime = null }

        if (timerState == TIMER_STOP) return
        if (m_context == null) return
        AppPrefs.writeReservedStopTime(m_context!!, 0)

        removeMessages(0)
        timerState = TIMER_STOP
    }

}
