// Stand-in for com.rdev.adfactory.Builder (private ad library, see AdsMobile.kt): collects the
// listeners that AdsMgr reports to; the other options have nothing to act on.
package com.rdev.adfactory

import android.content.Context
import com.rdev.adfactory.listener.BannerAdsListener
import com.rdev.adfactory.listener.InterstitialAdsListener
import com.rdev.adfactory.listener.ListNativeAdsListener
import com.rdev.adfactory.listener.NativeAdsListener

class Builder(context: Context) {
    internal var bannerListener: BannerAdsListener? = null
    internal var popupListener: InterstitialAdsListener? = null
    internal var nativeListener: NativeAdsListener? = null
    internal var listNativeListener: ListNativeAdsListener? = null

    fun addXwLogMode(log: Boolean): Builder = this
    fun addTestDevice(deviceId: String): Builder = this
    fun addNativeLayout(admob: Int, cauly: Int, facebook: Int, wad: Int): Builder = this
    fun addAdsBannerListener(listener: BannerAdsListener): Builder = apply { bannerListener = listener }
    fun addAdsPopupListener(listener: InterstitialAdsListener): Builder = apply { popupListener = listener }
    fun addAdsNativeListener(listener: NativeAdsListener): Builder = apply { nativeListener = listener }
    fun addAdsListNativeListener(listener: ListNativeAdsListener): Builder = apply { listNativeListener = listener }
}
