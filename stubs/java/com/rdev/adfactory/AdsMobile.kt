// Stand-in for com.rdev.adfactory, a private ad-mediation library that no registry serves. Ad services
// are not rebuilt: initialisation reports SUCCESS with no permission to ask, every placement is empty
// and no ad is ever served, so each flow that waits on an ad goes on.
package com.rdev.adfactory

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.RequestConfiguration
import com.rdev.adfactory.etc.EnumAdsState

object AdsMobile {
    /** Where the start popup is placed (2: after the permission request); no placement here. */
    val spLocation: Int = 0

    /** Placement data of the start popup; empty, as no ad is placed. */
    val startPopupData: String = ""

    fun getMainBannerData(): String = ""
    fun getListNativeData(): String = ""
    fun getExitNativeData(): String = ""
    fun getPlayNativeData(): String = ""
    fun getPlayPopupData(): String = ""

    /** Seconds between player popups; 0: no popup. */
    fun getSpInterval(): Int = 0

    fun initialized(builder: SettingBuilder) {
        val callback = builder.callback ?: return
        postMain { callback.onAdsMobileAdsInitializedListener(EnumAdsState.SUCCESS, null) }
    }

    fun getAdsMgr(builder: Builder): AdsMgr? = AdsMgr(builder)

    internal fun postMain(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    interface OnAdsMobileInitialized {
        fun onAdsMobileAdsInitializedListener(state: EnumAdsState, listPermission: Set<String>?)
    }

    class SettingBuilder(context: Context) {
        internal var callback: OnAdsMobileInitialized? = null

        fun addHomeUrl(url: String): SettingBuilder = this
        fun addAppKey(key: String): SettingBuilder = this
        fun addUserKey(key: String): SettingBuilder = this
        fun addAppVersion(version: Int): SettingBuilder = this
        fun addAdmobConfiguration(config: RequestConfiguration): SettingBuilder = this
        fun addGoogleAdsId(id: String): SettingBuilder = this
        fun addFilterUnity(filter: Boolean): SettingBuilder = this
        fun setInitializedCallback(callback: OnAdsMobileInitialized): SettingBuilder = apply { this.callback = callback }
    }
}
