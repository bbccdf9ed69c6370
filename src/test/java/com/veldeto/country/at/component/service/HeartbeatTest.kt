/*
 * Checks the periodic heartbeat job end to end against the test server. The app's start schedules
 * the job, and each call it makes is counted on the server's stats endpoint. After a success, the
 * job refuses to call again until 12 hours have passed. Every run goes through runJob, which
 * builds a fresh JobHbService and waits for it to finish, so the server counters and the saved
 * success time can be read right after. A second test checks that a heartbeat left unanswered
 * still ends the job without recording a success.
 */
package com.veldeto.country.at.component.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.common.ComTime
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
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.veldeto.country.at.common"])
class HeartbeatTest {
    /**
     * Adds up every per-key count under "heartbeats" in the server's stats JSON. The sum grows by
     * one per heartbeat received, whatever key it was filed under, so tests compare it before and
     * after rather than as an absolute number.
     */
    private fun heartbeats(): Int {
        val hb = JSONObject(URL(System.getProperty("radio.server.url") + "stats").readText())
            .getJSONObject("heartbeats")
        return hb.keys().asSequence().sumOf { hb.getInt(it) }
    }

    @Test
    fun j26_theStartSchedulesTheHeartbeatJob_whichCallsTheServerAtMostEvery12Hours() {
        AppDriver.launch()
        AppDriver.nextScreen()
        val app = AppDriver.app
        val scheduler = app.getSystemService(JobScheduler::class.java)
        // single fails the test if no pending job, or more than one, targets JobHbService.
        val job = scheduler.allPendingJobs.single { it.service.className == JobHbService::class.java.name }
        assertTrue(job.isPeriodic)
        val before = heartbeats()
        assertTrue(runJob(job))
        assertEquals(before + 1, heartbeats())
        val success = AppPrefs.readLastHeartbeatSuccessTime(app)
        assertTrue(success in 1..ComTime.currentTime)
        // At 11 hours the interval is not yet reached, so onStartJob returns false and makes no
        // call. One more hour, 12 in all, lets the next run reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(11))
        assertFalse(runJob(job))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertTrue(runJob(job))
        assertEquals(before + 2, heartbeats())
        assertTrue(AppPrefs.readLastHeartbeatSuccessTime(app) > success)

        // After an update of the app, its receiver schedules the job again.
        scheduler.cancelAll()
        // setPackage limits the broadcast to this app, and the idle lets the receiver run on the
        // main looper before the pending jobs are read.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // The rescheduled job keeps its old id and is the only pending job.
        assertEquals(listOf(job.id), scheduler.allPendingJobs.map { it.id })
    }

    @Test
    fun aHeartbeatLeftUnanswered_stillEndsTheJob() {
        AppDriver.prepare()
        AppPrefs.writeServiceKey(AppDriver.app, "xd")   // the server leaves this user's heartbeats unanswered
        AppDriver.launch()
        // The user key appearing is the sign the start flow is done, and the single job read next
        // relies on that.
        assertTrue(AppDriver.runUntil { AppPrefs.readUserKey(AppDriver.app) != null })
        val job = AppDriver.app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertTrue(runJob(job))
        // No success time is written for an unanswered heartbeat, yet runJob has still seen the
        // job finish.
        assertFalse(AppPrefs.readLastHeartbeatSuccessTime(AppDriver.app) > 0)
    }

    /** The scheduler runs the job as Android would: a new service, onStartJob, then the reply. */
    private fun runJob(job: JobInfo): Boolean {
        val service = Robolectric.buildService(JobHbService::class.java).create().get()
        // Only the job id and extras are filled in; every other argument is null, zero or false.
        val params = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        // A true reply means the work goes on after onStartJob returns, so the test polls until
        // the service calls jobFinished. A false reply needs no wait.
        return service.onStartJob(params).also { if (it) assertTrue(AppDriver.runUntil { shadowOf(service).isJobFinished }) }
    }
}
