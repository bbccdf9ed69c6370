package com.veldeto.country.at.component.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.veldeto.country.at.common.ComJob
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.service.AppService
import com.veldeto.country.at.shared.AppPrefs

/**
 * Sends a throttled heartbeat when the user unlocks the device, on pre-Lollipop releases only, and
 * checks the job schedule after the app is updated, from Lollipop on.
 */
class AppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val sdkVersion = Build.VERSION.SDK_INT

        // From Lollipop on only the update branch below runs.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }

        if (action == Intent.ACTION_USER_PRESENT) {
            sendHeartBeat(context)
            return
        }

        if (action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                ComJob.checkJobSchedule(context)
            }
        }
    }

    /**
     * Starts the heartbeat service unless one of the two time throttles applies. The success check
     * runs first.
     */
    private fun sendHeartBeat(context: Context) {
        val currentTime = ComTime.getCurrentTime()
        val lastCheckTime = AppPrefs.readLastHeartbeatCheckTime(context)
        val lastHeartbeatSuccessTime = AppPrefs.readLastHeartbeatSuccessTime(context)

        // Skip if the last successful heartbeat was less than 12 hours ago
        val diffLastSuccess = currentTime - lastHeartbeatSuccessTime
        // A stored time of 0 means never recorded, so this throttle is skipped.
        if (lastHeartbeatSuccessTime > 0 && diffLastSuccess < 43200000L) {
            return
        }

        // Skip if the last check was less than 1 hour ago
        val diffLastCheck = currentTime - lastCheckTime
        // 3600000 ms is one hour. A stored time of 0 means no check has been recorded.
        if (lastCheckTime > 0 && diffLastCheck < 3600000L) {
            return
        }

        AppService.startHeartBeat(context, AppService.CMD_HEARTBEAT)
    }
}
