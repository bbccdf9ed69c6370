/*
 * Carries search events between parts of the app over package-scoped broadcasts. The companion's
 * send functions build an intent with one of three actions and its extra. A receiver instance that
 * has been registered and given a listener turns each action back into a listener call. Both
 * registration and the callback must be in place before events arrive, and unregisterReceiver
 * undoes registerReceiver on the same context.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.os.Build
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log


import com.veldeto.country.at.data.model.vodata.SearchVo
import com.veldeto.country.at.listener.SearchSelectListener

class SearchReceiver : BroadcastReceiver() {
    /**
     * Left null until setCallback is called; while it is null, every received action is dropped
     * without its extras being read.
     */
    var searchSelectListener: SearchSelectListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        try {
            if (action == ACTION_SEARCH_SELECT){
                if (searchSelectListener != null) {
                    // A missing extra, or one that is not a SearchVo, fails this cast and lands in
                    // the catch below, so the listener is not called.
                    val vo = intent.getSerializableExtra(EXTRA_SEARCH_VO) as SearchVo
                    searchSelectListener!!.SearchSelected(vo)
                }
            }
            else if (action == ACTION_SEARCH_DELETE){
                if (searchSelectListener != null) {
                    // Falls back to 0 when the extra is absent; sendSearchDelete always supplies
                    // it.
                    val groupSize = intent.getIntExtra(EXTRA_SEARCH_SIZE, 0)
                    searchSelectListener!!.SearchDeleted(groupSize)
                }
            }
            else if (action == ACTION_SEARCH_CANCEL){
                if (searchSelectListener != null) {
                    // Defaults to true, so an intent without the extra still cancels; only an
                    // explicit false is ignored.
                    val to_close = intent.getBooleanExtra(EXTRA_SEARCH_CANCEL, true)
                    if(to_close) searchSelectListener!!.SearchCanceled()
                }
            }
        } catch (e: Exception) {
            // Any exception from reading extras or from the listener is logged at debug level and
            // swallowed, so onReceive never rethrows.
            Log.d(TAG, e.message ?: "")
        }
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_SEARCH_SELECT)
        filter.addAction(ACTION_SEARCH_DELETE)
        filter.addAction(ACTION_SEARCH_CANCEL)
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    fun setCallback(searchSelectListener: SearchSelectListener) {
        this.searchSelectListener = searchSelectListener
    }

    companion object {
        val ACTION_SEARCH_SELECT = "com.veldeto.country.at.SEARCH_SELECT"
        val ACTION_SEARCH_DELETE = "com.veldeto.country.at.SEARCH_DELETE"
        val ACTION_SEARCH_CANCEL = "com.veldeto.country.at.SEARCH_CANCEL"
        val EXTRA_SEARCH_VO = "SEARCH_VO"
        val EXTRA_SEARCH_SIZE = "SEARCH_SIZE"
        val EXTRA_SEARCH_CANCEL = "SEARCH_CANCEL"

        internal val TAG = SearchReceiver::class.java.simpleName

        fun sendSearchSelect(context: Context, vo: SearchVo) {
            val intent = Intent(ACTION_SEARCH_SELECT)
            // Limiting the intent to this package keeps the broadcast away from other apps'
            // receivers.
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_SEARCH_VO, vo)
            context.sendBroadcast(intent)
        }

        fun sendSearchDelete(context: Context, nSize: Int) {
            val intent = Intent(ACTION_SEARCH_DELETE)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_SEARCH_SIZE, nSize)
            context.sendBroadcast(intent)
        }

        fun sendSearchClose(context: Context) {
            val intent = Intent(ACTION_SEARCH_CANCEL)
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_SEARCH_CANCEL, true)
            context.sendBroadcast(intent)
        }
    }
}
