/*
 * Drives playback through the real main screen, the app's services and the test server. PlayDriver
 * keeps the service controllers it has built, keyed by class name, across calls until end()
 * destroys them, so every test class here calls end() after each test. run() serves the app's
 * queue of started services. runUntil pairs that with AppDriver.runUntil, so services started by
 * taps get their commands while a condition is polled. The tests cover a tap on a Public row, the
 * notification, focus, headset and Bluetooth controls, link-based play modes, and the mobile-data
 * and one-minute-hit rules.
 */
package com.veldeto.country.at.component.service

import android.app.Notification
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.component.activity.BaseActivity
import com.veldeto.country.at.component.activity.PublicFragment
import com.veldeto.country.at.component.broadcast.SystemHeadsetBtnReceiver
import com.veldeto.country.at.component.service.PlayDriver.bg
import com.veldeto.country.at.component.service.PlayDriver.hitAfterAMinute
import com.veldeto.country.at.component.service.PlayDriver.hits
import com.veldeto.country.at.component.service.PlayDriver.idle
import com.veldeto.country.at.component.service.PlayDriver.mainScreen
import com.veldeto.country.at.component.service.PlayDriver.playing
import com.veldeto.country.at.component.service.PlayDriver.run
import com.veldeto.country.at.component.service.PlayDriver.runUntil
import com.veldeto.country.at.component.service.PlayDriver.tapRow
import com.veldeto.country.at.data.db.helper.RecentHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.shared.AppPrefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/** What the play tests share: the main screen, row taps, the services the app starts, the server's hit counter. */
object PlayDriver {
    /**
     * Keying by class name means a second start of the same service reuses its controller and only
     * sends another command.
     */
    private val running = HashMap<String, ServiceController<out Service>>()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Runs each service the app starts as Android would: created once, one command per start, destroyed once it stops itself. */
    fun run() {
        // Services that stopped themselves are destroyed and dropped first, so a later start of
        // the same class builds a new instance.
        running.entries.removeIf { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
        // nextStartedService takes one queued start intent per call; when none is left the pass
        // ends.
        val i = shadowOf(AppDriver.app).nextStartedService ?: return
        val name = i.component!!.className
        running.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), i).create() }
            .withIntent(i).startCommand(0, 1)
        // Recursion repeats until the queue is empty, so starts made inside onStartCommand are
        // served too. For example, two queued PlayService starts give one create and two
        // startCommand calls.
        run()
    }

    /**
     * Each poll serves queued service starts before checking done; the result is
     * AppDriver.runUntil's Boolean.
     */
    fun runUntil(done: () -> Boolean) = AppDriver.runUntil { run(); done() }

    /** Ends the test's services. */
    fun end() {
        running.values.forEach { it.destroy() }
        running.clear()
    }

    /**
     * Runs every main-looper task due within that many seconds and moves the clock by the same
     * span.
     */
    fun idle(seconds: Long) = looper.idleFor(Duration.ofSeconds(seconds))

    /**
     * The && reads PlayService.instance only once the current index already matches id.
     */
    fun playing(id: Int) = runUntil { PlayService.curIdx == id && PlayService.instance!!.state == 3 }

    /**
     * optInt gives 0 when the server has no entry for the station yet.
     */
    fun hits(id: Int): Int = JSONObject(URL(System.getProperty("radio.server.url") + "stats")
        .readText()).getJSONObject("hits").optInt(id.toString())

    /** No listen hit for station 101 before 60 s of play, one after. */
    fun hitAfterAMinute(before: Int) {
        // The minute counts from this call, so callers invoke it just after unbroken play starts.
        // At 59 s the count must still equal before; after 61 s it must reach before + 1.
        idle(59)
        run()
        assertEquals(before, hits(101))
        idle(2)
        assertTrue(runUntil { hits(101) == before + 1 })
    }

    /** The main screen after the start, with the Public list's rows bound. */
    fun mainScreen(): Pair<BaseActivity, RecyclerView> {
        AppDriver.launch()
        val main = AppDriver.nextScreen() as BaseActivity
        val list = main.supportFragmentManager.fragments.filterIsInstance<PublicFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.v_recyclerView)
        // Waits until at least two rows are laid out.
        assertTrue(AppDriver.runUntil { list.childCount > 1 })
        return main to list
    }

    /** A tap on the Public row titled [title]. */
    fun tapRow(list: RecyclerView, title: String) {
        // After the one-second idle, first() fails the test if no row currently attached to the
        // RecyclerView carries that title. Rows that are not laid out are never searched.
        idle(1)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.v_tvAppTitle).text.toString() == title }
            .findViewById<View>(R.id.ConRoot).performClick()
    }

    /**
     * Returns the resource id the view's background was created from, for comparison with
     * R.drawable ids.
     */
    fun bg(v: View) = shadowOf(v.background).createdFromResId
}

// ComTime (wall clock) runs on Robolectric's clock, so idleFor moves it as it moves the handlers.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.veldeto.country.at.common"])
class PlayJobsTest {
    /**
     * Destroys the services this test started and clears the shared map, so the next test starts
     * with no services.
     */
    @After
    fun end() = PlayDriver.end()

    @Test
    fun j7_tapOnAPublicRow_playsRecordsNotifiesShowsAndSendsTheListenHit() {
        val (main, list) = mainScreen()
        val hitsBefore = hits(101)
        tapRow(list, "Donau Welle")
        assertTrue(playing(101))
        val service = PlayService.instance!!
        // A played station shows up in the recent list stored by RecentHelper.
        assertTrue(AppDriver.runUntil { RecentHelper.getList(main).any { it.nAppLinkId == 101 } })
        // The loading state's notification (play, close) comes first; the playing one follows.
        assertTrue(AppDriver.runUntil {
            // Polled because each state change posts a new foreground notification; the check
            // needs exactly stop then close, in that order.
            shadowOf(service).lastForegroundNotification?.actions?.map { it.title.toString() } == listOf("stop", "close")
        })
        val n = shadowOf(service).lastForegroundNotification
        assertEquals(main.getString(R.string.notification_ch_play_id), n.channelId)
        val title = main.findViewById<TextView>(R.id.v_tvRadioBoxTitle)
        val sub = main.findViewById<TextView>(R.id.v_tvRadioBoxSubTitle)
        // Only the station name and dash prefix is checked; the rest of the subtitle varies.
        assertTrue(AppDriver.runUntil { sub.text.startsWith("Donau Welle - ") })
        assertEquals("Donau Welle", title.text.toString())
        assertEquals(R.drawable.ic_stop_large, bg(main.findViewById<ImageView>(R.id.v_ivRadioBoxPlay)))

        // The hit baseline is the count from before the tap.
        hitAfterAMinute(hitsBefore)

        // A station whose icon can't be had still gets its notification.
        val url = System.getProperty("radio.server.url") + "icon/0.png"
        // Only the copy gets the new strIcon, encoded with NO_WRAP so it holds no line break; the
        // station in main.m_arrPublic keeps its own icon.
        val gone = main.m_arrPublic.first { it.nAppLinkId == 102 }.copy()
            .apply { strIcon = Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP) }
        // Starts playback outside the UI with a list holding just that one station.
        PlayService.playRadioService(main, TubeArray().apply { add(gone) }, 0, 1)
        assertTrue(playing(102))
        // The same service instance switches its notification title to the new station.
        assertTrue(AppDriver.runUntil { shadowOf(service).lastForegroundNotification
            .extras.getString(Notification.EXTRA_TITLE) == "Alpen Klassik" })
    }

    @Test
    fun j9_notificationActionsTheMediaButtonUnplugAndBluetoothStopOrToggle() {
        val (_, list) = mainScreen()
        val app = AppDriver.app
        // The set of registered receivers before play; by the end the service must have removed
        // every receiver it added.
        fun receivers() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.toSet()
        val before = receivers()
        tapRow(list, "Donau Welle")
        assertTrue(playing(101))
        val service = PlayService.instance!!
        // Another app ducks the sound for a while, then gives the focus back: full volume again.
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val focus = audio.lastAudioFocusRequest.listener
        // Reaches the MediaPlayer through two private fields, m_mgrRadio then player. Renaming
        // either breaks this test only at runtime.
        val player = ReflectionHelpers.getField<MediaPlayer>(ReflectionHelpers.getField(service, "m_mgrRadio"), "player")
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertEquals(0.2f, shadowOf(player).leftVolume)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1.0f, shadowOf(player).leftVolume)
        // The elvis treats a gone service as state 0, which tap("close", 0) relies on.
        fun expect(state: Int) = assertTrue(runUntil { PlayService.instance?.state ?: 0 == state })
        fun tap(action: String, state: Int) {
            // The lambda reads the latest notification each time it is called, because each state
            // change posts a new one.
            val n = { shadowOf(service).lastForegroundNotification.actions.firstOrNull { it.title == action } }
            assertTrue(AppDriver.runUntil { n() != null })
            // send() fires the action's PendingIntent just as a tap in the shade would.
            n()!!.actionIntent.send()
            expect(state)
        }
        tap("stop", 2)
        tap("play", 3)
        // Each headset hook press toggles playback: the first goes to 2, the second back to 3.
        val button = Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, SystemHeadsetBtnReceiver::class.java)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
        app.sendBroadcast(button)
        expect(2)
        app.sendBroadcast(button)
        expect(3)
        // Unplugging, with a state extra of 0, and a Bluetooth disconnect both go to 2 rather than
        // toggling.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        expect(2)
        tap("play", 3)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        expect(2)
        tap("close", 0) // the service has stopped itself
        // Gone, it holds no audio focus and no receiver.
        assertEquals(focus, audio.lastAbandonedAudioFocusListener)
        assertEquals(before, receivers())
    }

    @Test
    fun j10_playModes3And12_playTheStreamAddressTheLinkReturns() {
        val (main, list) = mainScreen()
        val sub = main.findViewById<TextView>(R.id.v_tvRadioBoxSubTitle)
        // Reaching state 3 and a subtitle for each station shows the address returned by its link
        // was played.
        for ((id, name) in listOf(102 to "Alpen Klassik", 104 to "Tirol Live")) {
            tapRow(list, name)
            assertTrue(playing(id))
            assertTrue(AppDriver.runUntil { sub.text.startsWith("$name - ") })
        }
    }

    @Test
    fun rules_onMobileDataPlayWaitsForTheSetting_andTheHitNeeds60sOfUnbrokenPlay() {
        val (main, list) = mainScreen()
        // Fakes a connected mobile-network connection as the active network.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        AppPrefs.writeUseLTEPlay(main, false)
        tapRow(list, "Donau Welle")
        // Waits only for the index, not for state 3.
        runUntil { PlayService.curIdx == 101 }
        // The condition is always false, so the loop runs its whole budget of 1000; play must
        // still be held at state 2.
        AppDriver.runUntil(1000) { false }
        assertEquals(2, PlayService.instance!!.state)

        AppPrefs.writeUseLTEPlay(main, true)
        val hitsBefore = hits(101)
        val play = main.findViewById<View>(R.id.v_llRadioBoxPlay)
        // Clicks 30 s apart toggle play to 3, 2, then 3. The first stretch of play is only 30 s,
        // so the hit needs the full unbroken minute after the last click.
        for (state in listOf(3, 2, 3)) {
            idle(30)
            play.performClick()
            assertTrue(runUntil { PlayService.instance!!.state == state })
        }
        hitAfterAMinute(hitsBefore)
    }
}
