/*
 * Carries a changed favorite item between parts of the app as a broadcast. sendFavorite packs a
 * TubeLinkVo into an intent limited to this package. Each LikeReceiver registered through
 * registerReceiver unpacks the item and hands it to its one OnFavChangedListener. Callers
 * unregister on the same Context they registered with.
 */
package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.listener.OnFavChangedListener

class LikeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val intentAction = intent.action
            when {
                // Both the matching action and a set listener are required, and any other
                // broadcast is ignored.
                intentAction == ACTION_FAV_CHANGED && m_hOnFavChangedListener != null -> {
                    // A missing EXTRA_LINK_VO yields null, and then the listener is not called.
                    intent.getParcelableExtra<TubeLinkVo?>(EXTRA_LINK_VO)?.let {
                        m_hOnFavChangedListener?.onFavoriteChangedListener(it)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- OTHER Function
    ///////////////////////////////////////////////////////////////////////////

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_FAV_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver must declare whether it is exported, and NOT_EXPORTED
            // blocks broadcasts from other apps.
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

    var m_hOnFavChangedListener: OnFavChangedListener? = null

    fun setOnFavChangeListener(onFavChangedListener: OnFavChangedListener) {
        m_hOnFavChangedListener = onFavChangedListener
    }

    companion object {
        private val TAG = LikeReceiver::class.java.simpleName
        private const val ACTION_FAV_CHANGED = "com.veldeto.country.at.FAV_CHANGED"
        private const val EXTRA_LINK_VO = "EXTRA_LINK_VO"

        fun sendFavorite(context: Context, vo: TubeLinkVo) {
            val intent = Intent(ACTION_FAV_CHANGED)
            // Limiting the intent to this package keeps the item it carries inside this app.
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_LINK_VO, vo)
            context.sendBroadcast(intent)
        }
    }
}
