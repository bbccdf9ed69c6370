/*
 * Passes Bluetooth ACL link events to one listener as a Boolean: true on connect and false on
 * disconnect. Callers register it with a Context, set the listener, and unregister it with the
 * same Context when done.
 */
package com.veldeto.country.at.component.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BlueToothConnectReceiver : BroadcastReceiver() {
    var m_hBlueToothConnectListener: OnBlueToothConnectListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
            m_hBlueToothConnectListener?.onBlueToothConnectListener(true)
        } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
            m_hBlueToothConnectListener?.onBlueToothConnectListener(false)
        }
    }

    /*
        Receiver 등록
     */
    fun registerReceiver(context: Context?) {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        // Disconnect requests also reach onReceive, but they match neither branch there, so they
        // produce no callback.
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        context?.registerReceiver(this, filter)
    }

    /*
        Receiver 해제
     */

    fun unregisterReceiver(context: Context) {
        // Throws IllegalArgumentException if this instance is not registered with that Context,
        // for example after registerReceiver got a null Context.
        context.unregisterReceiver(this)
    }

    fun setOnBlueToothConnectListener(listener: OnBlueToothConnectListener) {
        m_hBlueToothConnectListener = listener
    }

    interface OnBlueToothConnectListener {
        fun onBlueToothConnectListener(isConnected: Boolean)
    }
}
