/*
 * Runs radio playback in the background: a start command carries a position into the play list
 * held by MyApp, and the service plays that station through RadioPlayerMgr. For stations whose
 * play mode needs it, a WorkTask first downloads a page or playlist and parses the real stream
 * address out of it. Player callbacks go out as PlayStateReceiver broadcasts, and the service's
 * own listener on those broadcasts updates the media session and the notification. System
 * receivers for earphone, Bluetooth, headset button, audio focus and likes feed into the same stop
 * and play methods. A one-second Handler timer sends a listen hit once a station has played for a
 * minute. The static instance exposes the running service to other classes and is cleared first in
 * onDestroy.
 */
package com.veldeto.country.at.component.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.KeyEvent
import android.widget.RemoteViews
import android.widget.Toast
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.broadcast.BlueToothConnectReceiver
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.EarphoneConnectReceiver
import com.veldeto.country.at.component.broadcast.HeadsetBtnReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.broadcast.PlayStateReceiver
import com.veldeto.country.at.component.broadcast.RadioDestroyedReceiver
import com.veldeto.country.at.component.broadcast.SystemHeadsetBtnReceiver
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.db.helper.RecentHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.BlockTouchTimer
import com.veldeto.country.at.lib.MyEncoder
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.manager.NotificationMgr
import com.yklib.radioplayer.RadioPlayerMgr
import com.yklib.radioplayer.data.RadioConst
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 실제로 플레이가 일어나며 타이머를 동작시킨다.
 */
class PlayService : Service() {
	private var audioManager: AudioManager? = null

	// yklib
	private var m_mgrRadio: RadioPlayerMgr? = null
	lateinit var m_RemoteViews: RemoteViews
	private var m_Notification: Notification? = null
	private var m_hTimerHandler: TimerHandler? = null
	private var m_rcEvent: EventReceiver? = null
	private var m_rcEarPhoneConnect: EarphoneConnectReceiver? = null
	private var m_rcBlueToothConnect: BlueToothConnectReceiver? = null
	private var m_rcHeadsetBtnReceiver: HeadsetBtnReceiver? = null
	private var m_rcLike: LikeReceiver? = null
	private var m_rcPlayState: PlayStateReceiver? = null
	/**
	 * The running stream lookup; stopRadio cancels and clears it, and doCustomLink ignores any
	 * result that arrives after that.
	 */
	private var m_workTask: WorkTask? = null
	/**
	 * Set only by callingState (transient focus loss), so gainAudioFocus resumes playback after a
	 * call but not after a permanent loss.
	 */
	private var m_bAutoFocusStop = false
	private var m_rcTheme: ThemeChangeReceiver? = null
	/**
	 * Tracked so that onTitleChanged sends the AVRCP metadata broadcast only while Bluetooth is
	 * connected.
	 */
	private var m_bBluetoothConnect = false
	/**
	 * Last title reported by the player, used to skip repeated title callbacks and shown in the
	 * notification; stopRadio clears it.
	 */
	private var m_strSongTitle: String = ""
	private var notificationMgr: NotificationMgr? = null
	private lateinit var mediaSession: MediaSessionCompat


	// for custom playList
	private var m_arrRadio: TubeArray = TubeArray()
	/**
	 * Index of m_voRadio inside m_arrRadio, or -1 before the first play command.
	 */
	private var m_nPlayPosition = -1
	private var m_voRadio: TubeLinkVo? = null

	val playRadioInfo: TubeLinkVo?
		get() = m_voRadio

	/**
	 * A disconnected earphone stops playback only while the player is playing (state 3), so audio
	 * does not move to the speaker.
	 */
	private val m_hEarPhoneConnectListener: EarphoneConnectReceiver.OnEarPhoneConnectListener =
		object : EarphoneConnectReceiver.OnEarPhoneConnectListener {
			override fun onEarPhoneConnectListener(bConnected: Boolean) {
				if (!bConnected) {
					if (state == 3) stopRadio()
				}
			}
		}

	/**
	 * Copies a changed favorite flag onto the current station and onto the first cached entry with
	 * the same app link id, so the notification and list agree.
	 */
	private val m_hOnFavChangeListener: OnFavChangedListener = object : OnFavChangedListener {
		override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
			doFavoriteChanged(_vo)
		}

		fun doFavoriteChanged(_vo: TubeLinkVo) {
			if (m_voRadio != null) {
				if (m_voRadio!!.getNAppLinkId() == _vo.getNAppLinkId()) {
					if (m_voRadio != null) {
						m_voRadio!!.setBFav(_vo.getBFav())
					}
				}
			}
			for (voRadio in m_arrRadio) {
				if (voRadio.getNAppLinkId() == _vo.getNAppLinkId()) {
					voRadio.setBFav(_vo.getBFav())
					break
				}
			}
		}
	}

	private val m_hOnChangeThemeListener: ThemeChangeReceiver.OnChangeThemeListener =
		object : ThemeChangeReceiver.OnChangeThemeListener {
			override fun onChangeThemeListener(theme: Int) {
				onChangeTheme()
			}
		}

	/**
	 * A headset button touch toggles playback: stop while playing, otherwise start.
	 */
	private val m_hOnEarphoneTouchListener: HeadsetBtnReceiver.OnEarphoneTouchListener =
		object : HeadsetBtnReceiver.OnEarphoneTouchListener {
			override fun onEarphoneTouchListener(bTouch: Boolean) {
				if (bTouch) {
					if (state == 3) {
						stopRadio()
					} else {
						playRadio()
					}
				}
			}
		}

	/**
	 * Keeps m_bBluetoothConnect up to date, and a Bluetooth disconnect stops playback only while
	 * the player is playing.
	 */
	private val m_hBlueToothConnectListener: BlueToothConnectReceiver.OnBlueToothConnectListener =
		object : BlueToothConnectReceiver.OnBlueToothConnectListener {
			override fun onBlueToothConnectListener(connected: Boolean) {
				m_bBluetoothConnect = connected
				if (!connected) {
					if (m_mgrRadio != null) {
						if (m_mgrRadio!!.getState() == 3) {
							stopRadio()
						}
					}
				}
			}
		}

	/**
	 * Full loss stops for good, transient loss stops and marks for resume, ducking lowers the
	 * volume to 0.2, and both gain events restore or restart playback.
	 */
	private val m_hAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
		when (focusChange) {
			AudioManager.AUDIOFOCUS_GAIN -> gainAudioFocus()
			AudioManager.AUDIOFOCUS_LOSS -> lossAudioFocus()
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> callingState()
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> resetVolume(0.2f)
			AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> playRadio()
		}
	}

	// 3: 재생, 2: 정지
	val state: Int
		get() {
			// Reports stopped (2) whenever no service instance or no player manager exists, so
			// callers never have to check for null.
			if (instance == null) return 2
			return if (m_mgrRadio == null) 2 else m_mgrRadio!!.getState()
		}

	/**
	 * Stops the player and also cancels any pending stream lookup, so a late result cannot start
	 * playback after a stop.
	 */
	fun stopRadio() {
		if (m_mgrRadio != null) m_mgrRadio!!.stop()
		m_strSongTitle = ""
		if (m_workTask != null) m_workTask!!.cancel(true)
		m_workTask = null
	}

	/**
	 * Unless forced, the broadcast goes out only when the requested state matches the player's
	 * current state, which drops stale notices; for example, doChangeState(2, id, false) while the
	 * player reports 3 sends nothing.
	 */
	private fun doChangeState(state: Int, nAppLinkId: Int, bForce: Boolean) {
		if (bForce) {
			PlayStateReceiver.send(this, nAppLinkId, state)
			return
		}
		if (this.state != state) return
		PlayStateReceiver.send(this, nAppLinkId, state)
	}

	fun playRadio() {
		if (m_voRadio == null) {
			stopRadio()
			return
		}
		// Without a network nothing happens: no stop, no state change.
		if (!ComEtc.checkNetwork(this)) return
		m_bAutoFocusStop = false
		if (m_voRadio != null) {
			val voRadio = m_voRadio!!
			// The recent-history insert runs on its own thread so the database write does not
			// block the main thread.
			Thread { RecentHelper.insertRecent(this, RecentHelper.convertLinkToRecent(voRadio)) }
				.start()
			// Anything other than a clean stopped state is stopped first, which also cancels a
			// lookup for an earlier station.
			if (m_mgrRadio == null || m_mgrRadio!!.getState() != 2) {
				stopRadio()
			}
			// Play modes 1 and 2 hold a direct stream link; every other mode goes through
			// playCustomLink, which resolves the link first.
			if (voRadio.getNPlayMode() == 1 || voRadio.getNPlayMode() == 2) {
				val mgr = getSystemService(AUDIO_SERVICE) as AudioManager
				mgr.requestAudioFocus(
					m_hAudioFocusChangeListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
				)
				if (m_mgrRadio != null && m_mgrRadio!!.getSeq() == voRadio.getNAppLinkId() && state == 3) {
					doChangeState(3, voRadio.getNAppLinkId(), true)
				} else {
					if (m_mgrRadio != null) m_mgrRadio!!.play(
						voRadio.getDeLink().trim(),
						voRadio.getNPlayType(),
						voRadio.getNAppLinkId()
					)
					resetVolume(1.0f)
					// Clears the title shown for this station until the new stream reports one.
					PlayStateReceiver.sendTitle(this, voRadio.getNAppLinkId(), "")
				}
			} else { // custom
				playCustomLink()
			}
		}
	}

	private fun onVolumeChanged() {
		resetVolume(1.0f)
	}

	private val m_hMgrRadioListener: RadioPlayerMgr.OnRadioMgrListener = object : RadioPlayerMgr.OnRadioMgrListener {
		override fun onErrorListener(
			num: Int,
			code: Int,
			subCode: Int,
			strMessage: String
		) {
			// Every player error shows the apology toast; only an unrecognised input format also
			// turns off auto reconnect and stops.
			ComEtc.showMyToast(
				this@PlayService,
				R.string.next_sorry_ment
			)
			if (strMessage.contains("com.google.android.exoplayer2.source.UnrecognizedInputFormatException:")) {
				RadioConst.AUTO_RECONNECT = false
				stopRadio()
			}
		}

		override fun onStateChanged(state: Int, seq: Int) {
			// Any state change turns off the library's auto reconnect flag before the state is
			// passed on.
			RadioConst.AUTO_RECONNECT = false
			doChangeState(state, seq, false)
			when (state) {
				// Playing starts or resumes the one-minute listen timer; stopped removes the timer
				// so the next play counts from zero.
				3 -> startTimer()
				2 -> stopTimer()
			}
		}

		override fun onTitleChanged(strTitle: String?) {
			if (strTitle == null) return
			if (m_voRadio == null) return
			// Repeated titles are ignored, so the broadcasts below go out once per new song.
			if (m_strSongTitle != strTitle) {
				m_strSongTitle = strTitle
				if (m_bBluetoothConnect) {
					// Standard music metadata broadcast for Bluetooth car and headset displays:
					// the station title goes in as the artist and the song title as the track.
					val it = Intent(AVRCP_META_CHANGED)
					it.putExtra("id", 1)
					it.putExtra("artist", m_voRadio!!.getDeTitle())
					it.putExtra("track", strTitle)
					it.putExtra("playing", true)
					sendBroadcast(it)
				}
				PlayStateReceiver.sendTitle(
					this@PlayService,
					m_voRadio!!.getNAppLinkId(), strTitle
				)
			}
		}
	}

	fun lossAudioFocus() {
		// Acts only while playing (3) or in state 1; after stopping it refreshes the notification
		// and clears the resume flag.
		if (state == 3 || this.state == 1) {
			stopRadio()
			if (m_voRadio != null) {
				notificationMgr?.showNotification(
					mediaSession,
					m_voRadio!!,
					m_strSongTitle,
					this.state == 3
				)
			}
			m_bAutoFocusStop = false
		}
	}

	fun gainAudioFocus() {
		// Back to full volume after ducking.
		resetVolume(1.0f)
		if (m_bAutoFocusStop) playRadio()
	}

	fun callingState() {
		// Same as lossAudioFocus, except that it sets the resume flag, so the next focus gain
		// restarts the station.
		if (state == 3 || this.state == 1) {
			stopRadio()
			if (m_voRadio != null) {
				notificationMgr?.showNotification(
					mediaSession,
					m_voRadio!!,
					m_strSongTitle,
					this.state == 3
				)
			}
			m_bAutoFocusStop = true
		}
	}

	override fun onCreate() {
		super.onCreate()
		// Announces to listeners that the radio service is alive again.
		RadioDestroyedReceiver.sendRadioDestroyed(this, false)
		notificationMgr = NotificationMgr(this)
		m_mgrRadio = RadioPlayerMgr()
		m_mgrRadio!!.Initialized(this)
		// The listener must be set before any play command so that state and title callbacks reach
		// this service.
		if (m_mgrRadio != null) m_mgrRadio!!.setOnRadioMgrListener(m_hMgrRadioListener)
		m_rcEvent = EventReceiver()
		m_rcEvent!!.registerReceiver(this)
		m_rcEarPhoneConnect = EarphoneConnectReceiver()
		m_rcEarPhoneConnect!!.setOnEarPhoneConnectListener(m_hEarPhoneConnectListener)
		m_rcEarPhoneConnect!!.registerReceiver(this)
		m_rcBlueToothConnect = BlueToothConnectReceiver()
		m_rcBlueToothConnect!!.setOnBlueToothConnectListener(m_hBlueToothConnectListener)
		m_rcBlueToothConnect!!.registerReceiver(this)
		m_rcHeadsetBtnReceiver = HeadsetBtnReceiver()
		m_rcHeadsetBtnReceiver!!.setOnEarPhoneTouchListener(m_hOnEarphoneTouchListener)
		m_rcHeadsetBtnReceiver!!.registerReceiver(this)
		m_rcLike = LikeReceiver()
		m_rcLike!!.setOnFavChangeListener(m_hOnFavChangeListener)
		m_rcLike!!.registerReceiver(this)
		m_rcTheme = ThemeChangeReceiver()
		m_rcTheme!!.registerReceiver(this)
		m_rcTheme!!.setOnChangeThemeListener(m_hOnChangeThemeListener)
		m_rcPlayState = PlayStateReceiver()
		m_rcPlayState!!.registerReceiver(this)
		if (m_rcPlayState != null) {
			m_rcPlayState!!.setOnRadioChangeListener(object : PlayStateReceiver.OnRadioChangeListener {
				override fun onStateChanged(appLinkId: Int, playState: Int) {
					// A stopped broadcast is ignored when no station is loaded and no notification
					// exists, so closing the service does not bring the notification back.
					if (playState == 2 && (m_voRadio == null && m_Notification == null)) return
					if (state == 3) {
						// From API 33 the system media controls draw their buttons from the
						// session's custom actions, so play/stop and close actions are added, and
						// the play button shows the stop icon while playing.
						if (Build.VERSION.SDK_INT >= 33) {
							mediaSession.setPlaybackState(
								PlaybackStateCompat.Builder()
									.addCustomAction(
										ACTION_BTN_PLAY,
										"play",
										R.drawable.ic_notification_stop
									)
									.addCustomAction(
										ACTION_BTN_CLOSE,
										"close",
										R.drawable.ic_notification_close
									)
									.setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
									.build()
							)
						} else {
							@Suppress("DEPRECATION")
							mediaSession.setPlaybackState(
								PlaybackStateCompat.Builder()
									.setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
									.build()
							)
						}


					} else if (state == 2) {
						if (Build.VERSION.SDK_INT >= 33) {
							mediaSession.setPlaybackState(
								PlaybackStateCompat.Builder()
									.addCustomAction(
										ACTION_BTN_PLAY,
										"play",
										R.drawable.ic_notification_play
									)
									.addCustomAction(
										ACTION_BTN_CLOSE,
										"close",
										R.drawable.ic_notification_close
									)
									.setState(PlaybackStateCompat.STATE_PAUSED, -1, 0f)
									.build()
							)
						} else {
							@Suppress("DEPRECATION")
							mediaSession.setPlaybackState(
								PlaybackStateCompat.Builder()
									.setState(PlaybackStateCompat.STATE_PAUSED, -1, 0f)
									.build()
							)
						}

					}
					// Every state broadcast also rebuilds the notification, so its play button
					// follows the real player state.
					if (m_voRadio != null && notificationMgr != null) notificationMgr!!.showNotification(
						mediaSession,
						m_voRadio!!,
						m_strSongTitle,
						this@PlayService.state == 3
					)
				}

				override fun onTitleChanged(
					appLinkId: Int,
					strTitle: String
				) {
				}
			})
		}
		// The media session is created before instance is set, and onDestroy releases it.
		initMediaSession()
		instance = this
	}

	private fun initMediaSession() {
		mediaSession =
			MediaSessionCompat(this, getString(R.string.app_name))
		mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
		mediaSession.setCallback(object : MediaSessionCompat.Callback() {
			override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
				val keyEvent: KeyEvent? =
					mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
				if (keyEvent == null) return super.onMediaButtonEvent(mediaButtonEvent)
				val action = keyEvent.action
				val keyCode = keyEvent.keyCode
				// Any key-down media button event toggles playback through onBtnPlay.
				if (action == KeyEvent.ACTION_DOWN) {
					instance?.onBtnPlay()
				} else if (KeyEvent.KEYCODE_MEDIA_PLAY == action) {
					instance?.onBtnPlay()
				} else if (KeyEvent.KEYCODE_MEDIA_PAUSE == action) {
					instance?.onBtnPlay()
				}
				return super.onMediaButtonEvent(mediaButtonEvent)
			}

			// Handles the custom play and close actions registered on the playback state for API
			// 33 and above.
			override fun onCustomAction(action: String?, extras: Bundle?) {
				super.onCustomAction(action, extras)
				if (action == ACTION_BTN_PLAY) {
					instance?.onBtnPlay()
				} else if (action == ACTION_BTN_CLOSE) {
					instance?.onBtnClose()
				}
			}
		})
		// From API 31 media buttons are routed through a PendingIntent, which must declare its
		// mutability; older versions register the receiver component on AudioManager.
		if (Build.VERSION.SDK_INT >= 31) {
			val mediaButtonIntent = Intent(this, SystemHeadsetBtnReceiver::class.java)
			val mediaPendingIntent = PendingIntent.getBroadcast(
				this,
				0,
				mediaButtonIntent,
				PendingIntent.FLAG_MUTABLE
			)
			mediaSession.setMediaButtonReceiver(mediaPendingIntent)
			mediaSession.setMediaButtonReceiver(mediaPendingIntent)
			mediaSession.setActive(true)
		} else {
			@Suppress("DEPRECATION")
			(getSystemService(AUDIO_SERVICE) as AudioManager).registerMediaButtonEventReceiver(
				ComponentName(
					this,
					SystemHeadsetBtnReceiver::class.java
				)
			)
		}
	}

	/**
	 * One button toggles playback by state: playing stops, stopped plays, and state 1 only shows
	 * the ready message.
	 */
	fun onBtnPlay() {
		when (state) {
			3 -> stopRadio()
			2 -> playRadio()
			1 -> showToast()
		}
	}

	/**
	 * Clearing the station and notification before stopSelf keeps onDestroy from calling
	 * stopForeground and stops late state broadcasts from rebuilding the notification.
	 */
	fun onBtnClose() {
		stopRadio()
		m_voRadio = null
		m_Notification = null
		stopSelf()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
	}

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	private fun onChangeTheme() {}
	override fun onDestroy() {
		// Cleared first so that static accessors and receiver callbacks that go through instance
		// stop reaching a service being torn down.
		instance = null
		if (m_rcEvent != null) {
			m_rcEvent!!.unregisterReceiver(this)
		}
		m_rcEarPhoneConnect?.unregisterReceiver(this)
		m_rcEarPhoneConnect?.m_hEarPhoneConnectListener = null
		m_rcBlueToothConnect?.unregisterReceiver(this)
		m_rcBlueToothConnect?.m_hBlueToothConnectListener = null
		m_rcTheme?.unregisterReceiver(this)
		m_rcHeadsetBtnReceiver?.unregisterReceiver(this)
		m_rcLike?.unregisterReceiver(this)
		// stopForeground is called only when a notification was recorded in m_Notification.
		if (m_Notification != null) {
			stopForeground(true)
			m_Notification = null
		}
		stopRadio()
		// The player manager releases its resources after the final stop, and the field is cleared
		// so later state reads return 2.
		if (m_mgrRadio != null) m_mgrRadio!!.onDestroyed()
		m_mgrRadio = null
		if (m_rcPlayState != null) m_rcPlayState!!.unregisterReceiver(this)
		(getSystemService(AUDIO_SERVICE) as AudioManager).abandonAudioFocus(m_hAudioFocusChangeListener)
		mediaSession.release()
		super.onDestroy()
	}

	override fun onStartCommand(it: Intent?, flags: Int, startId: Int): Int {
		// A null intent is only logged; START_NOT_STICKY keeps the system from restarting the
		// service after it is killed.
		if (it == null) {
			Log.e(TAG, "onStartCommand : intent is null")
			return START_NOT_STICKY
		}
		val nCmd = if (it.hasExtra(EXTRA_CMD)) {
			it.getIntExtra(EXTRA_CMD, CMD_NONE)
		} else {
			CMD_NONE
		}
		when (nCmd) {

			CMD_PLAY -> {
				val position = it.getIntExtra(EXTRA_RADIO_POSITION, -1)
				val myApp = applicationContext as MyApp
				val arr = myApp.getPlayLink()

				// The position is checked against MyApp's list before any state changes.
				if (!arr.isValidPosition(position)) return START_NOT_STICKY
				var bDataRefresh = false
				val len = arr.size
				var ii = 0
				// Compares MyApp's list with the cached copy by app link id, index by index; for
				// example cached [5, 7] against new [5, 7, 9] hits ii = 2 with a cache size of 2
				// and triggers a refresh.
				while (ii < len) {
					if (m_arrRadio.size <= ii || arr[ii]
							.getNAppLinkId() != m_arrRadio[ii].getNAppLinkId()
					) {
						bDataRefresh = true
						break
					}
					ii++
				}
				val voRadio = arr[position]
				val nAppLinkId: Int = voRadio.getNAppLinkId()
				// Computed before m_voRadio is replaced, so it tells whether the requested station
				// is the one already loaded.
				val bSameRadio = m_voRadio != null && nAppLinkId == m_voRadio!!.getNAppLinkId()
				if (bDataRefresh) {
					m_arrRadio.clear()
					m_arrRadio.addAll(arr)
					m_nPlayPosition = position
					m_voRadio = voRadio
				} else if (m_nPlayPosition != position) {
					m_nPlayPosition = position
					m_voRadio = voRadio
				}
				if (m_voRadio != null) ChangeRadioDataReceiver.sendChangeRadioData(this, m_voRadio!!)
				// Playback is (re)started unless the same station is already playing, so a
				// repeated play tap does not restart the stream.
				if (!bSameRadio || state != 3) playRadio()
			}

			CMD_STOP -> stopRadio()
			CMD_NONE -> Log.e(TAG, "onStartCommand : unknown command")
		}
		// Runs after every command, including stop and unknown ones, so the notification always
		// shows the latest station and state.
		if (m_voRadio != null && notificationMgr != null) notificationMgr!!.showNotification(
			mediaSession,
			m_voRadio!!,
			m_strSongTitle,
			state == 3
		)
		return START_NOT_STICKY
	}

	fun showToast() {
		val msg = resources.getString(R.string.play_ready_msg)
		ComEtc.showMyToast(this, msg)
	}

	fun openDialogActivity() {
		val msg = resources.getString(R.string.play_ready_msg)
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Reads the body line by line and adds a newline after each; a non-200 response gives an empty
	 * string and any exception gives null. For example, three 4000-character lines reach 12003
	 * characters on the third line, so the result is empty.
	 */
	fun httpDown(strUrl: String, timeout: Int): String? {
		val strBuffer = StringBuffer()
		try {
			val conn = URL(strUrl).openConnection() as HttpURLConnection
			conn.connectTimeout = timeout
			conn.useCaches = false
			if (conn.responseCode == 200) {
				val br = BufferedReader(InputStreamReader(conn.inputStream))
				var nTotal = 0
				while (true) {
					val line = br.readLine() ?: break
					val strLine = line + "\n"
					strBuffer.append(strLine)
					nTotal += strLine.length
					// 10KB 이상이면 결과를 비운다
					if (nTotal >= 10240) {
						strBuffer.delete(0, strBuffer.length)
						break
					}
				}
				br.close()
				conn.disconnect()
			}
		} catch (e: Exception) {
			if (e.message != null) {
				Log.e("xwlib.XwHttp", "exception : " + e.message)
			}
			return null
		}
		return strBuffer.toString()
	}

	/**
	 * Same download as httpDown but with a User-Agent header, no size cap and no newlines between
	 * lines.
	 */
	fun httpKbsDownGet(strUrl: String, timeout: Int): String? {
		val strBuffer = StringBuffer()
		try {
			val conn = URL(strUrl).openConnection() as HttpURLConnection
			conn.setRequestProperty(
				"User-Agent",
				MyEncoder.decodeText("72BkoTDZkJuVtFsiD6T283ptN8gaFrVUuvBWK5JqnPOZYA/+hPBlVNoFDyv/K2Us+vCEoZJjZGpLFntUugUPoVDt8wyrRRHwN20Imw+uZD0I8w")
			)
			conn.connectTimeout = timeout
			conn.useCaches = false
			if (conn.responseCode == 200) {
				val br = BufferedReader(InputStreamReader(conn.inputStream))
				while (true) {
					val line = br.readLine()
					if (line == null) {
						br.close()
						conn.disconnect()
						break
					}
					strBuffer.append(line)
				}
			}
		} catch (e: Exception) {
			if (e.message != null) {
				Log.e("xwlib.XwHttp", "exception : " + e.message)
			}
			return null
		}
		return strBuffer.toString()
	}

	/**
	 * Applies the same volume to both channels; player exceptions are swallowed so a focus
	 * callback cannot crash the service.
	 */
	private fun resetVolume(v: Float) {
		try {
			if (m_mgrRadio != null) m_mgrRadio!!.setVolume(v, v)
		} catch (e: Exception) {
		}
	}

	/**
	 * The first call records the start time and schedules the first tick after one second; later
	 * calls while a handler exists fire a tick at once and keep the original start time.
	 */
	private fun startTimer() {
		if (m_hTimerHandler == null) {
			m_hTimerHandler = TimerHandler(ComTime.getCurrentTime())
			m_hTimerHandler!!.sendEmptyMessageDelayed(0, 1000)
		} else if (m_hTimerHandler != null) {
			m_hTimerHandler!!.sendEmptyMessage(0)
		}
	}

	/**
	 * Nulling the handler makes the next startTimer begin a fresh 60-second count.
	 */
	fun stopTimer() {
		try {
			if (m_hTimerHandler != null) {
				m_hTimerHandler!!.removeMessages(0)
			}
		} catch (e: Exception) {
		}
		m_hTimerHandler = null
	}

	/**
	 * Routes the app's own notification and volume broadcasts; previous and next go through the
	 * companion methods, which use MyApp's stored position rather than this service's.
	 */
	inner class EventReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context?, it: Intent?) {
			val action = if (it == null) null else it.action
			when (action) {
				ACTION_VOLUME_CHANGED -> {
					instance?.onVolumeChanged()
				}
				ACTION_BTN_PLAY -> {
					instance?.onBtnPlay()
				}
				ACTION_BTN_CLOSE -> {
					instance?.onBtnClose()
				}
				ACTION_BTN_PREV_PLAY -> {
					playPrevRadioService(this@PlayService)
				}
				ACTION_BTN_NEXT_PLAY -> {
					playNextRadioService(this@PlayService)
				}
				else -> Log.d(TAG, getResources().getString(R.string.error_toast))
			}
		}

		fun registerReceiver(context: Context) {
			val filter = IntentFilter()
			filter.addAction(ACTION_BTN_PLAY)
			filter.addAction(ACTION_BTN_PREV_PLAY)
			filter.addAction(ACTION_BTN_NEXT_PLAY)
			filter.addAction(ACTION_BTN_CLOSE)
			filter.addAction(ACTION_VOLUME_CHANGED)
			context.registerReceiver(this, filter)
		}

		fun unregisterReceiver(context: Context) {
			context.unregisterReceiver(this)
		}
	}

	/**
	 * Carries the time the listen count began, so every tick measures from the same moment.
	 */
	inner class TimerHandler(var startHandlerTime: Long) : Handler() {
		override fun handleMessage(msg: Message) {
			doTimer(startHandlerTime)
		}
	}

	/**
	 * Each tick either stops the chain or schedules the next one a second later, so the timer
	 * keeps running only while the player plays.
	 */
	private fun doTimer(startHandlerTime: Long) {
		try {
			// serviceが動作していなかったら全部の状況を制限
			if (state != 3 || instance == null) {
				if (m_hTimerHandler != null) {
					m_hTimerHandler!!.removeMessages(0)
				}
				return
			}

			// timer check
			val nTime: Int = (ComTime.getCurrentTime() - startHandlerTime).toInt()
			// For example, with ticks one second apart the check first passes on about the
			// sixtieth tick, the hit is sent once and no further tick is scheduled.
			if (nTime >= 60000) {
				// 60초 이상 청취하면 히트를 보낸다
				val voRadio = m_voRadio
				if (voRadio != null) {
					ComEtc.sendLiveHit(this, 2, voRadio.getNAppLinkId(), voRadio.getNLinkId(), 0)
					if (m_hTimerHandler != null) {
						m_hTimerHandler!!.removeMessages(0)
					}
				}
			} else {
				if (m_hTimerHandler != null) m_hTimerHandler!!.sendEmptyMessageDelayed(0, 1000)
			}
		} catch (e: Exception) {
			Log.e(TAG, "doTimer error : " + e.message)
		}
	}

	/**
	 * Fetches a station page off the main thread and extracts a stream address from it; the stream
	 * type picks the downloader and parser, and the result is delivered to doCustomLink on the
	 * main thread.
	 */
	inner class WorkTask(streamType: Int, strUrl: String) : AsyncTask<Void?, Void?, Boolean?>() {
		var m_strUrl: String = strUrl
		var m_strRes: String? = ""
		var m_strLink = ""
		var m_nStreamType: Int = 1

		/**
		 * Scans backward from index from, inclusive, for the character, returning -1 when it
		 * reaches the start without finding it.
		 */
		private fun reverseIndexOf(strOri: String, from: Int, chFind: Char): Int {
			var ii = from
			while (ii >= 0) {
				if (strOri[ii] == chFind) return ii
				ii--
			}
			return -1
		}

		override fun onPostExecute(bSuccess: Boolean?) {
			// A cancelled task never reaches doCustomLink, so a replaced or stopped lookup cannot
			// start playback.
			if (isCancelled) return
			doCustomLink(bSuccess!!, m_nStreamType, m_strLink)
		}

		override fun doInBackground(vararg params: Void?): Boolean {
			// Type 11 needs the download with the User-Agent header; every other type uses
			// httpDown with its 10 KB cap, both with a 5-second connect timeout.
			m_strRes = if (m_nStreamType == 11) {
				httpKbsDownGet(m_strUrl, 5000)
			} else {
				httpDown(m_strUrl, 5000)
			}
			return if (m_strRes == null || m_strRes!!.length == 0) false else parseRes()
		}

		/**
		 * Types 3, 11 and 12 each have a parser; any other type counts as a failed lookup.
		 */
		private fun parseRes(): Boolean {
			return if (m_nStreamType == 3) {
				parsePLS()
			} else if (m_nStreamType == 11) {
				parseKbs_new()
			} else if (m_nStreamType == 12) {
				parseMbc()
			} else {
				false
			}
		}

		/**
		 * First looks for one encoded marker and takes the quoted string around it; failing that,
		 * it finds a second marker, then the next service_url key, and takes the quoted value
		 * after its colon with leading and trailing whitespace removed.
		 */
		private fun parseKbs_new(): Boolean {
			if (m_strRes == null) return false
			m_strRes!!.replace("\\\"", "\"")
			val strFindPattern = MyEncoder.decodeText("2KQRwdjuGyc")
			val posPattern = m_strRes!!.indexOf(strFindPattern)
			if (posPattern >= 0) {
				val posFrom = reverseIndexOf(m_strRes!!, posPattern, '"')
				if (posFrom < 0) return false
				val posTo = m_strRes!!.indexOf('"', posPattern + 1)
				if (posTo < 0) return false
				m_strLink = m_strRes!!.substring(posFrom + 1, posTo - 1)
				return true
			}
			val strFind = MyEncoder.decodeText("22vNmBFUlCzTwQOYJ5jhhtja7JqUMvvB")
			var pos = m_strRes!!.indexOf(strFind)
			if (pos < 0) return false
			pos = m_strRes!!.indexOf("service_url", pos + strFind.length)
			if (pos < 0) return false
			pos = m_strRes!!.indexOf(':', pos + "service_url".length)
			if (pos < 0) return false
			pos = m_strRes!!.indexOf('"', pos + 1)
			if (pos < 0) return false
			val posEnd = m_strRes!!.indexOf('"', pos + 1)
			if (posEnd < 0) return false
			val strTmp = m_strRes!!.substring(pos + 1, posEnd - 1)
			m_strLink = strTmp.replace("^\\s+".toRegex(), "")
			m_strLink = m_strLink.replace("\\s+$".toRegex(), "")
			return true
		}

		/**
		 * The whole response body is used as the stream link.
		 */
		private fun parseMbc(): Boolean {
			if (m_strRes == null || m_strRes!!.length == 0) return false
			m_strLink = m_strRes!!
			return true
		}

		private fun parsePLS(): Boolean {
			val strRes = m_strRes ?: return false
			var pos = strRes.indexOf("File1=")
			if (pos < 0) return false
			var posEnd = strRes.indexOf('\n', pos)
			// Falls back to a lone carriage return when there is no newline after the entry.
			if (posEnd < 0) {
				posEnd = strRes.indexOf('\r', pos)
				if (posEnd < 0) return false
			}
			m_strLink = strRes.substring(pos + 6, posEnd)
			m_strLink = m_strLink.replace("\r", "")
			return true
		}

		init {
			m_nStreamType = streamType
		}
	}

	// 재생 모드에 따라 실제 스트림 주소를 받아와 재생한다
	private fun playCustomLink() {
		// A lookup still running for an earlier station must not play its stream under this one.
		m_workTask?.cancel(true)
		if (m_voRadio != null) {
			val voRadio = m_voRadio
			val nPlayMode = voRadio!!.getNPlayMode()
			// Maps play mode to lookup type: 3 to 3, 11 to 11, and both 21 and 12 to 12; any other
			// mode reports stopped.
			if (nPlayMode == 3) {
				val task = WorkTask(3, voRadio.getDeLink())
				task.execute()
				m_workTask = task
			} else if (nPlayMode == 21) {
				val task = WorkTask(12, voRadio.getDeLink())
				task.execute()
				m_workTask = task
			} else if (nPlayMode == 11) {
				val task = WorkTask(11, voRadio.getDeLink())
				task.execute()
				m_workTask = task
			} else if (nPlayMode == 12) {
				val task = WorkTask(12, voRadio.getDeLink())
				task.execute()
				m_workTask = task
			} else {
				doChangeState(2, voRadio.getNAppLinkId(), false)
			}
		}
	}

	private fun doCustomLink(bSuccess: Boolean, streamType: Int, strLink: String) {
		// A null task means stopRadio ran after the lookup began, so the result is dropped.
		if (m_workTask == null) return
		if (m_voRadio == null) return
		// A failed lookup stops everything and reports stopped, and the state check in
		// doChangeState still applies.
		if (!bSuccess) {
			stopRadio()
			doChangeState(2, m_voRadio!!.getNAppLinkId(), false)
			return
		}
		if (m_voRadio != null) {
			val voRadio = m_voRadio
			if (m_mgrRadio != null) {
				// The player is stopped before the resolved link plays, and audio focus is
				// requested only after playback begins.
				m_mgrRadio!!.stop()
			}
			if (m_mgrRadio != null) m_mgrRadio!!.play(
				strLink,
				voRadio!!.getNPlayType(), voRadio.getNAppLinkId()
			)
			val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
			audioManager.requestAudioFocus(
				m_hAudioFocusChangeListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
			)
			resetVolume(1.0f)
		}
	}

	companion object {
		internal val TAG: String = PlayService::class.java.simpleName
		const val ACTION_VOLUME_CHANGED = "com.veldeto.country.at.VOLUME_CHANGED"
		const val ACTION_BTN_PLAY = "com.veldeto.country.at.BTN_PLAY"
		const val ACTION_BTN_PREV_PLAY = "com.veldeto.country.at.BTN_PREV_PLAY"
		const val ACTION_BTN_NEXT_PLAY = "com.veldeto.country.at.BTN_NEXT_PLAY"
		const val ACTION_BTN_CLOSE = "com.veldeto.country.at.BTN_CLOSE"

		private const val AVRCP_META_CHANGED = "com.android.music.metachanged"
		private const val AVRCP_PLAYSTATE_CHANGED = "com.android.music.playstatechanged"

		const val NOTIFICATION_ID = 12342 // Service  notification

		// Intent extra data
		const val EXTRA_CMD = "EXTRA_CMD"
		const val EXTRA_RADIO_POSITION = "EXTRA_RADIO_POSITION"

		const val CMD_NONE = 0
		const val CMD_PLAY = 1
		const val CMD_STOP = 2

		/**
		 * Set at the end of onCreate and cleared at the start of onDestroy; other classes reach
		 * the running service through it.
		 */
		internal var instance: PlayService? = null // for other obj
		/**
		 * Returns -1 when no service runs, 0 when no station is loaded, otherwise the current
		 * station's app link id.
		 */
		internal val curIdx: Int
			get() = if (instance == null) -1 else if (instance!!.playRadioInfo == null) 0 else instance!!.playRadioInfo!!.getNAppLinkId()
		internal val curSongTitle: String
			get() = if (instance == null) "" else instance!!.m_strSongTitle
		fun getInstance(): PlayService? = instance
		fun getCurIdx(): Int = curIdx
		fun getCurSongTitle(): String = curSongTitle

		// -------------------------------------------------------------------
		// Method: playNextRadioService
		// Description: 동작 방송의 다음방송을 신청하는 함수 -- 연속해서 2번 누르는것을 막는다.
		// -------------------------------------------------------------------
		internal fun playNextRadioService(context: Context) {
			// BlockTouchTimer rejects a second tap that comes too soon after the first.
			if (!BlockTouchTimer.sendTry()) return // 연속해서 2번 누르지 못하게 막기

			val myApp = context.applicationContext as MyApp
			val arr = myApp.getPlayLink()
			val curIdx = myApp.getM_nPlayPosition()
			// Without a list or a stored position there is nothing to advance from, so only the
			// failure toast is shown.
			if (arr.size == 0 || curIdx < 0) {
				ComEtc.showMyToast(context, R.string.next_play_fail)
				return
			}
			var nextIdx = getNextPosition(arr, curIdx)
			// 이미 재생중인 같은 위치면 무시
			if (myApp.getM_nPlayPosition() == nextIdx && instance != null && instance!!.state == 3) return
			// The new position is stored in MyApp before the service is started, because
			// playRadioService reads it from there.
			myApp.setM_nPlayPosition(nextIdx)
			playRadioService(context)
		}

		/**
		 * Wraps around the end and skips ad entries by recursing; for example, with 4 entries and
		 * current 3, (3 + 1) % 4 gives 0, and if entry 0 is an ad the search continues from 0 to
		 * 1.
		 */
		private fun getNextPosition(arr: TubeArray, current: Int): Int {
			var nNext = current + 1
			nNext %= arr.size
			val vo = arr[nNext]
			return if (vo.getNPlayType() == TubeLinkVo.PLAY_TYPE_ADS) {
				getNextPosition(arr, nNext)
			} else {
				nNext
			}
		}

		/**
		 * Stepping back from index 0 gives -1, because Kotlin's % keeps the sign, and -1 is
		 * returned; ad entries are skipped by recursing, so with current 2 and an ad at 1 the
		 * result is 0.
		 */
		private fun getPrevPosition(arr: TubeArray, current: Int): Int {
			var nPrev = current - 1
			nPrev %= arr.size
			if (nPrev < 0) return -1
			val vo = arr[nPrev]
			return if (vo.getNPlayType() == TubeLinkVo.PLAY_TYPE_ADS) {
				getPrevPosition(arr, nPrev)
			} else {
				nPrev
			}
		}

		internal fun playPrevRadioService(context: Context) {
			if (!BlockTouchTimer.sendTry()) return // 연속해서 2번 누르지 못하게 막기

			val myApp = context.applicationContext as MyApp
			val arr = myApp.getPlayLink()
			val curIdx = myApp.getM_nPlayPosition()
			if (arr.size == 0 || curIdx < 0) {
				ComEtc.showMyToast(context, R.string.prev_play_fail)
				return
			}
			var prevIdx = getPrevPosition(arr, curIdx)
			// -1 from getPrevPosition means the start of the list was passed, so it wraps to the
			// last index; for example, 5 entries give 4.
			if (prevIdx < 0) {
				prevIdx = arr.size - 1
			}

			// 이미 재생중인 같은 위치면 무시
			if (myApp.getM_nPlayPosition() == prevIdx && instance != null && instance!!.state == 3) return
			myApp.setM_nPlayPosition(prevIdx)
			playRadioService(context)
		}

		// -------------------------------------------------------------------
		// Method: playRadioService
		// Description: 방송을 신청하는 함수 --- 필요에 따라 다른 정보를 담아 plsyService를 동작시킨다.
		// -------------------------------------------------------------------
		internal fun playRadioService(context: Context) {
			// Favorite marking runs on an IO coroutine before the service starts, and startService
			// is switched back to the main thread.
			CoroutineScope(Dispatchers.IO).launch {
				val myApp = context.applicationContext as MyApp
				FavoriteHelper.markFavorites(context, myApp.getPlayLink())
				Intent(context, PlayService::class.java).let {
					it.putExtra(EXTRA_RADIO_POSITION, myApp.getM_nPlayPosition())
					it.putExtra(EXTRA_CMD, CMD_PLAY)
					withContext(Dispatchers.Main) {
						context.startService(it)
					}
				}

			}

		}

		/**
		 * Stores the new list, position and page type in MyApp before starting the service,
		 * because onStartCommand reads the list from MyApp and checks the position against it; an
		 * out-of-range position starts nothing.
		 */
		internal fun playRadioService(context: Context, arr: TubeArray, position: Int, pageType: Int) {
			if (position < 0 || arr.size <= position) return
			CoroutineScope(Dispatchers.IO).launch {
				val myApp = context.applicationContext as MyApp
				myApp.setPlayLink(arr)
				myApp.setM_nPlayPosition(position)
				myApp.setM_nRadioPlayTypePage(pageType)
				FavoriteHelper.markFavorites(context, myApp.getPlayLink())
				Intent(context, PlayService::class.java).let {
					it.putExtra(EXTRA_RADIO_POSITION, position)
					it.putExtra(EXTRA_CMD, CMD_PLAY)
					withContext(Dispatchers.Main) {
						context.startService(it)
					}
				}
			}
		}

		/**
		 * Sends the stop command through startService, which also creates the service if it is not
		 * running.
		 */
		internal fun stopRadioService(context: Context) {
			val it = Intent(context, PlayService::class.java)
			it.putExtra(EXTRA_CMD, CMD_STOP)
			context.startService(it)
		}
	}
}
