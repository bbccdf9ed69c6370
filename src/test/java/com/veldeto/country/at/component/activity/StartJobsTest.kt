/*
 * Checks what the splash screen does at start: what it stores, the blocking dialogs it shows for
 * server replies, the new-version prompt, the notification extra and the main screen it leads to.
 * launch(service) calls AppDriver.prepare, stores a service key by which the test server picks its
 * replies, then starts the app; plain AppDriver.launch() is used where the stored state must carry
 * over. Dialogs are awaited by dialog(), which runs the main looper in real time without moving
 * its clock. Tests that start the app more than once rely on preferences and database rows written
 * by an earlier start.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComFile
import com.veldeto.country.at.component.fragment.WaitFragment
import com.veldeto.country.at.data.db.helper.CountryHelper
import com.veldeto.country.at.data.db.helper.GroupHelper
import com.veldeto.country.at.data.db.helper.LinkHelper
import com.veldeto.country.at.data.model.list.CountryArray
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.shared.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A getter, so each use reads AppDriver.app as it is at that moment.
     */
    private val app get() = AppDriver.app

    /** Starts the app with [service] as the stored service key (the server picks its values by it). */
    private fun launch(service: String): Activity {
        AppDriver.prepare()
        // Written after prepare and before launch, so the splash's first requests already carry
        // this key.
        AppPrefs.writeServiceKey(app, service)
        return AppDriver.launch()
    }

    /**
     * The splash's dialog, letting the main looper run without moving its clock: the splash's first
     * check (2 s on) would re-post itself with no delay for as long as the login is not done.
     */
    private fun dialog(): AlertDialog {
        // A wall-clock limit of 20 s; if no dialog came by then, latestDialog is null and the cast
        // below fails the test.
        val end = System.currentTimeMillis() + 20_000
        while (AppDriver.latestDialog() == null && System.currentTimeMillis() < end) {
            // idle runs only what is due now; the sleep gives the app's network threads time to
            // post their replies to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(15)
        }
        return AppDriver.latestDialog() as AlertDialog
    }

    /**
     * Counts every AlertDialog shown so far in the test, so a count taken before a launch shows
     * whether that launch prompted again.
     */
    private fun prompts() = ShadowDialog.getShownDialogs().count { it is AlertDialog }

    @Test
    fun j1_splashStoresLoginCountriesFlagsAndTheList_thenOpensTheMainScreen() {
        // A start with no key written: the splash must hand over to the main screen and finish
        // itself.
        val start = AppDriver.launch()
        assertTrue(AppDriver.nextScreen() is BaseActivity)
        assertTrue(start.isFinishing)
        assertTrue(AppPrefs.readUserKey(app)!!.startsWith("U"))
        assertEquals("sn-at", AppPrefs.readSnapshotKey(app))
        assertEquals("market://details?id=com.veldeto.country.at", AppPrefs.readMarketUrl(app))

        val countries = CountryArray().also { CountryHelper.getCountryAll(app, it) }
        assertEquals(setOf("austria", "germany"), countries.map { it.country }.toSet())
        // Icon files arrive after the start, so the check waits until every country's file has
        // content.
        assertTrue(AppDriver.runUntil { countries.all { File(ComFile.getIconFilePath(app, it.country)).length() > 0 } })
        val links = TubeArray().also { LinkHelper.getLinkAll(app, it) }
        assertEquals(listOf(101, 102, 103, 104), links.map { it.nAppLinkId }.sorted())
        assertEquals("Donau Welle", links.first { it.nAppLinkId == 101 }.deTitle)
        val groups = TubeGroupArray().also { GroupHelper.getGroupAll(app, it) }
        assertEquals(setOf("Wien", "Tirol"), groups.map { it.strGroupName }.toSet())
    }

    @Test
    fun j2_a9001ReplyShowsTheServersMessage_andItsOnlyButtonClosesTheApp() {
        val start = launch("xs")
        val dlg = dialog()
        assertTrue(AppDriver.texts(start).contains("This service has closed. Thank you for listening."))
        // Not cancelable and with no negative button, the dialog's only way out is its positive
        // button, which finishes the splash.
        assertFalse(shadowOf(dlg).isCancelable)
        assertEquals(View.GONE, dlg.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(start.isFinishing)

        // The countries' request goes unanswered (a network failure): the same dialog, with network_error.
        val next = launch("xd")
        // The second start stays in the same test, so the checks go to the screen this launch
        // returned.
        dialog()
        assertTrue(AppDriver.texts(next).contains(next.getString(R.string.network_error)))
    }

    @Test
    fun aListThatCantBeHadOrRead_keepsTheStoredOne_andTheStartGoesOn() {
        // A normal start first stores the four-station list; each failing start after it must
        // leave those rows as they were.
        AppDriver.launch()
        assertTrue(AppDriver.nextScreen() is BaseActivity)
        // get_list.php unanswered; a list file that is not JSON.
        for (service in listOf("xn", "xb")) {
            launch(service)
            // The service key is the failure message, so a failure names the case.
            assertTrue(service, AppDriver.nextScreen() is BaseActivity)
            assertEquals(listOf(101, 102, 103, 104), TubeArray().also { LinkHelper.getLinkAll(app, it) }.map { it.nAppLinkId }.sorted())
        }
    }

    @Test
    fun j3_belowTheMinimumVersion_aBlockingDialogUpdatesFromTheMarket() {
        val start = launch("xm")
        val dlg = dialog()
        assertTrue(AppDriver.texts(start).contains(start.getString(R.string.update_message_low)))
        assertFalse(shadowOf(dlg).isCancelable)
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click posted, so the market intent and the finish are in place before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.veldeto.country.at", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(start.isFinishing)
    }

    @Test
    fun newVersionPrompt_cancelGoesOnToTheMainScreen_andTheSameCodeWaitsSevenDays() {
        val start = launch("xu")
        val dlg = dialog()
        assertTrue(AppDriver.texts(start).contains(start.getString(R.string.update_message_new)))
        dlg.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(AppDriver.nextScreen() is BaseActivity)

        // Counted after Cancel; the next plain start must show no new prompt for the same version.
        val shown = prompts()
        AppDriver.launch()
        assertTrue(AppDriver.nextScreen() is BaseActivity)
        assertEquals(shown, prompts())

        // 86 400 000 ms is one day, so the stored time moves back eight days, past the seven-day
        // wait, and the next start must prompt once more.
        AppPrefs.writeLastNewVersionPopupTime(app, AppPrefs.readLastNewVersionPopupTime(app) - 8 * 86_400_000L)
        AppDriver.launch()
        dialog()
        assertEquals(shown + 1, prompts())
    }

    @Test
    fun j4_theNotificationsExtraOpensThePlayerInsteadOfTheMainScreen() {
        // The lambda adds the extra to the launch intent, as a notification tap would.
        AppDriver.launch { putExtra(StartActivity.PENDING_RADIO_EXTRA, RadioPlayActivity.TAG) }
        val next = AppDriver.nextScreen()
        assertTrue(next is RadioPlayActivity)
        // The player receives the same extra the splash was started with.
        assertEquals(RadioPlayActivity.TAG, next!!.intent.getStringExtra(StartActivity.PENDING_RADIO_EXTRA))
    }

    @Test
    fun j5_mainScreenHasItsTabsFilledFromTheDb_theMiniBox_andNoBanner_regionOnlyInGroupMode() {
        // The main screen shows WaitFragment while it loads, so tab titles are read only once no
        // WaitFragment is left.
        fun tabs(service: String): Pair<BaseActivity, List<String>> {
            launch(service)
            val main = AppDriver.nextScreen() as BaseActivity
            assertTrue(AppDriver.runUntil { main.supportFragmentManager.fragments.none { it is WaitFragment } })
            val bar = main.findViewById<TabLayout>(R.id.v_tabLayout)
            return main to (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() }
        }
        val (main, titles) = tabs("at")
        // Service "at" has three tabs, region among them; "de" below has only public and like.
        assertEquals(listOf(R.string.tab_public, R.string.tab_region, R.string.tab_like).map { main.getString(it) }, titles)
        assertTrue(AppDriver.texts(main).containsAll(listOf("Donau Welle", "Tirol Live", "Wien")))
        // Nothing plays at start, so the mini box shows the play icon and tapping it asks for a
        // station by toast.
        assertEquals(R.drawable.ic_play_large, shadowOf(main.findViewById<View>(R.id.v_ivRadioBoxPlay).background).createdFromResId)
        main.findViewById<View>(R.id.v_llRadioBoxPlay).performClick()
        assertEquals(main.getString(R.string.select_play_link), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.v_llAdBanner).visibility)

        assertEquals(listOf(R.string.tab_public, R.string.tab_like).map { main.getString(it) }, tabs("de").second)
    }
}
