/*
 * Relays the player's state and stream-title changes inside the app as package-scoped broadcasts.
 * The companion's send and sendTitle build an intent addressed to the app's own package, and
 * onReceive unpacks it and passes the values to the one listener set through
 * setOnRadioChangeListener. An instance hears nothing until registerReceiver is called on a
 * context, and it is released with unregisterReceiver on that same context. The action and extra
 * names are kept private in the companion, so both sides of the exchange use the same keys.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

/**
 * Carries the player's state (1 buffering, 2 stopped, 3 playing) and the stream title, each
 * with the app-link id of the station, from PlayService to the registered listener.
 */
class PlayStateReceiver : BroadcastReceiver() {
    /**
     * Holds a single listener, and a later setOnRadioChangeListener replaces the earlier one;
     * until one is set, the safe calls drop every broadcast.
     */
    private var m_hOnRadioChangeListener: OnRadioChangeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // An intent without a station id reads as -1 for both actions.
            val nAppLinkId = intent.getIntExtra(EXTRA_APP_LINK_ID, -1)
            when (intent.action) {
                // A state intent that lacks the state extra is reported as 2.
                ACTION_STATE_CHANGED -> m_hOnRadioChangeListener?.onStateChanged(
                    nAppLinkId,
                    intent.getIntExtra(EXTRA_STATE, 2)
                )
                // A missing title becomes the empty string, so the listener's non-null String
                // parameter is always satisfied.
                ACTION_TITLE_CHANGED -> m_hOnRadioChangeListener?.onTitleChanged(
                    nAppLinkId,
                    intent.getStringExtra(EXTRA_TITLE) ?: ""
                )
            }
        } catch (e: Exception) {
            // Catching here keeps an exception thrown by the listener from escaping onReceive; it
            // is only logged.
            Log.e(TAG, "play state exception : ${e.message}")
        }
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_STATE_CHANGED)
        filter.addAction(ACTION_TITLE_CHANGED)
        // The flag form exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun unregisterReceiver(context: Context) {
        // Android throws IllegalArgumentException if this instance is not currently registered on
        // the given context.
        context.unregisterReceiver(this)
    }

    interface OnRadioChangeListener {
        fun onStateChanged(appLinkId: Int, state: Int)
        fun onTitleChanged(appLinkId: Int, title: String)
    }

    fun setOnRadioChangeListener(listener: OnRadioChangeListener) {
        m_hOnRadioChangeListener = listener
    }

    companion object {
        private val TAG = PlayStateReceiver::class.java.simpleName

        private const val ACTION_STATE_CHANGED = "com.veldeto.country.at.PLAY_STATE_CHANGED"
        private const val ACTION_TITLE_CHANGED = "com.veldeto.country.at.PLAY_TITLE_CHANGED"

        private const val EXTRA_APP_LINK_ID = "EXTRA_APP_LINK_ID"
        private const val EXTRA_STATE = "EXTRA_STATE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun send(context: Context, appLinkId: Int, state: Int) {
            val intent = Intent(ACTION_STATE_CHANGED)
            // Restricting the package means only receivers inside this app get the broadcast.
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_APP_LINK_ID, appLinkId)
            intent.putExtra(EXTRA_STATE, state)
            context.sendBroadcast(intent)
        }

        fun sendTitle(context: Context, appLinkId: Int, title: String) {
            val intent = Intent(ACTION_TITLE_CHANGED)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_APP_LINK_ID, appLinkId)
            intent.putExtra(EXTRA_TITLE, title)
            context.sendBroadcast(intent)
        }
    }
}
