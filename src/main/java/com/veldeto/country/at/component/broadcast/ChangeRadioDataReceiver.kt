/*
 * Passes a TubeLinkVo from sendChangeRadioData to each registered instance, which hands it to its
 * listener. The value travels as a Parcelable extra under EXTRA_RADIO_DATA. Only
 * ACTION_RADIO_DATA_CHANGED is in the filter, so this receiver does not get the chat receiver's
 * broadcasts.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.veldeto.country.at.data.model.vodata.TubeLinkVo

class ChangeRadioDataReceiver : BroadcastReceiver() {

    /**
     * While this is null, matching broadcasts are still read but nothing is called.
     */
    var m_hOnChangeRadioDataListener: OnChangeRadioDataListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_RADIO_DATA_CHANGED) {
            val voRadio = intent.getParcelableExtra<TubeLinkVo>(EXTRA_RADIO_DATA)
            // A broadcast with this action but no TubeLinkVo extra is dropped, so the listener
            // only ever sees a non-null value.
            if (voRadio == null) {
                return
            }

            m_hOnChangeRadioDataListener?.onChangeRadioData(voRadio)
        }
    }

    fun setOnDataChangeListener(listener: OnChangeRadioDataListener?) {
        m_hOnChangeRadioDataListener = listener
    }

    fun registerReceiver(context: Context) {
        context.registerReceiver(this, IntentFilter(ACTION_RADIO_DATA_CHANGED))
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    companion object {
        val TAG: String = ChangeRadioDataReceiver::class.java.simpleName

        /**
         * Sender and filter must use this exact string; it differs from both of
         * ChangeChatDataReceiver's actions.
         */
        const val ACTION_RADIO_DATA_CHANGED = "com.veldeto.country.at.CHAT_RADIO_CHANGED"
        const val EXTRA_RADIO_DATA = "com.veldeto.country.at.EXTRA_RADIO_DATA"

        fun sendChangeRadioData(context: Context, _voRadio: TubeLinkVo) {
            val intent = Intent(ACTION_RADIO_DATA_CHANGED)

            intent.putExtra(EXTRA_RADIO_DATA, _voRadio)

            context.sendBroadcast(intent)
        }
    }

    interface OnChangeRadioDataListener {
        fun onChangeRadioData(voRadio: TubeLinkVo)
    }

}
