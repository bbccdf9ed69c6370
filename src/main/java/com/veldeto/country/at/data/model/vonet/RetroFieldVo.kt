/*
 * Holds request parameters as mutable strings that start empty. basicDefault overwrites eleven of
 * the twelve from the context, stored preferences, the default Locale and Build. updateKey is not
 * touched, so it keeps any earlier value.
 */
package com.veldeto.country.at.data.model.vonet

import android.content.Context
import android.os.Build
import com.veldeto.country.at.common.ComApp
import com.veldeto.country.at.shared.AdPrefs
import com.veldeto.country.at.shared.AppPrefs
import java.util.Locale

/**
 * Fields sent with every request; basicDefault refreshes them from the context.
 * app_key - the app's package name
 * user_id - the advertising id the app stored
 * */
class RetroFieldVo {
    var app_key: String = ""
    var user_key: String = ""
    var user_id: String = ""
    var version: String = ""
    var lang: String = ""
    var model: String = ""
    var os_ver: String = ""
    var country: String = ""
    var service_key: String = ""
    var snKey: String = ""
    var login_key: String = ""
    var updateKey: String = ""

    fun basicDefault(context: Context) {
        app_key = context.packageName
        // A null preference read becomes an empty string, so no field is left null.
        user_key = AppPrefs.readUserKey(context) ?: ""
        user_id = AdPrefs.readEncGoogleAid(context) ?: ""
        version = ComApp.getAppVersionNo(context).toString()
        // Language and country are read from the default Locale at call time; en_US gives en and
        // US.
        lang = Locale.getDefault().language
        model = Build.MODEL
        os_ver = Build.VERSION.RELEASE
        country = Locale.getDefault().country
        service_key = AppPrefs.readServiceKey(context) ?: ""
        snKey = AppPrefs.readSnapshotKey(context) ?: ""
        login_key = AppPrefs.readLoginKey(context) ?: ""
    }
}
