/*
 * Tests the player screen, RadioPlayActivity, through its views, using the shared PlayDriver
 * helpers and the test server. openPlayer goes from a tap on the main screen to the player opening
 * with station 101 playing, and sets p, which click needs. Either openPlayer or a direct
 * assignment to p must come first. The tests cover play and stop, next and previous, volume,
 * favourite, share, the sleep timer presets and StopTimeDialog.
 */
package com.veldeto.country.at.component.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.SleepTimerDialog
import com.veldeto.country.at.dlg.StopTimeDialog
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.shared.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.veldeto.country.at.component.service.PlayDriver.bg
import com.veldeto.country.at.component.service.PlayDriver.idle
import com.veldeto.country.at.component.service.PlayDriver.mainScreen
import com.veldeto.country.at.component.service.PlayDriver.playing
import com.veldeto.country.at.component.service.PlayDriver.runUntil
import com.veldeto.country.at.component.service.PlayDriver.tapRow
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.veldeto.country.at.common"])
class PlayerScreenTest {
    /**
     * Set by openPlayer or directly by a test; reading it earlier throws.
     */
    private lateinit var p: RadioPlayActivity

    @After
    fun end() = PlayDriver.end()

    /** A tap on the first Public row plays it and opens the player screen. */
    private fun openPlayer() {
        val (_, list) = mainScreen()
        tapRow(list, "Donau Welle")
        // A tap on a row both starts play and opens the player, so the next screen is the player.
        p = AppDriver.nextScreen() as RadioPlayActivity
        assertTrue(playing(101))
    }

    private fun click(id: Int) {
        // Idles a second before each click, as tapRow does.
        idle(1)
        p.findViewById<View>(id).performClick()
    }

    @Test
    fun j8_playerScreen_showsAndControlsTheStation() {
        openPlayer()
        val state = p.findViewById<View>(R.id.v_ivRadioBoxPlay)
        assertEquals("Donau Welle", p.findViewById<TextView>(R.id.v_tvTitle).text.toString())
        // Waits for the station icon to load and the play button to show stop.
        assertTrue(AppDriver.runUntil { p.findViewById<ImageView>(R.id.v_ivIcon).drawable != null && bg(state) == R.drawable.ic_stop_large })
        click(R.id.v_llRadioBoxPlay)
        assertTrue(runUntil { PlayService.instance!!.state == 2 && bg(state) == R.drawable.ic_play_large })
        click(R.id.v_llRadioBoxPlay)
        assertTrue(playing(101))
        // Next skips the list's ad slot (play type 98, id 103) and wraps; so does previous.
        for ((button, id) in listOf(R.id.v_llRadioBoxNext to 102, R.id.v_llRadioBoxNext to 104, R.id.v_llRadioBoxNext to 101,
                R.id.v_llRadioBoxPrev to 104, R.id.v_llRadioBoxPrev to 102)) {
            // With rows 101 to 104 and 103 skipped, next goes from 104 back to 101, and previous
            // goes from 101 to 104 and then 102.
            click(button)
            assertTrue(playing(id))
        }
        // After the last previous the station is 102, and the title follows it.
        assertTrue(AppDriver.runUntil { p.findViewById<TextView>(R.id.v_tvTitle).text.toString() == "Alpen Klassik" })
        // The seek bar's progress sets the music stream volume to the same value, here 3.
        p.findViewById<SeekBar>(R.id.sbPlay).progress = 3
        assertEquals(3, (p.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))
        click(R.id.v_llFav)
        assertTrue(AppDriver.runUntil { bg(p.findViewById(R.id.v_tvFav)) == R.drawable.ic_like_on_large })
        click(R.id.v_llShare)
        // Share starts a chooser rather than a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(AppDriver.app).nextStartedActivity.action)
        click(R.id.v_llAlarm)
        assertTrue(AppDriver.latestDialog() is SleepTimerDialog)
        AppDriver.latestDialog()!!.dismiss()
        click(R.id.v_llBack)
        assertTrue(p.isFinishing)
    }

    @Test
    fun playerOpenedWithNothingPlaying_offersPlay() {
        val (main, _) = mainScreen()
        // Opening the player with nothing playing shows the play button, not stop.
        RadioPlayActivity.openActivityNormal(main, main.m_arrPublic[0])
        p = AppDriver.nextScreen() as RadioPlayActivity
        assertEquals(R.drawable.ic_play_large, bg(p.findViewById(R.id.v_ivRadioBoxPlay)))
    }

    @Test
    fun j11_sleepTimer_presetCancelAndPickedTimeStopPlayback() {
        openPlayer()
        click(R.id.v_llAlarm)
        var dlg = AppDriver.latestDialog() as SleepTimerDialog
        // The second preset is 15 minutes.
        assertEquals("15 min", dlg.findViewById<TextView>(R.id.tvTime2).text.toString())
        dlg.findViewById<View>(R.id.tvTime2).performClick()
        assertFalse(dlg.isShowing)
        // The stop time is now plus 900000 ms. The match is exact because nothing moves the clock
        // between the click and this check.
        assertEquals(ComTime.currentTime + 15 * 60_000, AppPrefs.readReservedStopTime(p))
        click(R.id.v_llAlarm)
        dlg = AppDriver.latestDialog() as SleepTimerDialog
        // click idled one more second, so 14:59 remains.
        assertEquals("0:14:59", dlg.findViewById<TextView>(R.id.tvRemainTime).text.toString())
        dlg.findViewById<View>(R.id.v_btnSetCancel).performClick()
        // Cancel writes 0, and after the full 15 minutes play is still at state 3.
        assertEquals(0L, AppPrefs.readReservedStopTime(p))
        idle(15 * 60)
        assertEquals(3, PlayService.instance!!.state)

        val picker = StopTimeDialog(p)
        picker.setOnDialogResult(object : OnDialoglistener {
            override fun onDialogResult(dlg: BaseDialog, nRet: Int, nType: Int) = dlg.dismiss()
        })
        picker.show()
        val hour = picker.findViewById<NumberPicker>(R.id.npHour)
        val minute = picker.findViewById<NumberPicker>(R.id.npMinute)
        // The hours run from 0 to 23 and the minutes from 0 to 59, with a start value of 0:30.
        assertEquals(listOf(0, 23, 0, 59, 0, 30), listOf(hour.minValue, hour.maxValue, minute.minValue, minute.maxValue, hour.value, minute.value))
        // A pick of 0 h 2 min works as a delay: play goes on at 110 s, has stopped by 120 s, and
        // the reserved stop time is then cleared.
        minute.value = 2
        picker.findViewById<View>(R.id.v_btnOK).performClick()
        assertFalse(picker.isShowing)
        idle(110)
        assertEquals(3, PlayService.instance!!.state)
        idle(10)
        assertEquals(2, PlayService.instance!!.state)
        assertEquals(0L, AppPrefs.readReservedStopTime(p))
    }
}
