// Stand-in for com.rdev.adfactory.AdsMgr (private ad library, see AdsMobile.kt): serves no ad. Each
// load reports a failure to the builder's listener on the main thread, so banner and native slots stay
// empty and popup flows go on; nothing is reported after onDestroy.
package com.rdev.adfactory

import android.view.ViewGroup

class AdsMgr internal constructor(private val builder: Builder) {
    private var destroyed = false

    fun loadBanner(container: ViewGroup, data: String) = report { builder.bannerListener?.onBannerFailToLoad(NO_AD) }
    fun loadNative(container: ViewGroup, data: String) = report { builder.nativeListener?.onNativeFailToLoad(NO_AD) }
    fun loadListNative(data: String) = report { builder.listNativeListener?.onListNativeFail(NO_AD) }
    fun loadInterstitial(data: String) = report { builder.popupListener?.onInterstitialFailToLoad(NO_AD) }
    fun showInterstitial() = report { builder.popupListener?.onInterstitialFailToShow(NO_AD) }
    fun sendNativeExposure() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {
        destroyed = true
    }

    private fun report(callback: () -> Unit) {
        AdsMobile.postMain { if (!destroyed) callback() }
    }

    private companion object {
        const val NO_AD = "no ad served"
    }
}
