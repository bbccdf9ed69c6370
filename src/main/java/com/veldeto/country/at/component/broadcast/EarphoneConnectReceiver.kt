/*
 * Reports wired headset plug and unplug events to one listener as false or true, read from the
 * integer state extra of ACTION_HEADSET_PLUG.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class EarphoneConnectReceiver : BroadcastReceiver() {
    internal val TAG = EarphoneConnectReceiver::class.java.simpleName

    var m_hEarPhoneConnectListener: OnEarPhoneConnectListener? = null


    override fun onReceive(context: Context, intent: Intent) {
        // Defaults to -1 when the extra is missing, which matches no branch below; 0 reports
        // false, 1 reports true, and any other value is ignored.
        val state = intent.getIntExtra("state", -1)

        if (intent.action != null) {
            if (intent.action == Intent.ACTION_HEADSET_PLUG) {
                when (state) {
                    0 -> {
                        m_hEarPhoneConnectListener?.onEarPhoneConnectListener(false)
                    }
                    1 -> {
                        m_hEarPhoneConnectListener?.onEarPhoneConnectListener(true)
                    }
                }
            }
        }
    }

    /*
        Receiver 등록
     */

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // The headset broadcast is sticky, so registering delivers the current state at once, and
        // a listener that is already set may fire right away.
        context.registerReceiver(this, filter)
    }


    /*
        Receiver 해제
     */

    internal fun unregisterReceiver(context: Context) {
        // The listener is cleared first, so it is already detached even if unregisterReceiver
        // throws for an unregistered instance.
        m_hEarPhoneConnectListener = null
        context.unregisterReceiver(this)
    }

    fun setOnEarPhoneConnectListener(listener: OnEarPhoneConnectListener) {
        m_hEarPhoneConnectListener = listener
    }


    interface OnEarPhoneConnectListener {
        fun onEarPhoneConnectListener(isConnected: Boolean)
    }
}
