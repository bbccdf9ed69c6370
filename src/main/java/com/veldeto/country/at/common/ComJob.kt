package com.veldeto.country.at.common

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import com.veldeto.country.at.component.service.JobHbService

/**
 * Schedules the periodic heartbeat job. JobHbService itself skips runs within its 1 h / 12 h
 * throttles.
 */
object ComJob {
    private const val JOB_ID_HEARTBEAT = 1001
    private const val HEARTBEAT_PERIOD = 60 * 60 * 1000L

    /** Schedules the job unless it is already pending. */
    fun checkJobSchedule(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (scheduler.allPendingJobs.any { it.id == JOB_ID_HEARTBEAT }) return
        val job = JobInfo.Builder(JOB_ID_HEARTBEAT, ComponentName(context, JobHbService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPeriodic(HEARTBEAT_PERIOD)
            .build()
        scheduler.schedule(job)
    }
}
