package com.veldeto.country.at.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.veldeto.country.at.R

/**
 * Drawer actions: store links, sharing the app, and the server menu's links.
 */
object ComDrawer {
    private const val KAKAO_PACKAGE = "com.kakao.talk"
    private const val LINE_PACKAGE = "jp.naver.line.android"
    private const val MARKET_PACKAGE = "com.android.vending"

    /** False when no app can open the intent. */
    private fun startIntent(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** The app's name and its store page, as plain text to share. */
    private fun getShareIntent(context: Context): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        putExtra(
            Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n" +
                "https://play.google.com/store/apps/details?id=" + context.packageName
        )
    }

    fun openMarketUrl(act: Activity, url: String) {
        startIntent(act, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun sendToKakaoTalk(act: Activity) {
        startIntent(act, getShareIntent(act).setPackage(KAKAO_PACKAGE))
    }

    fun sendToLine(act: Activity) {
        startIntent(act, getShareIntent(act).setPackage(LINE_PACKAGE))
    }

    /** The system share chooser. */
    fun openSharePopup(act: Activity) {
        startIntent(act, Intent.createChooser(getShareIntent(act), null))
    }

    /** The share intent itself, so a default share app opens directly. */
    fun openShareActivity(act: Activity) {
        startIntent(act, getShareIntent(act))
    }

    fun checkInstallPackage(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Opens the link in a browser even when another app handles such links. */
    fun openOnlyDefaultWeb(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER)
        startIntent(context, intent)
    }

    /**
     * Opens the link in the Play Store app only. Returns true when that app could not open it, so
     * the caller falls back to openMarketUrl.
     */
    fun openOnlyVendorMarket(context: Context, url: String): Boolean =
        !startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(MARKET_PACKAGE))
}
