/*
 * Tells parts of the app that the radio has been destroyed, with one boolean that the sender
 * passes as is_next. sendRadioDestroyed puts the flag into an intent limited to this package. Each
 * RadioDestroyedReceiver registered through registerReceiver reads the flag and calls
 * RadioDestroyed on its single listener. Registration and unregistration must use the same
 * Context.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.veldeto.country.at.listener.OnRadioDestroyedListener

class RadioDestroyedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val intentAction = intent.action

        try {
            when {
                // Both the matching action and a set listener are needed, and anything else is
                // ignored.
                intentAction == ACTION_RADIO_DESTORYED && m_hOnRadioDestroyedListener != null -> {
                    // A broadcast without the extra reads as false.
                    m_hOnRadioDestroyedListener?.RadioDestroyed(intent.getBooleanExtra(EXTRA_RADIO_DESTROYED, false))
                }
            }
        } catch (e: Exception) {
            // Exceptions, including ones thrown by the listener, are printed to standard output
            // and not rethrown.
            println(e.message)
        }
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_RADIO_DESTORYED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver must declare whether it is exported, and NOT_EXPORTED keeps
            // other apps out.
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

    var m_hOnRadioDestroyedListener: OnRadioDestroyedListener? = null

    fun setOnRadioDestroyedListener(listener: OnRadioDestroyedListener) {
        m_hOnRadioDestroyedListener = listener
    }

    companion object {
        val TAG = RadioDestroyedReceiver::class.java.simpleName
        val ACTION_RADIO_DESTORYED = "com.veldeto.country.at.RADIO_DESTORYED"
        val EXTRA_RADIO_DESTROYED = "EXTRA_RADIO_DESTROYED"

        fun sendRadioDestroyed(context: Context, is_next: Boolean) {
            val intent = Intent(ACTION_RADIO_DESTORYED)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_RADIO_DESTROYED, is_next)
            context.sendBroadcast(intent)
        }
    }
}
