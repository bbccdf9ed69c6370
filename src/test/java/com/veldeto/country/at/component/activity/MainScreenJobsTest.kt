/*
 * Drives the real app under Robolectric from its launcher to the main screen and checks that
 * screen's behaviour against the stub server. Each test starts through main(), which launches the
 * splash and opens the next activity the app starts. Robolectric only records started activities
 * and services. So tests read each recorded intent with next() right after the tap, and play()
 * builds PlayService from its recorded intent. Loading, server calls and subscriptions finish
 * asynchronously, so results are polled with AppDriver.runUntil, which pumps the main looper and
 * the clock.
 */
package com.veldeto.country.at.component.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.FirebaseApp
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.component.fragment.CountryFragment
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.dlg.ExitDialog
import com.veldeto.country.at.dlg.GeneralDialog
import com.veldeto.country.at.dlg.PlayNoticeDialog
import com.veldeto.country.at.dlg.ReviewDialog
import com.veldeto.country.at.shared.AppPrefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import java.net.URL

/** Main-screen jobs: drawer (J17), exit (J24), notification permission (J25), push topic (J27), play notice (J28). */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {
    /**
     * The cast throws if no screen comes within nextScreen's default wait, or if that screen is
     * not a BaseActivity.
     */
    private fun main(): BaseActivity {
        AppDriver.launch()
        return AppDriver.nextScreen() as BaseActivity
    }

    /**
     * performClick returns true only when a click listener ran, so tapping a view with no listener
     * fails the test.
     */
    private fun tap(v: View) = assertTrue(v.performClick())
    /**
     * Takes and removes the oldest start Robolectric recorded, so each tap's intent has to be read
     * right after that tap.
     */
    private fun next(): Intent = shadowOf(AppDriver.app).nextStartedActivity
    /**
     * Reads the stub server's per-row click counts from its stats endpoint; the base URL already
     * ends with a slash.
     */
    private fun drawerHits(): JSONObject = JSONObject(URL(System.getProperty("radio.server.url") + "stats").readText())
        .getJSONObject("drawer_hits")

    @Test
    fun j17_drawerRowsOpenTheirTargets_andServerRowsAreCounted() {
        val main = main()
        val menu = main.findViewById<LinearLayout>(R.id.v_llZeroMenuContainer)
        // The drawer menu's rows come from the server, so the test waits until all three have been
        // added.
        assertTrue(AppDriver.runUntil { menu.childCount == 3 })
        tap(main.findViewById(R.id.v_llDrawerContainer))
        // Robolectric draws no frames by itself: drawing the window lets the drawer's slide run.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(AppDriver.runUntil {
            main.window.decorView.draw(frame)
            main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)
        })

        // Fixed rows first: each intent is checked at once, because the next tap would queue
        // another start behind it.
        tap(main.findViewById(R.id.v_llEvaluation))
        assertEquals("market://details?id=com.veldeto.country.at", next().dataString)
        tap(main.findViewById(R.id.v_llKakao))
        assertEquals("com.kakao.talk", next().`package`)
        tap(main.findViewById(R.id.v_llLine))
        assertEquals("jp.naver.line.android", next().`package`)
        tap(main.findViewById(R.id.v_llShare))
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        tap(main.findViewById(R.id.v_llNotice))
        assertEquals(QListActivity::class.java.name, next().component!!.className)

        // Server rows, highest sort_key first: act 1 any viewer, act 2 the browser only, act 3 the store app only.
        val before = drawerHits()
        // Titles and order come from the stub server's data; getChildAt assumes the container
        // holds only these rows.
        val rows = (0 until 3).map { menu.getChildAt(it) }
        assertEquals(listOf("Notice", "Homepage", "Alarm Clock"), rows.map { it.findViewById<TextView>(R.id.v_tvTitle).text })
        tap(rows[0])
        val act1 = next()
        assertTrue(act1.dataString!!.endsWith("/menu/1") && act1.selector == null && act1.`package` == null)
        tap(rows[1])
        // The browser-only row limits which apps can resolve it through a selector that carries
        // just the browser category.
        assertEquals(setOf(Intent.CATEGORY_APP_BROWSER), next().selector!!.categories)
        tap(rows[2])
        val act3 = next()
        // This row's market id is the package that
        // mainStart_asksNoGrantedPermission_andListsNoInstalledApp installs to make the row
        // disappear.
        assertEquals("com.android.vending" to "market://details?id=org.stub.alarmclock", act3.`package` to act3.dataString)
        // Hits are reported in the background, so they are polled; optInt gives 0 for an uncounted
        // row, so on a fresh server each row is expected to go from 0 to 1.
        assertTrue(AppDriver.runUntil {
            drawerHits().let { now -> (1..3).all { now.optInt("$it") == before.optInt("$it") + 1 } }
        })

        tap(main.findViewById(R.id.v_llCountry))
        // The country screen is a fragment rather than an activity, so it is found by tag once its
        // transaction has run.
        assertTrue(AppDriver.runUntil { main.supportFragmentManager.findFragmentByTag(CountryFragment.TAG) != null })
        tap(main.findViewById(R.id.v_llSetting))
        assertEquals(SettingActivity::class.java.name, next().component!!.className)
    }

    /** Taps the first Public row and runs the PlayService that the tap starts. */
    private fun play(main: BaseActivity): ServiceController<PlayService> {
        // first() throws if the main screen has no PublicFragment attached.
        val list = main.supportFragmentManager.fragments.filterIsInstance<PublicFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.v_recyclerView)
        assertTrue(AppDriver.runUntil { list.childCount > 1 })
        list.getChildAt(0).findViewById<View>(R.id.ConRoot).performClick()
        var svc: ServiceController<PlayService>? = null
        // Robolectric records startService but never runs the service, so the test creates it and
        // calls onStartCommand with flags 0 and start id 1 itself; later checks read this
        // instance.
        assertTrue(AppDriver.runUntil {
            shadowOf(AppDriver.app).nextStartedService?.let {
                svc = Robolectric.buildService(PlayService::class.java, it).create().startCommand(0, 1)
            }
            svc != null
        })
        return svc!!
    }

    /** What Android does after finish(). */
    private fun destroy(act: BaseActivity) = InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(act)

    @Test
    fun j24_backShowsTheDueReviewOnceThenTheExitDialog_okLeavesAndStopsPlayback() {
        val main = main()
        val service = play(main)
        // Writes false for the use-exit-play pref, under which confirming the exit must stop the
        // playback below.
        AppPrefs.writeUseExitPlay(main, false)

        // On a fresh run the review is due, so the first back press must show ReviewDialog; the
        // cast fails otherwise.
        main.onBackPressed()
        val review = AppDriver.latestDialog() as ReviewDialog
        tap(review.findViewById(R.id.v_btnClose))
        assertFalse(review.isShowing || main.isFinishing)
        main.onBackPressed()
        val exit = AppDriver.latestDialog() as ExitDialog
        // The exit dialog's ad container is expected to stay empty in this run.
        assertEquals(0, exit.v_liAd.childCount)
        tap(exit.v_btnOK)
        assertTrue(main.isFinishing)
        // finish() alone does not run onDestroy here, so the stop of the service is checked only
        // after it has been called.
        destroy(main)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // Nothing else destroys the service built by play(), so the test ends it.
        service.destroy()
    }

    @Test
    fun exit_reviewButtonOpensTheStoreForGood_andKeepPlayingLeavesPlaybackOn() {
        val main = main()
        val service = play(main)
        main.onBackPressed()
        tap(AppDriver.latestDialog()!!.findViewById(R.id.v_btnReview))
        assertEquals("market://details?id=com.veldeto.country.at", next().dataString)
        AppPrefs.writeLastReviewPopupTime(main, 0)   // due again, but already clicked
        main.onBackPressed()
        // The cast fails if the review dialog comes back, even though the reset time would make it
        // due.
        tap((AppDriver.latestDialog() as ExitDialog).v_btnOK)
        destroy(main)
        // With the use-exit-play pref left unwritten, leaving the app must not stop the playback.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    @Test
    fun mainStart_asksNoGrantedPermission_andListsNoInstalledApp() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the alarm clock's package installed, its store-only row is dropped, leaving two
        // rows instead of j17's three.
        shadowOf(AppDriver.app.packageManager).installPackage(PackageInfo().apply { packageName = "org.stub.alarmclock" })
        val main = main()
        val menu = main.findViewById<LinearLayout>(R.id.v_llZeroMenuContainer)
        assertTrue(AppDriver.runUntil { menu.childCount == 2 })
        // lastRequestedPermission stays null when the activity never asked for any permission.
        assertEquals(null, shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun j25_j27_mainScreenStartAsksForNotificationsAndSubscribesTheTopic() {
        // Static fields outlive a test here: without this, Firebase would still write into an earlier test's app.
        FirebaseApp.clearInstancesForTest()
        // The messaging library also keeps its topic store in statics; clearing it lets the
        // subscription reach this test's preferences.
        ReflectionHelpers.callStaticMethod<Unit>(Class.forName("com.google.firebase.messaging.TopicsStore"), "clearCaches")
        val main = main()
        GeneralDialog(main)   // a dialog of no listed type can be made too
        val req = shadowOf(main).lastRequestedPermission
        // The request must carry the activity's own request code and ask for the notification
        // permission alone.
        assertEquals(BaseActivity.PERMISSION_REQUEST, req.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), req.requestedPermissions.toList())
        val fcm = main.getSharedPreferences("com.google.android.gms.appid", 0)
        // The topic queue pref is a comma-separated list filled in the background, so it is polled
        // until it holds the expected entry.
        assertTrue(AppDriver.runUntil { fcm.getString("topic_operation_queue", "")!!.split(",").contains("S!RDOAT") })
    }

    @Test
    fun j28_playNoticeShowsTheNotice_andStoresDontShowAgain() {
        val main = main()
        val dlg = PlayNoticeDialog(main, PlayNoticeDialog.RADIO_NOTICE)
        dlg.show()
        // texts() also collects the latest showing dialog's views, which is how the dialog's
        // message is found.
        assertTrue(AppDriver.texts(main).contains(main.getString(R.string.alert_radio_message)))
        // The check text is ticked before OK, so OK must store the hide flag in app_prefs.
        tap(dlg.m_tvCheckText)
        tap(dlg.m_btnOK)
        assertTrue(main.getSharedPreferences("app_prefs", 0).getBoolean("HideRadioNoticePopup", false))
    }
}
