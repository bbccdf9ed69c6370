/*
 * Relays a theme change inside the app. The send function broadcasts the theme type as an int
 * extra restricted to this package. A registered receiver instance then hands that value to the
 * OnChangeThemeListener set through setOnChangeThemeListener. The action and extra keys are
 * private to the companion, so code outside this class raises the event through send, and without
 * a listener the value is received and discarded.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.os.Build
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log


class ThemeChangeReceiver : BroadcastReceiver() {
    private var m_hOnChangeThemeListener: OnChangeThemeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_THEME_CHANGE) {
            try {
                // Falls back to 1 when the extra is absent; send always puts it, so the default
                // matters only for intents built some other way.
                val themeType = intent.getIntExtra(EXTRA_THEME_TYPE, 1)
                if (m_hOnChangeThemeListener != null)
                    m_hOnChangeThemeListener!!.onChangeThemeListener(themeType)
            } catch (e: Exception) {
                // Exceptions thrown by the listener are caught here and logged as errors, so a
                // failing handler does not escape onReceive.
                Log.e(TAG, "state_action exception : ${e.message}")
            }
        }
    }

    fun registerReceiver(context: Context) {
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // deliver this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, IntentFilter(ACTION_THEME_CHANGE), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, IntentFilter(ACTION_THEME_CHANGE))
        }
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    interface OnChangeThemeListener {
        fun onChangeThemeListener(themeType: Int)
    }

    fun setOnChangeThemeListener(listener: OnChangeThemeListener) {
        this.m_hOnChangeThemeListener = listener
    }

    companion object {
        private val TAG = this::class.java.simpleName

        private const val ACTION_THEME_CHANGE = "com.veldeto.country.at.THEMECHANGED"

        private const val EXTRA_THEME_TYPE = "EXTRA_THEME_TYPE"

        fun send(context: Context, themeType: Int) {
            val intent = Intent(ACTION_THEME_CHANGE)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_THEME_TYPE, themeType)
            context.sendBroadcast(intent)
        }
    }
}
