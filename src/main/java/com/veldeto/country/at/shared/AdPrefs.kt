/*
 * Keeps ad settings and ad bookkeeping in the private preferences file ad_prefs. Each accessor
 * opens that file through prefs. A read returns a fixed default when the key is missing, and a
 * write takes a new editor and applies one key. Each key must keep one type, since reading a key
 * with a getter of another type throws ClassCastException.
 */
package com.veldeto.country.at.shared

import android.content.Context
import android.content.SharedPreferences

/**
 * Ad settings from login.php and the ad bookkeeping, kept in SharedPreferences.
 */
object AdPrefs {
    private const val PREF_NAME = "ad_prefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read right after a write already sees the new value.
     */
    private fun edit(context: Context): SharedPreferences.Editor = prefs(context).edit()

    /** Wall-clock time (ms) of the last popup ad; 0 for none. */
    fun readLastPopupTime(context: Context): Long = prefs(context).getLong("LastPopupTime", 0L)
    /**
     * Stored as a long because millisecond clock values far exceed Int.MAX_VALUE, which is
     * 2,147,483,647.
     */
    fun writeLastPopupTime(context: Context, value: Long) = edit(context).putLong("LastPopupTime", value).apply()

    fun readEncGoogleAid(context: Context): String? = prefs(context).getString("EncGoogleAid", null)
    fun writeEncGoogleAid(context: Context, value: String?) = edit(context).putString("EncGoogleAid", value).apply()

    /**
     * Reads 0 until the first write; the count is stored as given and nothing here increments it.
     */
    fun readDenyUnityPermissionCount(context: Context): Int = prefs(context).getInt("DenyUnityPermissionCount", 0)
    fun writeDenyUnityPermissionCount(context: Context, value: Int) = edit(context).putInt("DenyUnityPermissionCount", value).apply()

    fun readAdRunTime(context: Context): Int = prefs(context).getInt("AdRunTime", 0)

    /** Ad types in server order, stored comma-separated. */
    fun writeAdType(context: Context, value: List<Int>) = edit(context).putString("AdType", value.joinToString(",")).apply()

    /** Interval between popup ads in ms. */
    fun writePopupAdInterval(context: Context, value: Int) = edit(context).putInt("PopupAdInterval", value).apply()
    fun writeRunMode(context: Context, value: Int) = edit(context).putInt("RunMode", value).apply()

    /**
     * Passing null removes the key instead of storing a value; the same holds for the key writes
     * below.
     */
    fun writeAdsID(context: Context, value: String?) = edit(context).putString("AdsID", value).apply()
    fun writeAdsMainBannerKey(context: Context, value: String?) = edit(context).putString("AdsMainBannerKey", value).apply()
    fun writeAdsETCBannerKey(context: Context, value: String?) = edit(context).putString("AdsETCBannerKey", value).apply()
    fun writeAdsStartPopupKey(context: Context, value: String?) = edit(context).putString("AdsStartPopupKey", value).apply()
    fun writeAdsETCPopupKey(context: Context, value: String?) = edit(context).putString("AdsETCPopupKey", value).apply()
    fun writeAdsETCNativeKey(context: Context, value: String?) = edit(context).putString("AdsETCNativeKey", value).apply()
    fun writeAdsExitNativeKey(context: Context, value: String?) = edit(context).putString("AdsExitNativeKey", value).apply()
    fun writeAdsListKey(context: Context, value: String?) = edit(context).putString("AdsListKey", value).apply()
    fun writeXwAdsKey(context: Context, value: String?) = edit(context).putString("XwAdsKey", value).apply()
}
