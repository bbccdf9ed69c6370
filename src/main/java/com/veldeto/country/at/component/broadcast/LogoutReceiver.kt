/*
 * Spreads a logout signal across the app. send broadcasts the action to this package only. Every
 * LogoutReceiver registered through registerReceiver then calls its single OnLogOutListener, which
 * receives no data. Unregister on the same Context used for registering.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

class LogoutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // Other actions are ignored, and a null listener makes the call a no-op.
        if (action == ACTION_STATE_LOG_OUT) {
            try {
                // A failure inside the listener is logged with its message under TAG and is not
                // rethrown.
                m_hOnLogoutListener?.onLogoutListener()
            } catch (e: Exception) {
                Log.e(TAG, "state_action exception : " + e.message)
            }
        }
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_STATE_LOG_OUT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // NOT_EXPORTED on API 33 and later keeps broadcasts from other apps from reaching this
            // receiver.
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

    private var m_hOnLogoutListener: OnLogOutListener? = null

    fun setOnLogoutListener(listener: OnLogOutListener) {
        m_hOnLogoutListener = listener
    }
    interface OnLogOutListener{
        fun onLogoutListener()
    }
    companion object {
        val TAG = LogoutReceiver::class.java.simpleName
        val ACTION_STATE_LOG_OUT = "com.veldeto.country.at.LOG_OUT"

        fun send(context: Context) {
            context.sendBroadcast(Intent(ACTION_STATE_LOG_OUT).setPackage(context.packageName))
        }
    }
}
