/*
 * Relays an in-app earphone touch broadcast to one listener. A caller sets the listener, calls
 * registerReceiver, and later calls unregisterReceiver on the same Context. sendTouchReceiver
 * fires the broadcast to every registered instance. Setting a new listener replaces the old one.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * 
 * @description 이어폰 버튼 입력을 받아옴
 *
 **/

class HeadsetBtnReceiver : BroadcastReceiver() {
    /**
     * Reports true when the action is ACTION_EARPHONE_TOUCH, and the filter admits no other
     * action, so registered instances pass true. If no listener is set, the broadcast is dropped.
     */
    override fun onReceive(context: Context, intent: Intent) {
        m_hEarPhoneTouchListener?.onEarphoneTouchListener(intent.action == ACTION_EARPHONE_TOUCH)
    }

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- OTHER functions
    ///////////////////////////////////////////////////////////////////////////
    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_EARPHONE_TOUCH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a dynamically registered receiver must declare whether it is exported,
            // and NOT_EXPORTED keeps broadcasts from other apps out.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- LISTENER
    ///////////////////////////////////////////////////////////////////////////
    private var m_hEarPhoneTouchListener: OnEarphoneTouchListener? = null

    fun setOnEarPhoneTouchListener(listener: OnEarphoneTouchListener) {
        m_hEarPhoneTouchListener = listener
    }

    interface OnEarphoneTouchListener {
        fun onEarphoneTouchListener(isTouched: Boolean)
    }

    companion object {
        internal val TAG = HeadsetBtnReceiver::class.java.simpleName
        val ACTION_EARPHONE_TOUCH = "com.veldeto.country.at.EARPHONE_TOUCH"

        fun sendTouchReceiver(context: Context) {
            context.sendBroadcast(Intent(ACTION_EARPHONE_TOUCH).setPackage(context.packageName))
        }
    }
}
