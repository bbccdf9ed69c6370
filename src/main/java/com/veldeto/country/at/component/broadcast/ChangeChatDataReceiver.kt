/*
 * Pairs a broadcast sender with a receiver that is registered at run time, for two chat events: a
 * data change and a connection cancel. The companion's send methods post bare Intents with no
 * extras. Each registered instance maps the action it receives to onChangeData or onCancel on its
 * listener.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ChangeChatDataReceiver : BroadcastReceiver() {

    /**
     * While this is null, matching broadcasts are still received but nothing is called.
     */
    var m_hOnChatDataListener: OnChatDataListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // An Intent carries only one action, so at most one of these two checks calls the listener
        // for each broadcast.
        if (intent.action == ACTION_CHAT_DATA_CHANGED) {
            m_hOnChatDataListener?.onChangeData()
        }

        if (intent.action == ACTION_CHAT_CONNECT_CANCEL) {
            m_hOnChatDataListener?.onCancel()
        }
    }

    fun setOnDataChangeListener(listener: OnChatDataListener?) {
        m_hOnChatDataListener = listener
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_CHAT_DATA_CHANGED)
        filter.addAction(ACTION_CHAT_CONNECT_CANCEL)
        context.registerReceiver(this, filter)
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    companion object {
        val TAG: String = ChangeChatDataReceiver::class.java.simpleName

        /**
         * Sender and filter must use the same strings; each action has its own callback below.
         */
        const val ACTION_CHAT_DATA_CHANGED = "com.veldeto.country.at.CHAT_DATA_CHANGED"
        const val ACTION_CHAT_CONNECT_CANCEL = "com.veldeto.country.at.CHAT_CONNECTION_CANCEL"

        fun sendChatData(context: Context) {
            context.sendBroadcast(Intent(ACTION_CHAT_DATA_CHANGED))
        }

        fun sendChatConnectionCancel(context: Context) {
            context.sendBroadcast(Intent(ACTION_CHAT_CONNECT_CANCEL))
        }
    }

    interface OnChatDataListener {
        fun onChangeData()
        fun onCancel()
    }

}
