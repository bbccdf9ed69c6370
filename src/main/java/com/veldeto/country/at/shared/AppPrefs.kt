/*
 * Keeps the app's run state, server keys, login state, review-popup bookkeeping, settings and
 * heartbeat times in the private preferences file app_prefs. Each accessor reaches the file
 * through prefs. A read passes that key's default, and a write opens a new editor, puts one key
 * and calls apply(). All callers share this one file, so the last value written is what later
 * reads see, and no two writes are grouped into one commit.
 */
package com.veldeto.country.at.shared

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings and server values kept in SharedPreferences. Each value has a read and a write
 * under the same key; a String that was never written reads as null.
 */
object AppPrefs {
    /**
     * Renaming the file would make each read return its default, because the stored values stay
     * under the old name.
     */
    private const val PREF_NAME = "app_prefs"

    /**
     * Android caches the instance per file name within a process, so looking it up on every call
     * returns the same object.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Each write gets its own editor, and apply() changes the in-memory map at once but saves to
     * disk in the background, so a process killed before the save loses the newest writes.
     */
    private fun edit(context: Context): SharedPreferences.Editor = prefs(context).edit()

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- App run / version
    ///////////////////////////////////////////////////////////////////////////

    /** True until the first call of writeFirstAppRun(false). */
    fun readFirstAppRun(context: Context): Boolean = prefs(context).getBoolean("FirstAppRun", true)
    /**
     * Example: a fresh install reads true; after writeFirstAppRun(context, false) each read gives
     * false, and writing true brings the first-run state back.
     */
    fun writeFirstAppRun(context: Context, value: Boolean) = edit(context).putBoolean("FirstAppRun", value).apply()

    /** Version code of the install that last started the main screen. */
    fun readInitAppVersionCode(context: Context): Int = prefs(context).getInt("InitAppVersionCode", 0)
    /**
     * Reads 0 before the first write, which is below any valid version code because Android
     * version codes are positive.
     */
    fun writeInitAppVersionCode(context: Context, value: Int) = edit(context).putInt("InitAppVersionCode", value).apply()

    fun writeLiveTvUpdateKey(context: Context, value: String?) = edit(context).putString("LiveTvUpdateKey", value).apply()

    /** Newest version code and name the server reports. */
    fun readAppVersionCode(context: Context): Int = prefs(context).getInt("AppVersionCode", 0)
    /**
     * Code and name sit under separate keys and are written by separate calls, so one can be
     * updated without the other.
     */
    fun writeAppVersionCode(context: Context, value: Int) = edit(context).putInt("AppVersionCode", value).apply()

    fun readAppVersionName(context: Context): String? = prefs(context).getString("AppVersionName", null)
    fun writeAppVersionName(context: Context, value: String?) = edit(context).putString("AppVersionName", value).apply()

    fun readPopupVerCode(context: Context): Int = prefs(context).getInt("PopupVerCode", 0)
    fun writePopupVerCode(context: Context, value: Int) = edit(context).putInt("PopupVerCode", value).apply()

    /**
     * Stored as an int, unlike the long under LastNewVersionPopupTime; reading either key with the
     * other type's getter throws ClassCastException.
     */
    fun readLastNewVersionPopup(context: Context): Int = prefs(context).getInt("LastNewVersionPopup", 0)
    fun writeLastNewVersionPopup(context: Context, value: Int) = edit(context).putInt("LastNewVersionPopup", value).apply()

    fun readLastNewVersionPopupTime(context: Context): Long = prefs(context).getLong("LastNewVersionPopupTime", 0L)
    /**
     * A millisecond time does not fit an int: one day is 86,400,000 ms and Int.MAX_VALUE,
     * 2,147,483,647, is about 24.8 days, hence putLong.
     */
    fun writeLastNewVersionPopupTime(context: Context, value: Long) = edit(context).putLong("LastNewVersionPopupTime", value).apply()

    fun readMarketUrl(context: Context): String? = prefs(context).getString("MarketUrl", null)
    /**
     * Passing null removes the key, so readMarketUrl gives null again.
     */
    fun writeMarketUrl(context: Context, value: String?) = edit(context).putString("MarketUrl", value).apply()

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Server keys
    ///////////////////////////////////////////////////////////////////////////

    fun readUserKey(context: Context): String? = prefs(context).getString("UserKey", null)
    /**
     * Server keys are stored as given, with no check of their form or length.
     */
    fun writeUserKey(context: Context, value: String?) = edit(context).putString("UserKey", value).apply()

    fun readServiceKey(context: Context): String? = prefs(context).getString("ServiceKey", null)
    fun writeServiceKey(context: Context, value: String?) = edit(context).putString("ServiceKey", value).apply()

    fun readSnapshotKey(context: Context): String? = prefs(context).getString("SnapshotKey", null)
    fun writeSnapshotKey(context: Context, value: String?) = edit(context).putString("SnapshotKey", value).apply()

    fun readLoginKey(context: Context): String? = prefs(context).getString("LoginKey", null)
    fun writeLoginKey(context: Context, value: String?) = edit(context).putString("LoginKey", value).apply()

    fun writeCommServiceKey(context: Context, value: String?) = edit(context).putString("CommServiceKey", value).apply()
    fun writePhotoServiceKey(context: Context, value: String?) = edit(context).putString("PhotoServiceKey", value).apply()
    fun writeTubeUrl(context: Context, value: String?) = edit(context).putString("TubeUrl", value).apply()
    fun writeDefaultPlayerType(context: Context, value: Int) = edit(context).putInt("DefaultPlayerType", value).apply()

    /**
     * Reads 0 until a state is written; this object gives the values no meaning.
     */
    fun readServiceState(context: Context): Int = prefs(context).getInt("ServiceState", 0)
    fun writeServiceState(context: Context, value: Int) = edit(context).putInt("ServiceState", value).apply()

    /** Update key of the stored station list; sent to get_list.php. */
    fun readListUpdateKey(context: Context): String? = prefs(context).getString("ListUpdateKey", null)
    /**
     * Until the first write this reads null.
     */
    fun writeListUpdateKey(context: Context, value: String?) = edit(context).putString("ListUpdateKey", value).apply()

    /** Drawer menu JSON kept for offline use. */
    fun readMenuList(context: Context): String? = prefs(context).getString("MenuList", null)

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Login
    ///////////////////////////////////////////////////////////////////////////

    fun readLoginType(context: Context): Int = prefs(context).getInt("LoginType", 0)
    /**
     * Reads 0 until a login type is written.
     */
    fun writeLoginType(context: Context, value: Int) = edit(context).putInt("LoginType", value).apply()

    /**
     * Reads false until writeLoginState(context, true).
     */
    fun readLoginState(context: Context): Boolean = prefs(context).getBoolean("LoginState", false)
    fun writeLoginState(context: Context, value: Boolean) = edit(context).putBoolean("LoginState", value).apply()

    fun writeUserNickName(context: Context, value: String?) = edit(context).putString("UserNickName", value).apply()
    fun writeUserPhoto(context: Context, value: String?) = edit(context).putString("UserPhoto", value).apply()

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Review popup
    ///////////////////////////////////////////////////////////////////////////

    fun readEnableReviewPopup(context: Context): Boolean = prefs(context).getBoolean("EnableReviewPopup", false)
    /**
     * Defaults to false, unlike UsePush, UseExitPlay and UseLTEPlay, which default to true.
     */
    fun writeEnableReviewPopup(context: Context, value: Boolean) = edit(context).putBoolean("EnableReviewPopup", value).apply()

    fun readReviewClicked(context: Context): Boolean = prefs(context).getBoolean("ReviewClicked", false)
    fun writeReviewClicked(context: Context, value: Boolean) = edit(context).putBoolean("ReviewClicked", value).apply()

    /**
     * Kept as a long for the same reason as LastNewVersionPopupTime.
     */
    fun readLastReviewPopupTime(context: Context): Long = prefs(context).getLong("LastReviewPopupTime", 0L)
    fun writeLastReviewPopupTime(context: Context, value: Long) = edit(context).putLong("LastReviewPopupTime", value).apply()

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Settings
    ///////////////////////////////////////////////////////////////////////////

    /** 1 basic, 2 dark. */
    fun readThemeCode(context: Context): Int = prefs(context).getInt("ThemeCode", 1)
    /**
     * The value is stored as given; this write rejects nothing outside 1 and 2.
     */
    fun writeThemeCode(context: Context, value: Int) = edit(context).putInt("ThemeCode", value).apply()

    /**
     * Reads true on a fresh install, so it stays on until false is written.
     */
    fun readUsePush(context: Context): Boolean = prefs(context).getBoolean("UsePush", true)
    fun writeUsePush(context: Context, value: Boolean) = edit(context).putBoolean("UsePush", value).apply()

    /** Keep playing after the main screen closes. */
    fun readUseExitPlay(context: Context): Boolean = prefs(context).getBoolean("UseExitPlay", true)
    fun writeUseExitPlay(context: Context, value: Boolean) = edit(context).putBoolean("UseExitPlay", value).apply()

    /** Play over mobile data. */
    fun readUseLTEPlay(context: Context): Boolean = prefs(context).getBoolean("UseLTEPlay", true)
    fun writeUseLTEPlay(context: Context, value: Boolean) = edit(context).putBoolean("UseLTEPlay", value).apply()

    /** Token of the power-management help page. */
    fun readDozUrl(context: Context): String? = prefs(context).getString("DozUrl", null)
    fun writeDozUrl(context: Context, value: String?) = edit(context).putString("DozUrl", value).apply()

    /**
     * Unlike DozUrl, which reads null when unset, this reads false.
     */
    fun readDozState(context: Context): Boolean = prefs(context).getBoolean("DozState", false)
    fun writeDozState(context: Context, value: Boolean) = edit(context).putBoolean("DozState", value).apply()

    fun writeHideTubeNoticePopup(context: Context, value: Boolean) = edit(context).putBoolean("HideTubeNoticePopup", value).apply()
    fun writeHideRadioNoticePopup(context: Context, value: Boolean) = edit(context).putBoolean("HideRadioNoticePopup", value).apply()

    /** Wall-clock time (ms) at which the sleep timer stops playback; 0 for none. */
    fun readReservedStopTime(context: Context): Long = prefs(context).getLong("ReservedStopTime", 0L)
    /**
     * The time is stored as given; this object neither compares it with the clock nor clears it
     * once it has passed.
     */
    fun writeReservedStopTime(context: Context, value: Long) = edit(context).putLong("ReservedStopTime", value).apply()

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Heartbeat
    ///////////////////////////////////////////////////////////////////////////

    fun readLastHeartbeatCheckTime(context: Context): Long = prefs(context).getLong("LastHeartbeatCheckTime", 0L)
    /**
     * Check time and success time are separate keys written by separate calls, so they can differ,
     * for example a check at 9000 with the last success at 4000.
     */
    fun writeLastHeartbeatCheckTime(context: Context, value: Long) = edit(context).putLong("LastHeartbeatCheckTime", value).apply()

    fun readLastHeartbeatSuccessTime(context: Context): Long = prefs(context).getLong("LastHeartbeatSuccessTime", 0L)
    fun writeLastHeartbeatSuccessTime(context: Context, value: Long) = edit(context).putLong("LastHeartbeatSuccessTime", value).apply()

    /**
     * Only the latest result is kept; each write replaces the previous boolean.
     */
    fun writeLastHeartbeatCheckResult(context: Context, value: Boolean) = edit(context).putBoolean("LastHeartbeatCheckResult", value).apply()
}
