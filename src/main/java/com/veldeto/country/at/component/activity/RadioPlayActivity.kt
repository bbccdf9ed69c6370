/*
 * Shows the now-playing screen for a radio item: its title, icon and favorite mark, a play/stop
 * button that follows the playback service's state, a now-playing subtitle, and a volume seek bar
 * tied to the music stream. onCreate picks the item to show from saved state, then the launching
 * intent, then the service's current item. It then wires click handlers and broadcast receivers,
 * and loads the play list on a background coroutine before updating views on the main thread.
 * Playback commands go to PlayService, and its state, title and item changes come back through
 * receivers that redraw the views. Closing may first show an interstitial ad, and only
 * realCloseActivity actually finishes the screen.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComDrawer
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.broadcast.PlayStateReceiver
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.SleepTimerDialog
import com.veldeto.country.at.dlg.WaitDialog
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.BlockBtnTimer
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.shared.AdPrefs
import com.veldeto.country.at.shared.AppPrefs
import com.rdev.adfactory.AdsMgr
import com.rdev.adfactory.AdsMobile
import com.rdev.adfactory.Builder
import com.rdev.adfactory.listener.InterstitialAdsListener
import com.rdev.adfactory.listener.NativeAdsListener

import kotlinx.android.synthetic.main.activity_radio_play.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadioPlayActivity : AppCompatActivity() {

    companion object {
        /**
         * TAG serves as the log tag and also as the value of the pending-radio extra that onCreate
         * compares against, so renaming the class changes that marker.
         */
        val TAG: String = RadioPlayActivity::class.java.simpleName
        val EXTRA_RADIO_VO: String = "extra_radio_vo"
        /**
         * A null item is allowed here; onCreate then falls back to the service's current item.
         */
        fun openActivityNormal(act: Activity, vo: TubeLinkVo?) {
            val intent = Intent(act, RadioPlayActivity::class.java)
                .putExtra(EXTRA_RADIO_VO, vo)
            act.startActivity(intent)
            ComAni.openBottomToUpAnimation(act)
        }
        /**
         * Also marks the intent with PENDING_RADIO_EXTRA = TAG, which makes onCreate set
         * m_nPendingState to 2 so that closing starts BaseActivity before finishing.
         */
        fun openActivityWithRadioPending(act: Activity, vo: TubeLinkVo?) {
            val intent = Intent(act, RadioPlayActivity::class.java)
            intent.putExtra(EXTRA_RADIO_VO, vo)
            intent.putExtra(StartActivity.PENDING_RADIO_EXTRA, TAG)
            act.startActivity(intent)
            ComAni.openBottomToUpAnimation(act)
        }
    }

    /**
     * Keeps the seek bar and mute flag in step with volume changes made outside this screen, such
     * as with hardware keys. Registration happens in initReceiver and unregistration in onDestroy,
     * and these must stay paired because unregistering a receiver that is not registered throws.
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                doVolumeChanged()
            }
        }
        fun registerReceiver(context: Context) {
            val filterVolume = IntentFilter()
            filterVolume.addAction("android.media.VOLUME_CHANGED_ACTION")
            context.registerReceiver(this, filterVolume)
        }
        fun unregisterReceiver(context: Context) {
            context.unregisterReceiver(this)
        }
    }


    private lateinit var m_appSystem: MyApp
    /**
     * Filled from MyApp.playLink on an IO coroutine in initPlayingRadio, so it can still be empty
     * when a click arrives; the click handlers' bounds checks then return early.
     */
    internal val m_arrPlayRadio = TubeArray()
    /**
     * The item shown in the header. ChangeRadioDataReceiver replaces it with a copy, and
     * onSaveInstanceState saves it so it survives recreation.
     */
    internal var m_voRadio: TubeLinkVo? = null
    /**
     * Kept so onPlayStateChanged can cancel the loading spin before it sets a new icon.
     */
    private var m_ani: Animation? = null

    private var m_mgrAudio: AudioManager? = null
    private var m_rcVolume: VolumeReceiver? = null
    private var m_rcLike: LikeReceiver? = null
    private var m_rcPlayState: PlayStateReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null
    private var m_rcTheme: ThemeChangeReceiver? = null

    private var m_bStopState = true
    private var m_bAdLoadCompleted = false
    private var m_bDestroyed = false

    private var m_dlgStopTimer: SleepTimerDialog? = null
    private var m_dlgWait: WaitDialog? = null
    /**
     * Only onCreate sets this, and only realCloseActivity reads it.
     */
    private var m_nPendingState = 1         //2: opened with a pending radio
    private val m_mgrLinearLayout = LinearLayoutManager(this)

    /**
     * True when the ringer mode is anything other than normal; doVolumeChanged compares against
     * it.
     */
    private var m_bMute = false


    //for AD -----------------------------------------------------

    private var popupAds: AdsMgr? = null
    private var nativeAds: AdsMgr? = null


    /**
     * One listener is shared by every button set in initViewSetting and dispatches on view id.
     * Back goes through closeActivity so that the ad flow runs.
     */
    private val m_hOnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.v_llBack -> { closeActivity() }
            R.id.v_llAlarm -> { onBtnStopTimer() }
            R.id.v_llRadioBoxPlay -> { onBtnPlay() }
            R.id.v_llFav -> { onBtnFav() }
            R.id.v_llShare -> { ComDrawer.openSharePopup(this@RadioPlayActivity) }
            R.id.v_llRadioBoxPrev -> { onBtnPrev() }
            R.id.v_llRadioBoxNext -> { onBtnNext() }
            else -> { }
        }
    }
    /**
     * Only flips the local flag and broadcasts the item. The heart is redrawn when LikeReceiver
     * calls back into doFavoriteChanged.
     */
    private fun onBtnFav() {
        m_voRadio?.run {
            bFav = !bFav
            LikeReceiver.sendFavorite(this@RadioPlayActivity, this)
        }
    }
    /**
     * Does nothing when the item has no link, and BlockBtnTimer.sendTry rejects rapid repeat taps.
     * A missing service or state 2 starts playback and state 3 stops it; any other state, such as
     * 1 while loading, is ignored.
     */
    private fun onBtnPlay() {
        val strLink = m_voRadio?.strLink
        if (strLink.isNullOrEmpty()) return

        if (BlockBtnTimer.sendTry() == false) return

        //2: stopped, 3: playing
        var nState = PlayService.instance?.state
        if (nState == null || nState == 2) {
            PlayService.playRadioService(this@RadioPlayActivity)
        }
        else if (nState == 3) {
            PlayService.stopRadioService(this@RadioPlayActivity)
        }

    }
    /**
     * The new item comes back through ChangeRadioDataReceiver, which redraws the header.
     */
    private fun onBtnPrev() {
        PlayService.playPrevRadioService(this)
    }
    private fun onBtnNext() {
        PlayService.playNextRadioService(this)
    }
    private fun onBtnShare() {

    }
    /**
     * Any open sleep-timer dialog is dismissed before a new one is created, so only one is ever
     * shown; any result from it closes it.
     */
    private fun onBtnStopTimer() {
        if (BlockBtnTimer.sendTry() == false) return

        m_dlgStopTimer?.dismiss()
        m_dlgStopTimer = null

        var hOnTimerDialogListener = object : OnDialoglistener {override fun onDialogResult(dlg: BaseDialog, nRet: Int, nType: Int) { m_dlgStopTimer?.dismiss() } }
        m_dlgStopTimer = SleepTimerDialog(this@RadioPlayActivity)
        m_dlgStopTimer?.setOnDialogResult(hOnTimerDialogListener)
        m_dlgStopTimer?.show()
    }
    /**
     * Does not finish directly. readyPopupAd decides whether an interstitial comes first, and
     * every path ends in realCloseActivity.
     */
    private fun closeActivity() {
        readyPopupAd()
    }

    /**
     * List Interface
     */
    private val m_hOnFavClickListener = object : OnFavClickListener {
        override fun onFavClickListener(position: Int) {
            onListFavClicked(m_arrPlayRadio, position)
        }
    }
    /**
     * Positions outside the list are ignored. The list element's flag is flipped in place and then
     * broadcast, and doFavoriteChanged updates the header only if that element is the shown item.
     */
    private fun onListFavClicked(arrRadio: TubeArray, position: Int) {
        if (position < 0 || arrRadio.size <= position) return

        val voTube = arrRadio[position]
        voTube.bFav = !voTube.bFav
        LikeReceiver.sendFavorite(this@RadioPlayActivity, voTube)
    }
    private val m_hOnFavChangeListener = object : OnFavChangedListener {
        override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
            doFavoriteChanged(_vo)
        }
    }
    /**
     * Broadcasts for other items are skipped by comparing nAppLinkId. For example, favoriting list
     * row id 4 while id 9 is shown leaves the header heart unchanged.
     */
    private fun doFavoriteChanged(vo: TubeLinkVo) {
        m_voRadio?.run {
            if (nAppLinkId != vo.nAppLinkId) return

            if (bFav != vo.bFav) { bFav = vo.bFav }

            v_tvFav.setBackgroundResource(if (bFav) R.drawable.ic_like_on_large else R.drawable.ic_like_off_large)
        }

    }
    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener {
        override fun onChangeThemeListener(nCurTheme: Int) {
            onChangeTheme()
        }
    }
    /**
     * Restarts playback from the tapped position, using the page type stored in MyApp.
     */
    private val m_hOnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(nPosition: Int) {
            if (nPosition < 0 || m_arrPlayRadio.size <= nPosition) { return }
            PlayService.playRadioService(this@RadioPlayActivity, m_arrPlayRadio, nPosition, m_appSystem.m_nRadioPlayTypePage)
        }
    }
    /**
     * Runs when the service switches items. A copy is kept in m_voRadio and the matching row is
     * selected on IO. Title, icon and heart are then set on the main thread, and the isFinishing
     * check keeps views and Glide untouched once closing has begun.
     */
    private val m_hOnChangeRadioDataListener = object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
        override fun onChangeRadioData(_voRadio: TubeLinkVo) {
            m_voRadio = _voRadio.copy()
            //Invalid data: show a message and stop here.
            if (m_voRadio == null) {
                val strMsg =  resources.getString(R.string.wrong_access_message)
                ComEtc.showMyToast(this@RadioPlayActivity, strMsg)
                return
            }

            CoroutineScope(Dispatchers.IO).launch {
                //Find index and select index
                m_arrPlayRadio.getPositionAndSelect(_voRadio.nAppLinkId)

                //Update View
                withContext(Dispatchers.Main) {
                    if (isFinishing) return@withContext
                    v_tvTitle.text = _voRadio.deTitle
                    GlideApp.with(this@RadioPlayActivity).load(_voRadio.deIcon).error(R.mipmap.ic_launcher).into(v_ivIcon)
                    v_tvFav.setBackgroundResource(if (_voRadio.bFav) R.drawable.ic_like_on_large else R.drawable.ic_like_off_large)
                }
            }
        }
    }

    private val m_hOnRadioChangeListener = object : PlayStateReceiver.OnRadioChangeListener {
        // Any new state is applied whatever the id, whereas title changes are filtered by id in
        // onPlayTitleChanged.
        override fun onStateChanged(nAppLinkId: Int, nNewState: Int) { onPlayStateChanged(nNewState) }
        override fun onTitleChanged(nAppLinkId: Int, strTitle: String) { onPlayTitleChanged(nAppLinkId, strTitle) }
    }
    /**
     * Every outcome of the interstitial ends in realCloseActivity: a failure to load or show
     * closes at once, and so does a loaded ad that openPopupAd cannot show. onInterstitialOpend
     * does nothing, so the screen stays open until the ad is closed.
     */
    private val m_hOnPopupListener = object : InterstitialAdsListener {
        override fun onInterstitialOpend() { }
        override fun onInterstitialLoaded(strKey: String) {
            if (!openPopupAd()) { realCloseActivity() }
        }
        override fun onInterstitialFailToLoad(strMsg: String) { realCloseActivity() }
        override fun onInterstitialFailToShow(strMsg: String) { realCloseActivity() }
        override fun onInterstitialCauly() {
            // Records the time just as onInterstitialClose does, so the interval in readyPopupAd
            // counts from now.
            AdPrefs.writeLastPopupTime(this@RadioPlayActivity, ComTime.getCurrentTime())
            popupAds?.onDestroy()
            popupAds = null
            realCloseActivity()
        }
        override fun onInterstitialClose() {
            //광고다 닫혀지고 창을 닫는다.
            m_dlgWait?.closeDialog()
            // readyPopupAd compares this saved time against the interval on the next close.
            AdPrefs.writeLastPopupTime(this@RadioPlayActivity, ComTime.getCurrentTime())
            popupAds?.onDestroy()
            popupAds = null
            realCloseActivity()
        }
    }
    /**
     * The ad container is expanded to wrap_content and made visible only when an ad loads and the
     * activity is still alive. Exposure is reported after the ad is visible, and a load failure
     * hides the container.
     */
    private val m_hOnNativeListener = object : NativeAdsListener {
        override fun onNativeLoaded() {
            if (isDestroyed || isFinishing) return
            val params = v_liAd.layoutParams
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            v_liAd.layoutParams = params
            v_liAd.visibility = View.VISIBLE
            nativeAds?.sendNativeExposure()
        }
        override fun onNativeFailToLoad(reason: String) { v_liAd.visibility = View.GONE }
    }

    /**
     * Each receiver is created, given its listener and registered, and onDestroy unregisters each
     * of them.
     */
    private fun initReceiver() {
        m_rcLike = LikeReceiver()
        m_rcLike?.setOnFavChangeListener(m_hOnFavChangeListener)
        m_rcLike?.registerReceiver(this)

        m_rcVolume = VolumeReceiver()
        m_rcVolume?.registerReceiver(this)

        //---
        m_rcPlayState = PlayStateReceiver()
        m_rcPlayState?.setOnRadioChangeListener(m_hOnRadioChangeListener)
        m_rcPlayState?.registerReceiver(this)

        m_rcChangeRadioData = ChangeRadioDataReceiver()
        m_rcChangeRadioData?.setOnDataChangeListener(m_hOnChangeRadioDataListener)
        m_rcChangeRadioData?.registerReceiver(this)

        //---
        m_rcTheme = ThemeChangeReceiver()
        m_rcTheme?.registerReceiver(this)
        m_rcTheme?.setOnChangeThemeListener(m_hOnChangeThemeListener)
    }
    private fun initViewSetting() {
        v_llBack.setOnClickListener(m_hOnClickListener)
        v_llAlarm.setOnClickListener(m_hOnClickListener)
        v_llRadioBoxPlay.setOnClickListener(m_hOnClickListener)
        v_llFav.setOnClickListener(m_hOnClickListener)
        v_llShare.setOnClickListener(m_hOnClickListener)
        v_llRadioBoxPrev.setOnClickListener(m_hOnClickListener)
        v_llRadioBoxNext.setOnClickListener(m_hOnClickListener)
    }
    /**
     * When there is no service, state 2 (stopped) is assumed so the button shows play. The IO work
     * copies the play links and marks favorites from the database. The main-thread block then
     * fills the header from m_voRadio and selects its row, and any exception there is swallowed.
     */
    private fun initPlayingRadio() {
        var nState = PlayService.instance?.state
        if (nState == null) {
            nState = 2
        }

        onPlayStateChanged(nState)
        v_tvRadioBoxSubTitle.text = (PlayService.getCurSongTitle())

        CoroutineScope(Dispatchers.IO).launch {
            //1.Add Array
            m_arrPlayRadio.addAll(m_appSystem.playLink)

            //2. Check like DB
            FavoriteHelper.markFavorites(this@RadioPlayActivity, m_arrPlayRadio)

            withContext(Dispatchers.Main) {
                try {
                    var nFindPos: Int = -1
                    m_voRadio?.run {
                        v_tvFav.setBackgroundResource(if (bFav) R.drawable.ic_like_on_large else R.drawable.ic_like_off_large)
                        v_tvTitle.text = deTitle

                        if (!isFinishing) { GlideApp.with(this@RadioPlayActivity).load(deIcon).into(v_ivIcon) }

                        //Find the playing position and select it
                        nFindPos = m_arrPlayRadio.getPositionAndSelect(nAppLinkId)
                    }

                } catch(e: Exception) { }
            }

        }
    }

    /**
     * Receiver callback --------------------------------------------------------------
     */
    private fun onPlayStateChanged(nNewState: Int) {
        // Cancelling first keeps a previous loading spin from running under the new icon.
        m_ani?.cancel()
        m_ani = null

        val service = PlayService.instance
        // With no service instance the button shows play, whatever state was passed in.
        if (service == null) {
            v_ivRadioBoxPlay.setBackgroundResource(R.drawable.ic_play_large)
            return
        }

        //1: loading, 3: playing
        when(nNewState) {
            // State 1 shows the loading icon with a spin, 3 shows the stop icon, and every other
            // value shows play.
            1 -> {
                v_ivRadioBoxPlay.setBackgroundResource(R.drawable.ic_loading_large)
                m_ani = AnimationUtils.loadAnimation(this@RadioPlayActivity, R.anim.wait_dialog)
                v_ivRadioBoxPlay.startAnimation(m_ani)
            }
            3 -> { v_ivRadioBoxPlay.setBackgroundResource(R.drawable.ic_stop_large) }
            else -> { v_ivRadioBoxPlay.setBackgroundResource(R.drawable.ic_play_large) }
        }
    }
    /**
     * Only titles for the item the service is playing are applied; for example, a title for id 5
     * is dropped while getCurIdx returns 7. An empty title hides the subtitle but keeps its space,
     * because INVISIBLE is used rather than GONE.
     */
    private fun onPlayTitleChanged(nAppLinkId: Int, strTitle: String) {
        var nPlayId = PlayService.getCurIdx()
        if (nAppLinkId != nPlayId) return

        val strText = v_tvRadioBoxSubTitle.text.toString()
        if (strText != strTitle) {
            v_tvRadioBoxSubTitle.text = (strTitle)
        }

        v_tvRadioBoxSubTitle.visibility = if (strTitle.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
    /**
     * Checks whether the link still has characters after stripping characters at or below space
     * from both ends. nStIdx moves forward until it finds a non-blank character, then bCheck
     * switches the scan to moving nEdIdx backward. For "  ab " this gives nStIdx 2 and nEdIdx 3,
     * so the result is "ab" and true. For "   " or an empty string the range is empty and the
     * result is false.
     */
    private fun isLinkTrim(vo: TubeLinkVo?): Boolean {
        if (vo == null) return false

        val strData = vo.strLink
        var nStIdx: Int = 0
        var nEdIdx: Int = strData.length - 1
        var bCheck = false
        while(nStIdx <= nEdIdx) {
            val nIdx = if (!bCheck) nStIdx else nEdIdx
            val bValue = strData[nIdx].code <= ' '.code

            if (!bCheck) {
                if (!bValue) bCheck = true
                else nStIdx++
            } else {
                if (!bValue) {
                    break
                } else {
                    nEdIdx--
                }
            }
        }

        val strCheck = strData.subSequence(nStIdx, nEdIdx + 1)
        val nLen = strCheck.toString().length

        return nLen > 0
    }

    /**
     * Popup ad --------------------------------------------------------------
     */
    private fun readyPopupAd() {
        // The interval from AdsMobile is multiplied by 1000 before it is passed to
        // ComTime.isExpired. A non-positive interval, or a last popup time that has not yet
        // expired, closes the screen without an ad; only when both checks pass is an ad loaded.
        val nInterval = AdsMobile.getSpInterval() * 1000
        val lastTime = AdPrefs.readLastPopupTime(this@RadioPlayActivity)
        val bExpiration = ComTime.isExpired(lastTime, nInterval)

        if (nInterval <= 0) { realCloseActivity(); return }
        if (!bExpiration) { realCloseActivity(); return }

        //Loading
        loadPopupAd()
    }
    /**
     * A wait dialog is shown while the ad loads, and it is closed by onInterstitialClose or
     * realCloseActivity. m_hOnPopupListener carries the flow on from here.
     */
    private fun loadPopupAd() {
        m_dlgWait?.closeDialog()
        m_dlgWait = null

        m_dlgWait = WaitDialog(this, WaitDialog.WAIT_PROCESS)
        m_dlgWait?.show()

        val builder = Builder(this)
            .addXwLogMode(false)
            .addAdsPopupListener(m_hOnPopupListener)

        popupAds = AdsMobile.getAdsMgr(builder)
        popupAds?.loadInterstitial(AdsMobile.getPlayPopupData())
    }
    /**
     * Returns false when there is no manager or when showInterstitial throws, so the caller closes
     * the screen instead of leaving the wait dialog up.
     */
    private fun openPopupAd(): Boolean {
        try {
            popupAds ?: return false
            popupAds?.showInterstitial()
        } catch(e: java.lang.Exception) {
            return false
        }

        return true
    }
    /**
     * Passes four alternative native layouts and loads the ad into v_liAd; the result arrives in
     * m_hOnNativeListener.
     */
    private fun locateNativeAds() {
        val builder = Builder(this)
            .addXwLogMode(false)
            .addNativeLayout(R.layout.ad_native_admob_medium, R.layout.ad_native_cauly_medium, R.layout.ad_native_facebook_medium, R.layout.ad_native_wad_medium)
            .addAdsNativeListener(m_hOnNativeListener)

        nativeAds = AdsMobile.getAdsMgr(builder)
        nativeAds?.loadNative(v_liAd, AdsMobile.getPlayNativeData())
    }
    /**
     * The only place the screen finishes. It closes the wait dialog and, in the pending state,
     * starts BaseActivity with the same marker before finishing with the close animation.
     */
    private fun realCloseActivity() {
        m_dlgWait?.closeDialog()
        m_dlgWait = null

        //Now It is pending state? Open BaseActivity
        if (m_nPendingState == 2) {
            var intent = Intent(this, BaseActivity::class.java)
            intent.putExtra(StartActivity.PENDING_RADIO_EXTRA, TAG)
            startActivity(intent)
        }

        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    /**
     * Receiver callback --------------------------------------------------------------
     */
    private fun onChangeTheme() {
        //Set Main BackGround
        val nCurTheme = AppPrefs.readThemeCode(this@RadioPlayActivity)

        // The theme code stored in preferences is mapped through the factory to a play-screen
        // background; this runs at creation and on every theme broadcast.
        val theme = ThemeSuperFactory().createTheme(nCurTheme)
        v_conPlayContainer.setBackgroundResource(theme.playBackground)
    }
    /**
     * The seek bar range matches the STREAM_MUSIC maximum. Progress changes set the volume,
     * including the ones doVolumeChanged makes in code, which write the same volume back.
     */
    private fun initSeekBar() {
        //Set Volume SeekBar
        m_mgrAudio = (getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        val nCurVol = m_mgrAudio?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val nMax = m_mgrAudio?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0

        sbPlay.max = nMax
        sbPlay.progress = nCurVol
        sbPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, nProgress: Int, bFromUser: Boolean) { setVolume(nProgress) }
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }
            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })
    }
    /**
     * Returns early when there is no audio manager. Otherwise it refreshes m_bMute when the ringer
     * mode has changed, then moves the seek bar to the current music volume.
     */
    private fun doVolumeChanged() {
        Log.d(TAG, "doVolumeChanged()")
        val nEndMode = m_mgrAudio?.ringerMode ?: return
        val bEndMute = nEndMode != AudioManager.RINGER_MODE_NORMAL

        //For Mute
        if (m_bMute != bEndMute) { reloadMute() }

        //For volume
        m_mgrAudio?.getStreamVolume(AudioManager.STREAM_MUSIC)?.let { sbPlay.progress = it }
    }

    private fun reloadMute() {
        val nEndMode = m_mgrAudio?.ringerMode
        m_bMute = nEndMode == null || nEndMode != AudioManager.RINGER_MODE_NORMAL
    }

    /**
     * Activity Life Cycle ------------------------------------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display on while this screen is shown.
        val rootView = layoutInflater.inflate(R.layout.activity_radio_play, null)
        rootView.keepScreenOn = true
        setContentView(rootView)

        //Set App Object
        m_appSystem = (applicationContext as MyApp)

        //Recover data
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent. The extra is removed after it is read,
            // so m_voRadio and the saved state carry the item from then on.
            m_voRadio = savedInstanceState.getParcelable(EXTRA_RADIO_VO)
            savedInstanceState.remove(EXTRA_RADIO_VO)
        } else {
            m_voRadio = intent.getParcelableExtra(EXTRA_RADIO_VO)
            intent.removeExtra(EXTRA_RADIO_VO)
        }
        // With neither source present, the item the service is currently playing is shown, which
        // may still be null.
        if (m_voRadio == null) { m_voRadio = PlayService.instance?.playRadioInfo }

        //location set
        initViewSetting()

        //Set Broadcast Receiver
        initReceiver()

        // Must run after m_voRadio is resolved, because it reads m_voRadio to fill the header.
        initPlayingRadio()

        //Set Seek
        initSeekBar()

        //Mute
        reloadMute()

        //Ad locate
        locateNativeAds()

        onChangeTheme()

        //Opened with a pending radio?
        val strPending = intent.getStringExtra(StartActivity.PENDING_RADIO_EXTRA)
        // Only realCloseActivity reads this state.
        if (strPending == TAG) { m_nPendingState = 2 }
    }
    /**
     * Unregisters every receiver registered in initReceiver and releases both ad managers.
     */
    override fun onDestroy() {
        m_rcLike?.unregisterReceiver(this)
        m_rcVolume?.unregisterReceiver(this)
        m_rcPlayState?.unregisterReceiver(this)
        m_rcPlayState = null
        m_rcTheme?.unregisterReceiver(this)
        m_rcChangeRadioData?.unregisterReceiver(this)

        popupAds?.onDestroy()
        popupAds = null
        nativeAds?.onDestroy()
        m_bAdLoadCompleted = false
        m_bDestroyed = true
        super.onDestroy()
    }
    override fun onStop() {
        super.onStop()
        m_bStopState = true
    }
    override fun onPause() {
        super.onPause()
        popupAds?.onPause()
        nativeAds?.onPause()
    }
    override fun onResume() {
        super.onResume()
        m_bStopState = false
        popupAds?.onResume()
        nativeAds?.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back when the activity is recreated.
        outState.putParcelable(EXTRA_RADIO_VO, m_voRadio)
    }
    /**
     * Back goes through the same ad-gated close as the back button.
     */
    override fun onBackPressed() {
        closeActivity()
    }



    /**
     * Normal song method
     */
    internal fun setVolume(volume: Int) {
        // Flags of 0 set the volume without showing the system volume UI or playing a sound.
        m_mgrAudio?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }
}
