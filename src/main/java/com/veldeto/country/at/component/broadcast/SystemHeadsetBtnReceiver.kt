/*
 * Only the key-down half of each press is relayed, so one physical press yields one touch event
 * rather than two. Intents with another action, without a KeyEvent, or whose extra read throws are
 * ignored silently.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent

/**
 * Forwards system media button presses to HeadsetBtnReceiver.
 */
class SystemHeadsetBtnReceiver : BroadcastReceiver() {
    internal val TAG = SystemHeadsetBtnReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MEDIA_BUTTON != intent.action) {
            return
        }
        try {
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            val action = event?.action
            if(action != null) {
                when(action){
                    KeyEvent.ACTION_DOWN -> {
                        HeadsetBtnReceiver.sendTouchReceiver(context)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun registerReceiver(context: Context?) {
        val filter = IntentFilter(Intent.ACTION_MEDIA_BUTTON)
        // A higher priority makes this receiver run earlier when the broadcast is delivered in
        // order.
        filter.priority = 1000
        context?.registerReceiver(this, filter)
    }

    internal fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }
}
