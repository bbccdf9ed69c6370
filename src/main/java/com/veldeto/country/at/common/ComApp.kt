package com.veldeto.country.at.common

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Version of the installed app.
 */
object ComApp {
    fun getAppVersionNo(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
