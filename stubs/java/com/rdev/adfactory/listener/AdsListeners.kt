// Stand-in for the listener interfaces of com.rdev.adfactory (private ad library, see AdsMobile.kt)
// that the app implements and hands to Builder.
package com.rdev.adfactory.listener

import android.view.ViewGroup

interface BannerAdsListener {
    fun onBannerLoaded()
    fun onBannerFailToLoad(errorMessage: String)
}

interface InterstitialAdsListener {
    fun onInterstitialOpend()
    fun onInterstitialClose()
    fun onInterstitialCauly()
    fun onInterstitialFailToLoad(errorMessage: String)
    fun onInterstitialFailToShow(errorMessage: String)
    fun onInterstitialLoaded(key: String)
}

interface NativeAdsListener {
    fun onNativeLoaded()
    fun onNativeFailToLoad(errorMessage: String)
}

interface ListNativeAdsListener {
    fun onListNativeLoaded(ads: ViewGroup)
    fun onListNativeFail(errorMessage: String)
}
