/*
 * Lets the user choose a stop time, either from seven preset minute counts or from hour and minute
 * pickers. The target clock time is stored in AppPrefs and StopTimeMgr is started; the
 * cancel-timer button writes 0 and stops StopTimeMgr instead. On creation the stored time is read
 * back. If that time is still in the future, a ReservedTimer handler refreshes the remaining-time
 * text every second until the time passes. Every way out of the dialog goes through closeTimeDlg,
 * which reports the result and detaches the handler.
 */
package com.veldeto.country.at.dlg

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.manager.StopTimeMgr
import com.veldeto.country.at.shared.AppPrefs

class SleepTimerDialog(context: Context) : BaseDialog(context) {

    companion object {
        /**
         * Matches the seven tvTime views and the seven preset minute values.
         */
        private const val MAX_TIME_COUNT = 7

        private const val MAP_HOUR_KEY = "HOUR"
        private const val MAP_MINUTE_KEY = "MINUTE"
        private const val MAP_SECOND_KEY = "SECOND"
    }

    //////////////////////////////////////////////////////////////////////////////////
    lateinit var v_tvRemainTime:TextView

    lateinit var v_btnSetCancel: Button

    lateinit var v_wvHour: NumberPicker
    lateinit var v_wvMinute: NumberPicker

    lateinit var v_btnCancel: Button

    /**
     * Filled in order from tvTime1 to tvTime7, so index i here and in m_arrMinute refers to the
     * same preset.
     */
    val m_arrTvTime: MutableList<TextView> = mutableListOf()
    val m_arrMinute: IntArray = IntArray(MAX_TIME_COUNT)

    /**
     * Last chosen duration in minutes, set just before setAlarmMinute is called.
     */
    var m_nSelTime = 0
    //////////////////////////////////////////////////////////////////////////////////

    var m_nReservedTime             = 0L
    /**
     * True while a future stop time exists. Each refresh sets it again, and clearing or cancelling
     * resets it.
     */
    var m_bTimerState               = false
    /**
     * Non-null only while the countdown is ticking. closeTimeDlg sets it to null so a closed
     * dialog stops updating.
     */
    var m_hReservedHandler: ReservedTimer? = null

    ////////////////////////////////////////////////////////////////////////////////////
    // 타이머 핸들러
    ////////////////////////////////////////////////////////////////////////////////////
    inner class ReservedTimer : Handler() {
        /**
         * Each message either ends the countdown once the stored time is reached, or redraws the
         * text and posts itself again one second later, which forms a one-second loop.
         */
        override fun handleMessage(msg: Message) {
            val nUpTime : Long = ComTime.currentTime
            if (m_nReservedTime <= nUpTime) {
                this@SleepTimerDialog.clearReservedTime()
                return
            }

            updateReservedTime()
            m_hReservedHandler?.sendEmptyMessageDelayed(0, 1000L)
        }
    }

    //버튼 설정 리스너
    val m_hBtnClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.tvTime1 -> onBtnTime(0)
            R.id.tvTime2 -> onBtnTime(1)
            R.id.tvTime3 -> onBtnTime(2)
            R.id.tvTime4 -> onBtnTime(3)
            R.id.tvTime5 -> onBtnTime(4)
            R.id.tvTime6 -> onBtnTime(5)
            R.id.tvTime7 -> onBtnTime(6)

            R.id.v_btnOK -> onBtnOk()
            R.id.v_btnCancel -> closeTimeDlg(RES_CANCEL)

            R.id.v_btnSetCancel -> onSetCancel()
        }
    }

    init {
        // Views are bound before the stored state is applied, because changeTimerStateView and
        // updateReservedTime use v_btnSetCancel and v_tvRemainTime.
        setContentView(R.layout.dialog_sleep_timer)

        initViewSetting()
        initTimeButtonSetting()

        //타이머 상태 체크
        m_nReservedTime = AppPrefs.readReservedStopTime(context)
        // A stored time already in the past is treated as no timer, so a leftover value does not
        // show the cancel-timer button.
        if (m_nReservedTime < ComTime.currentTime) {
            m_nReservedTime = 0
        }
        if (m_nReservedTime > 0) {

            m_bTimerState = true
            changeTimerStateView(true)

            m_hReservedHandler = ReservedTimer().also {
                // Draws the remaining time at once so the text is right before the first delayed
                // tick.
                updateReservedTime()
                it.sendEmptyMessageDelayed(0, 1000)
            }

        } else {
            m_bTimerState = false
            changeTimerStateView(false)
        }
    }

    private fun initTimeButtonSetting() {
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime1))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime2))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime3))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime4))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime5))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime6))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime7))

        m_arrMinute[0] = 10
        m_arrMinute[1] = 15
        m_arrMinute[2] = 30
        m_arrMinute[3] = 45
        m_arrMinute[4] = 60
        m_arrMinute[5] = 90
        m_arrMinute[6] = 120

        val szHour = context.resources.getString(R.string.timer_hour)
        val szMinute = context.resources.getString(R.string.timer_minute)

        for (i in 0 until MAX_TIME_COUNT) {
            // Only the minute label is appended, so the 90 preset shows as 90 followed by the
            // minute string.
            val szName = m_arrMinute[i].toString() + szMinute
            m_arrTvTime[i].text = szName
            m_arrTvTime[i].setOnClickListener(m_hBtnClickListener)
        }
    }

    private inline fun initViewSetting() {

        v_btnSetCancel = findViewById(R.id.v_btnSetCancel)
        v_tvRemainTime = findViewById(R.id.tvRemainTime)

        v_btnCancel = findViewById(R.id.v_btnCancel)

        v_btnCancel.setOnClickListener(m_hBtnClickListener)
        v_btnSetCancel.setOnClickListener(m_hBtnClickListener)
    }

    //시간 버튼 설정
    private fun onBtnTime(nIndex: Int) {
        m_nSelTime = m_arrMinute[nIndex]
        setAlarmMinute(m_nSelTime)
    }

    //Ok버튼 클릭
    private fun onBtnOk() {
        // The pickers give hours and minutes separately, so 1 and 30 become 90 minutes.
        m_nSelTime = v_wvHour.value * 60 + v_wvMinute.value
        setAlarmMinute(m_nSelTime)
    }

    //타이머 클리어 버튼
    private fun onSetCancel() {
        // Writing 0 clears the stored stop time before StopTimeMgr is stopped.
        AppPrefs.writeReservedStopTime(context, 0L)
        StopTimeMgr.stop()

        val szMsg = context.resources.getString(R.string.toast_timer_cancel_message)
        Toast.makeText(context, szMsg, Toast.LENGTH_SHORT).show()

        m_bTimerState = false
        closeTimeDlg(RES_CANCEL)
    }

    //시간값 설정
    private fun setAlarmMinute(nMinute: Int) {

        // A duration of zero or less skips the write and leaves any earlier stored time in place.
        // StopTimeMgr is still started and the OK toast is still shown.
        if (nMinute > 0) {
            var nUpTime: Long = ComTime.currentTime
            // For 45 minutes this adds 45 * 60 * 1000 = 2,700,000 ms to the current time.
            nUpTime += nMinute * 60 * 1000 //millisecond

            AppPrefs.writeReservedStopTime(context, nUpTime) //예약 시간 저장

        }

        StopTimeMgr.start(context, null)

        val szMsg = context.resources.getString(R.string.toast_timer_ok_message)
        Toast.makeText(context, szMsg, Toast.LENGTH_SHORT).show()
        closeTimeDlg(RES_OK)
    }

    private fun setTimerValue(nMilliSeconds: Int) {
    }

    //타이머 클리어 함수
    private fun clearReservedTime() {
        m_nReservedTime = 0
        // Removing the pending tick stops the handler loop before the dialog closes.
        m_hReservedHandler?.removeMessages(0)

        v_tvRemainTime.text = "0:00"
        m_bTimerState = false
        changeTimerStateView(false)
        closeTimeDlg(RES_CANCEL)
    }

    private fun changeTimerStateView(bPlay: Boolean) {
        if (bPlay == false) {
            v_btnSetCancel.visibility = View.GONE

        } else if (bPlay == true) {
            v_btnSetCancel.visibility = View.VISIBLE
        }
    }

    //다이얼로그 클로즈 함수
    private fun closeTimeDlg(nResult: Int) {
        // The result is sent first. The handler cleanup below runs only when a countdown was
        // active.
        sendResult(nResult, 0)
        if (m_hReservedHandler == null) return

        m_hReservedHandler?.removeMessages(0)
        m_hReservedHandler = null
    }

    //타이머 텍스트 업데이트
    private fun updateReservedTime() {
        val nUpTime : Long = ComTime.currentTime
        // Once the stored time has passed, nothing is drawn here; the handler's own check then
        // clears the timer.
        if (nUpTime > m_nReservedTime) return

        val nResTime = (m_nReservedTime - nUpTime).toInt()

        var mapTime = formatTime(nResTime)
        // Hours are not padded but minutes and seconds are, for example 1:05:09.
        var szTime = String.format("%d:%02d:%02d", mapTime[MAP_HOUR_KEY], mapTime[MAP_MINUTE_KEY], mapTime[MAP_SECOND_KEY])
        v_tvRemainTime.text = szTime

        m_bTimerState = true
        changeTimerStateView(true)
    }

    //millisecond에서 시간 텍스트로 변환
    private inline fun formatTime(nTime: Int): Map<String, Int> {
        val mapTime :MutableMap<String, Int> = mutableMapOf()
        var nTime = nTime

        // For example, 3,909,000 ms gives 1 hour and leaves 309,000. That gives 5 minutes and
        // leaves 9,000, which gives 9 seconds.
        val nHour = nTime / (60 * 60 * 1000)
        nTime -= nHour * 60 * 60 * 1000
        val nMinute = nTime / (60 * 1000)
        nTime = nTime % (60 * 1000)
        val nSecond = nTime / 1000

        mapTime[MAP_HOUR_KEY] = nHour
        mapTime[MAP_MINUTE_KEY] = nMinute
        mapTime[MAP_SECOND_KEY] = nSecond

        // Returns a read-only copy keyed by the MAP_ constants that updateReservedTime reads.
        return mapTime.toMap()
    }

}
