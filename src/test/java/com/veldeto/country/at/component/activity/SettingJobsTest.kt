/*
 * Drives the settings screen and the screens it opens on the app as started by AppDriver: stored
 * toggles, the update and login rows, the theme switch and the power-settings guide. Every test
 * goes launcher, main screen, drawer's settings item, SettingActivity through settings(), which
 * keeps the main screen in main for later checks. Screens are taken in the order they were started
 * through AppDriver.nextScreen, so each open() must come right after the click that starts its
 * screen. Server-side effects are read back from the test server's stats page, found through the
 * radio.server.url system property.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.shared.AppPrefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Settings (J18), theme (J19) and the power-settings guide (J20), each reached from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    /**
     * Set by settings(); j18's hook writes preferences through it and j19 reads its bars, so
     * settings() must run before either use.
     */
    private lateinit var main: BaseActivity

    /**
     * [before] runs once the main screen exists but before the settings item is tapped, so a
     * preference written there is already in place when SettingActivity builds its rows.
     */
    private fun settings(before: () -> Unit = {}): SettingActivity {
        AppDriver.launch()
        main = AppDriver.nextScreen() as BaseActivity
        before()
        main.findViewById<View>(R.id.v_llSetting).performClick()
        return AppDriver.nextScreen() as SettingActivity
    }

    /**
     * The assertion holds only if the view has a click listener; the screen that click started is
     * then taken, and the `!!` fails if none was started.
     */
    private fun open(from: Activity, id: Int): Activity {
        assertTrue(from.findViewById<View>(id).performClick())
        return AppDriver.nextScreen()!!
    }

    /**
     * The cast fails unless the view's background is a plain colour, so this is used only on bars
     * and containers the theme paints with a colour.
     */
    private fun bg(act: Activity, id: Int) = (act.findViewById<View>(id).background as ColorDrawable).color
    /**
     * Read afresh on every call, so a count taken before an action can be compared with one taken
     * after it.
     */
    private fun stats() = JSONObject(URL(System.getProperty("radio.server.url") + "stats").readText())

    @Test
    fun j18_togglesAreStored_updateOpensTheStore_noSignOutWithoutLogin() {
        val set = settings { AppPrefs.writeAppVersionCode(main, 2) }   // the server knows a newer version than 1
        // The server reports this user as not logged in (login_type 0): the login row, no Sign-out row.
        assertEquals(set.getString(R.string.login_title_text), set.findViewById<TextView>(R.id.v_tvLogin).text)
        assertFalse(set.findViewById<View>(R.id.v_conLogOutContainer).isShown)

        // One click on each toggle must leave it showing the off drawable; afterwards all three
        // stored preferences must read false.
        for (id in listOf(R.id.v_ibPushState, R.id.v_ibExitPlayState, R.id.v_ibLTEState)) {
            set.findViewById<View>(id).performClick()
            assertEquals(R.drawable.ic_toggle_off, shadowOf(set.findViewById<View>(id).background).createdFromResId)
        }
        assertFalse(AppPrefs.readUsePush(set) || AppPrefs.readUseExitPlay(set) || AppPrefs.readUseLTEPlay(set))

        // The app reports version 1.0.0 while the hook stored code 2, so the update button shows
        // the old-version text and the power row is shown too.
        assertEquals("Version : 1.0.0", set.findViewById<TextView>(R.id.v_tvVersion).text)
        val update = set.findViewById<Button>(R.id.v_btnUpdate)
        assertTrue(update.isShown && set.findViewById<View>(R.id.v_conPowerRegist).isShown)
        assertEquals(set.getString(R.string.setting_old_version_text), update.text)
        update.performClick()
        // The update button opens the store page built from the package name; nextStartedActivity
        // takes the intent that click started.
        assertEquals("market://details?id=com.veldeto.country.at", shadowOf(AppDriver.app).nextStartedActivity.dataString)

        assertTrue(open(set, R.id.v_conTheme) is ThemeActivity)
        assertTrue(open(set, R.id.v_conPowerRegist) is DozSettingActivity)
    }

    @Test
    fun j18_aLoggedInUserSignsOutThroughTheServer() {
        // Written before settings() starts the app, so the splash's login already uses this
        // service's reply.
        AppPrefs.writeServiceKey(AppDriver.app, "xl")   // a service whose login reports the user as logged in
        val set = settings()
        val login = set.findViewById<TextView>(R.id.v_tvLogin)
        val signOut = set.findViewById<View>(R.id.v_conLogOutContainer)
        assertEquals(set.getString(R.string.login_modify_title_text), login.text)
        assertTrue(signOut.isShown)

        // The counter is read first because the server counts across tests; only the increase
        // caused by this sign-out is checked.
        val logouts = stats().getInt("logouts")
        signOut.performClick()
        // Sign-out asks first; only the dialog's OK sends the request.
        AppDriver.latestDialog()!!.findViewById<View>(R.id.v_btnOK).performClick()
        assertTrue(AppDriver.runUntil { stats().getInt("logouts") == logouts + 1 })
        // The rows switch back only after the server's answer, so this is waited for too.
        assertTrue(AppDriver.runUntil { login.text == set.getString(R.string.login_title_text) && !signOut.isShown })
    }

    @Test
    fun j19_darkThemeIsStoredAndRepaintsEveryOpenScreen() {
        val set = settings()
        val theme = open(set, R.id.v_conTheme) as ThemeActivity
        val dark = theme.getColor(R.color.theme_dark_bar)
        theme.findViewById<View>(R.id.v_flThemeDark).performClick()
        // Choosing dark stores theme code 2; the main and settings screens stay open underneath,
        // so the check covers screens not in front as well.
        assertEquals(2, AppPrefs.readThemeCode(theme))
        assertTrue(AppDriver.runUntil { bg(main, R.id.v_llBarContainer) == dark })
        assertEquals(theme.getColor(R.color.theme_dark_main), bg(main, R.id.v_flContentContainer))
        assertEquals(dark, bg(set, R.id.v_conBar))
        assertEquals(dark, bg(theme, R.id.v_conBar))
        assertEquals(View.VISIBLE, theme.findViewById<View>(R.id.v_ivDarkCheck).visibility)
        assertEquals(View.GONE, theme.findViewById<View>(R.id.v_ivBasicCheck).visibility)
    }

    @Test
    fun j20_eachPowerItemShowsItsGuidePage_andItsButtonOpensTheSystemScreen() {
        val doz = open(settings(), R.id.v_conPowerRegist)
        // Each triple holds the row's view id, the guide page number expected in the URL and in
        // the page's text, and the settings action its button must start.
        val items = listOf(
            Triple(R.id.v_llSettBettery, 1, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            Triple(R.id.v_llSettBackGround, 3, Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS),
            Triple(R.id.v_llSettDoz, 5, Settings.ACTION_BATTERY_SAVER_SETTINGS))
        for ((n, item) in items.withIndex()) {
            val help = open(doz, item.first)
            // Titles are picked by the row's index, so this list must stay in the same order as
            // [items].
            val title = listOf(R.string.setting_doz_title1, R.string.setting_doz_title2, R.string.setting_doz_title3)[n]
            assertEquals(help.getString(title), help.findViewById<TextView>(R.id.v_tvSettingTitle).text)
            var url: String? = null
            // The web view may load after the screen opens, so its last loaded URL is polled; a
            // missing web view counts as not loaded yet.
            assertTrue(AppDriver.runUntil {
                url = help.findViewById<WebView>(R.id.v_webView)?.let { shadowOf(it).lastLoadedUrl }
                url != null
            })
            assertTrue(url!!.contains("wapi/lib/doz_mode_en.php?doz_page=${item.second}&token=" + AppPrefs.readDozUrl(help)))
            // The page itself is fetched from the test server with a real HTTP read.
            assertTrue(URL(url).readText().contains("Step ${item.second} of 6"))
            help.findViewById<View>(R.id.v_btnSetting).performClick()
            assertEquals(item.third, shadowOf(AppDriver.app).nextStartedActivity.action)
        }
    }
}
