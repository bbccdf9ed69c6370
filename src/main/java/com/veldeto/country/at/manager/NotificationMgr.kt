/*
 * Builds the media-playback notification for a Service and posts it as that service's foreground
 * notification. The constructor keeps the service only through a weak reference. It also prepares
 * the content intent that opens RadioPlayActivity and, on Android O and later, registers a
 * low-importance channel. Each showNotification call cancels any build still in progress. It then
 * assembles the notification on an IO coroutine, because the artwork is fetched with blocking
 * Glide calls, and switches to the main thread to call startForeground with the fixed id 3.
 * Because the id never changes, every call replaces the same notification instead of adding a new
 * one.
 */
package com.veldeto.country.at.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.veldeto.country.at.R
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.activity.StartActivity
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.GlideApp

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service is a plain constructor parameter. It is read by the init block and the action
 * property initializers, but after construction only weakService keeps hold of it.
 */
class NotificationMgr(service: Service) {
    /**
     * SupervisorJob keeps the scope alive when one launched build fails, so later showNotification
     * calls can still run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var m_jobNotification: Job? = null
    /**
     * When the service has been garbage collected, get() returns null and showNotification does
     * nothing.
     */
    private val weakService: WeakReference<Service>
    val pendingIntent: PendingIntent
    val channelId: String

    init {
        weakService = WeakReference(service)

        // CLEAR_TOP brings an existing RadioPlayActivity to the front rather than stacking a new
        // one. The extra carries RadioPlayActivity.TAG under StartActivity.PENDING_RADIO_EXTRA.
        pendingIntent = PendingIntent.getActivity(
                service.applicationContext,
                0,
                Intent(service.applicationContext, RadioPlayActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(StartActivity.PENDING_RADIO_EXTRA, RadioPlayActivity.TAG)
                },
                PendingIntent.FLAG_IMMUTABLE
        )

        // Below Android O this is an empty string, and NotificationCompat.Builder ignores the
        // channel id on those versions.
        channelId = createChannelId(service)

    }

    private fun createChannelId(service: Service): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(service, service.getString(R.string.notification_ch_play_id), service.getString(R.string.notification_ch_play_name))
        } else {
            ""
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
            service: Service,
            channelId: String,
            channelName: String
    ): String {
        // IMPORTANCE_LOW shows the notification without sound. Creating a channel whose id already
        // exists does not add a second channel.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    /**
     * actionPlay and actionPause both broadcast the same BTN_PLAY intent with request code 0. The
     * receiver therefore gets an identical intent from either button; only the icon and the label
     * differ.
     */
    val actionPlay = NotificationCompat.Action(
            R.drawable.ic_notification_play, "play",
            PendingIntent.getBroadcast(
                    service,
                    0,
                    Intent("com.veldeto.country.at.BTN_PLAY"),
                    PendingIntent.FLAG_IMMUTABLE
            )
    )

    val actionPause = NotificationCompat.Action(
            R.drawable.ic_notification_stop, "stop",
            PendingIntent.getBroadcast(
                    service,
                    0,
                    Intent("com.veldeto.country.at.BTN_PLAY"),
                    PendingIntent.FLAG_IMMUTABLE
            )
    )

    /**
     * The close button sends its own BTN_CLOSE broadcast, and showNotification adds it after the
     * play or pause action.
     */
    val actionClose = NotificationCompat.Action(
            R.drawable.ic_notification_close, "close",
            PendingIntent.getBroadcast(
                    service,
                    0,
                    Intent("com.veldeto.country.at.BTN_CLOSE"),
                    PendingIntent.FLAG_IMMUTABLE
            )
    )

    /**
     * The style links the notification to the media session through its token. The cancel button
     * sends an ACTION_STOP media-button intent built by MediaButtonReceiver.
     */
    private fun getMediaStyle(service: Service, mediaSession: MediaSessionCompat): MediaStyle {
        return MediaStyle().apply<MediaStyle> {
            setMediaSession(mediaSession.sessionToken)
            // The indices follow the order in which showNotification adds actions: 0 is play or
            // pause and 1 is close, so both stay visible in the collapsed view.
            setShowActionsInCompactView(0, 1)
            setShowCancelButton(true)
            setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                            service,
                            PlaybackStateCompat.ACTION_STOP
                    )
            )
        }
    }

    /**
     * The title comes from deTitle. The text and the play or pause button depend on subTitle and
     * isPlaying.
     */
    fun showNotification(mediaSession: MediaSessionCompat, data: TubeLinkVo, subTitle: String, isPlaying: Boolean) {
        weakService.get()?.let { service ->
            // The artwork is loaded synchronously, so the notification is built off the main thread
            // A build still running for an earlier state is dropped, so it can't post after this one.
            m_jobNotification?.cancel()
            // Coroutine cancellation does not interrupt a blocking Glide get(). A cancelled build
            // still finishes loading its bitmap, and it is stopped only when it reaches
            // withContext.
            m_jobNotification = coroutineScope.launch {
                val builder = NotificationCompat.Builder(service, channelId)
                builder.setContentIntent(pendingIntent)
                        .setContentTitle(data.deTitle)
                // An empty subTitle falls back to the group name. For example, subTitle "" shows
                // strGroupName, while "Live" shows "Live".
                if (subTitle.isEmpty()) {
                    builder.setContentText(data.strGroupName)
                } else {
                    builder.setContentText(subTitle)
                }
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                if (data.deIcon.isNotEmpty()) {
                    // submit().get() blocks this IO thread until the bitmap is ready. A failed
                    // load throws there, whatever error() says, and the launcher icon is used.
                    val bitmap = try {
                        GlideApp.with(service)
                            .asBitmap()
                            .load(data.deIcon)
                            .error(R.mipmap.ic_launcher)
                            .submit().get()
                    } catch (e: Exception) {
                        GlideApp.with(service).asBitmap().load(R.mipmap.ic_launcher).submit().get()
                    }
                    builder.setLargeIcon(bitmap)
                } else {
                    // Without an icon URL, the launcher icon is loaded through the same blocking
                    // path, so the large icon is always set.
                    val bitmap = GlideApp.with(service)
                            .asBitmap()
                            .load(R.mipmap.ic_launcher)
                            .submit().get()
                    builder.setLargeIcon(bitmap)
                }
                builder.setSmallIcon(R.mipmap.ic_launcher)
                builder.setColor(ContextCompat.getColor(service, R.color.design_default_color_background))

                // When playback is running, the stop-icon action is shown; otherwise the play
                // action is shown. Either way this action occupies index 0.
                if (isPlaying) {
                    builder.addAction(actionPause)
                } else {
                    builder.addAction(actionPlay)
                }
                builder.addAction(actionClose)
                builder.setStyle(getMediaStyle(service, mediaSession))

                withContext(Dispatchers.Main) {
                    // The call runs on the main thread. Calling startForeground again with the
                    // same id replaces the notification that is already shown.
                    service.startForeground(NOW_PLAYING_NOTIFICATION_ID, builder.build())
                }
            }
        }
    }

    companion object {
        /**
         * startForeground rejects an id of 0, so the id must stay non-zero.
         */
        private const val NOW_PLAYING_NOTIFICATION_ID = 3
    }
}
