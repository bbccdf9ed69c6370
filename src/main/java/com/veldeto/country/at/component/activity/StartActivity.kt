/*
 * Runs the splash screen: it loads startup settings from the server, may show a start interstitial
 * ad, refreshes the stored link and group lists, then opens the main screen or the radio player.
 * onCreate reads a pending mode from the intent. Mode 1 first stores the advertising id on an IO
 * coroutine and then calls retroAppRun; other modes call retroAppRun at once. retroAppRun passes
 * the answer to parseLoginJson, which stores settings and may stop at a version dialog; otherwise
 * startLoadTasks starts ad setup and the list requests. Callbacks set shared boolean flags, and
 * TimerHandler messages poll those flags until the next screen can open.
 */
package com.veldeto.country.at.component.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComApp
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComFile
import com.veldeto.country.at.common.ComJob
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.CountryHelper
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.db.helper.GroupHelper
import com.veldeto.country.at.data.db.helper.LinkHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.data.model.vodata.FavoriteVo
import com.veldeto.country.at.data.model.vodata.TubeGroupVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.data.model.vonet.NetResAppRun
import com.veldeto.country.at.data.model.vonet.NetResCountryInfo
import com.veldeto.country.at.data.model.vonet.RetroFieldVo
import com.veldeto.country.at.global.AppConfig
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.ZkLog
import com.veldeto.country.at.old.DbFavorite
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AdPrefs
import com.veldeto.country.at.shared.AppPrefs
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.rdev.adfactory.AdsMgr
import com.rdev.adfactory.AdsMobile
import com.rdev.adfactory.Builder
import com.rdev.adfactory.etc.EnumAdsState
import com.rdev.adfactory.listener.InterstitialAdsListener
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartActivity : AppCompatActivity() {

    // Message ids: 1 = main ready, 2 = radio ready, 3 = force move
    inner class TimerHandler : Handler() {
        /**
         * Messages 1 and 2 call try methods that re-post themselves until their flags are ready.
         * Message 3 is a single check posted by adCloseTimer. It needs no closed or failed popup,
         * only that the popup never opened, so it can move on while tryOpenMainActivity is still
         * waiting.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> tryOpenMainActivity()
                2 -> tryOpenRadioActivity()
                // Example: the ad is still loading when the ad run time ends, so adCloseTimer
                // posts this message for 30 s later. If by then both tasks are done, no popup
                // opened or failed, and no dialog or permission request is pending, the main
                // screen opens.
                3 -> if (!m_bAdPopupLoadFail && m_bListTaskCompleted
                    && m_bLoginTaskCompleted && !m_bAdPopupOpend
                    && !m_bDlgErrOpen && !m_bRequestingPermission && m_bStartPopupDone
                ) openRealMainActivity()
            }
        }

        fun sendMainDelayMessage(nDelay: Long) {
            // Removing before sending keeps at most one pending message per id, so repeated calls
            // reschedule the check rather than stacking it; the other two senders follow the same
            // rule.
            removeMessages(1)
            sendEmptyMessageDelayed(1, nDelay)
        }

        fun sendRadioDelayMessage(nDelay: Long) {
            removeMessages(2)
            sendEmptyMessageDelayed(2, nDelay)
        }

        fun sendForceMoveMessage(nDelay: Long) {
            removeMessages(3)
            sendEmptyMessageDelayed(3, nDelay)
        }

        fun onDestroy() {
            removeMessages(1)
            removeMessages(2)
            // removeCallbacksAndMessages(null) drops every pending message, including id 3, so no
            // scheduled check can open a screen after this.
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * Set to null in onDestroy, which turns every later ?. call on it into a no-op.
     */
    private var m_hTimeHandler: TimerHandler? = null
    /**
     * Becomes true only in startLoadTasks, after the server settings are stored and the version
     * checks have passed.
     */
    private var m_bLoginTaskCompleted = false
    /**
     * Means the list step has ended, not that it succeeded: it is also set after a bad answer, an
     * unchanged list or a failed request.
     */
    var m_bListTaskCompleted = false
    /**
     * Set by the listener when the interstitial opens; adCloseTimer and message 3 read it.
     */
    private var m_bAdPopupOpend = false
    /**
     * Together with m_bAdPopupLoadFail, this is one of the two end states that tryOpenMainActivity
     * waits for once the popup phase is done.
     */
    private var m_bAdPopupClosed = false
    /**
     * Set once a dialog is shown and never cleared, because the dialog's only button finishes the
     * activity. It stops a second error dialog and blocks message 3.
     */
    private var m_bDlgErrOpen = false

    /**
     * True from requestPermission until onRequestPermissionsResult; while it is set, the main
     * screen is not opened.
     */
    private var m_bRequestingPermission = false
    private var m_bAdPopupUse = false
    /**
     * Set when the popup fails to load or show, or when there is no start popup data. Once set,
     * tryOpenMainActivity stops waiting for a close.
     */
    private var m_bAdPopupLoadFail = false
    /**
     * Created only in loadPopupAd; until then onResume and onDestroy skip it.
     */
    private var m_ads: AdsMgr? = null
    /**
     * Filled by parseLinkList, which clears both lists first, and then written to the DB by
     * updateDB.
     */
    var m_arrWhole = TubeArray()
    var m_arrGroup = TubeGroupArray()
    /**
     * Read from the intent in onCreate. Mode 1 leads to the main screen and mode 2 to the radio
     * player.
     */
    private var m_nPendingMode: Int = 1

    /**
     * Marks the end of the start-popup phase. It is set when the ad loads (before it is shown),
     * fails, has no data, or ad setup fails, and on the paths that skip the popup. It is also set
     * when the ad run time ends with no popup open. Only the main-screen path checks it.
     */
    private var m_bStartPopupDone = false
    /**
     * Every callback except onInterstitialOpend writes the current time as the last popup time.
     * onInterstitialLoaded marks the phase done and shows the ad at once, so polling then
     * continues every 300 ms until the ad closes or fails.
     */
    private val m_hOnPopupListener: InterstitialAdsListener =
        object : InterstitialAdsListener {
            override fun onInterstitialOpend() {
                m_bAdPopupOpend = true
            }

            override fun onInterstitialClose() {
                m_bAdPopupClosed = true
                AdPrefs.writeLastPopupTime(this@StartActivity, ComTime.currentTime)
            }

            override fun onInterstitialCauly() {
                AdPrefs.writeLastPopupTime(this@StartActivity, ComTime.currentTime)
            }

            override fun onInterstitialFailToLoad(strMsg: String) {
                m_bAdPopupLoadFail = true
                AdPrefs.writeLastPopupTime(this@StartActivity, ComTime.currentTime)
                m_bStartPopupDone = true
            }

            override fun onInterstitialFailToShow(strMsg: String) {
                m_bAdPopupLoadFail = true
                AdPrefs.writeLastPopupTime(this@StartActivity, ComTime.currentTime)
                m_bStartPopupDone = true
            }

            override fun onInterstitialLoaded(strKey: String) {
                m_bStartPopupDone = true
                m_ads?.showInterstitial()
            }
        }

    /**
     * The view keeps the screen on while waiting. initApp runs first so the directories exist
     * before any download, and the handler is created before any message is posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_start, null)
        view.keepScreenOn = true
        setContentView(view)
        initApp(this)
        ComEtc.isCheckFirstAppRun(this)
        m_nPendingMode = ComEtc.getPendingMode(intent)
        m_hTimeHandler = TimerHandler()
        if (m_nPendingMode == 1) {
            // The first check comes after 2000 ms, so the splash stays at least 2 s even if all
            // tasks finish sooner. After that, checks re-post with no delay until the flags are
            // ready.
            m_hTimeHandler?.sendMainDelayMessage(2000)
        } else if (m_nPendingMode == 2) {
            m_hTimeHandler?.sendRadioDelayMessage(0)
        }
        // In mode 1, retroAppRun waits until the advertising id is stored, so initAds can read it
        // later. The radio mode does not set up ads and skips this step.
        if (m_nPendingMode != 1) {
            retroAppRun()
        } else {
            val dm = resources.displayMetrics
            println(dm.densityDpi)
            CoroutineScope(Dispatchers.IO).launch {
                var aid: AdvertisingIdClient.Info
                // Each failure stores a label string instead of an id, so a value is always
                // written. initAds prefers this value over the user key.
                val adIDStr = try {
                    aid = AdvertisingIdClient.getAdvertisingIdInfo(this@StartActivity.applicationContext)
                    "${aid.id}"
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                    "GooglePlayServicesNotAvailableException"
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                    "GooglePlayServicesRepairableException"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "Exception"
                }

                AdPrefs.writeEncGoogleAid(this@StartActivity, adIDStr)

                // The network call and any dialog it opens start from the main thread.
                withContext(Dispatchers.Main) {
                    retroAppRun()
                }
            }
        }

    }

    override fun onDestroy() {
        // The handler is cleared before the ads manager and super, so no pending check runs during
        // teardown.
        m_hTimeHandler?.onDestroy()
        m_hTimeHandler = null
        m_ads?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        m_ads?.onResume()
    }

    /**
     * A missing body or a transport failure shows network_error. res_code 9001 shows the server's
     * res_msg, or network_error when that is null. Any other answer goes to parseLoginJson, which
     * handles other non-zero codes.
     */
    internal fun retroAppRun() {
        NetRetrofit.appRun(this, object : Callback<NetResAppRun> {
            override fun onResponse(call: Call<NetResAppRun>, response: Response<NetResAppRun>) {
                if (response.body() == null) {
                    openErrorDlg(resources.getString(R.string.network_error))
                    return
                }
                if (response.body()?.res_code == 9001) {
                    val strMsg = response.body()?.res_msg ?: resources.getString(R.string.network_error)
                    openErrorDlg(strMsg)
                    return
                }
                if (response.body() != null) {
                    parseLoginJson(response.body()!!)
                }
            }

            override fun onFailure(call: Call<NetResAppRun>, t: Throwable) {
                openErrorDlg(resources.getString(R.string.network_error))
            }
        })
    }

    private fun parseLoginJson(item: NetResAppRun) {
        try {
            // Any non-zero res_code other than 9001 shows the server message and stops here, so
            // neither task flag is ever set.
            if (item.res_code != 0) {
                openErrorDlg(item.res_msg)
                return
            }
            // All settings are written before the version checks, so they are saved even when a
            // version dialog stops the start.
            AppPrefs.writeEnableReviewPopup(this, item.review == 1)
            AppPrefs.writePopupVerCode(this, item.pop_ver_code)
            AppPrefs.writeUserKey(this, ComEncrypt.decodeText(item.user_key))
            AppPrefs.writeAppVersionCode(this, item.app_ver_code)
            AppPrefs.writeAppVersionName(this, item.app_ver_name)
            AppPrefs.writeMarketUrl(this, item.market_url)
            AppPrefs.writeTubeUrl(this, item.val1)
            AppPrefs.writeDefaultPlayerType(this, item.dpmode)
            AppPrefs.writeServiceKey(this, item.service_key)
            AppPrefs.writeSnapshotKey(this, item.snkey)
            AppPrefs.writeCommServiceKey(this, item.cm_service_key)
            AppPrefs.writePhotoServiceKey(this, item.ph_service_key)
            AppPrefs.writeLoginKey(this, item.login_key)
            AppPrefs.writeLoginType(this, item.login_type)
            AppPrefs.writeLoginState(this, item.login_type != 0)
            AppPrefs.writeDozUrl(this, item.doz)
            AppPrefs.writeDozState(this, item.doz_mode == 1)
            AppPrefs.writeServiceState(this, item.service_state)

            val arrAdType = ComEtc.parseAdTypeString(ComEncrypt.decodeText(item.sp_type))
            AdPrefs.writeAdType(this, arrAdType)
            // The stored interval is 1000 times the received value; for example, 60 becomes 60000.
            AdPrefs.writePopupAdInterval(this, item.sp_pitv * 1000)
            AdPrefs.writeRunMode(this, item.rmode)
            AdPrefs.writeAdsID(this, item.ad_id)
            AdPrefs.writeAdsMainBannerKey(this, item.main_banner)
            AdPrefs.writeAdsETCBannerKey(this, item.etc_banner)
            AdPrefs.writeAdsStartPopupKey(this, item.start_popup)
            AdPrefs.writeAdsETCPopupKey(this, item.sub_popup)
            AdPrefs.writeAdsETCNativeKey(this, item.etc_banner)
            AdPrefs.writeAdsExitNativeKey(this, item.exit_native)
            AdPrefs.writeAdsListKey(this, item.list_native)
            AdPrefs.writeXwAdsKey(this, item.ad_key)

            // Below the minimum version, a dialog that cannot be cancelled is shown and
            // startLoadTasks never runs, so no next screen opens.
            if (ComApp.getAppVersionNo(this) < item.min_ver_code) {
                openLowVersionDlg()
                return
            }

            // If the new-version dialog is shown, this returns before ads and list loading. Cancel
            // then starts them.
            if (ComApp.getAppVersionNo(this) < item.app_ver_code) {
                val bShow = openNewVersionDlg(item.app_ver_code)
                if (bShow) return
            }
        } catch (e: Exception) {
            // Any exception thrown while decoding, storing or checking versions shows
            // communicate_error instead of continuing.
            val strMsg = resources.getString(R.string.communicate_error)
            openErrorDlg(strMsg)
            return
        }
        startLoadTasks()
    }

    /**
     * Reached from parseLoginJson or from the cancel button of the new-version dialog. Ads are set
     * up only in mode 1. A service state of 1 skips the country-info request and asks for the list
     * directly.
     */
    private fun startLoadTasks() {
        if (m_nPendingMode == 1) {
            initAds()
        }
        m_bLoginTaskCompleted = true
        if (AppPrefs.readServiceState(this) == 1) {
            retroTubeGetList()
        } else {
            retroGetCountryInfo()
        }
    }

    /**
     * Only res_code 0 leads on to the flag downloads and the list request. A missing body or
     * another code shows communicate_error, and a transport failure shows network_error.
     */
    private fun retroGetCountryInfo() {
        NetRetrofit.getCountryInfo(this, object : Callback<NetResCountryInfo> {
            override fun onResponse(call: Call<NetResCountryInfo>, response: Response<NetResCountryInfo>) {
                var bOkay = false
                if (response.body() != null && response.body()?.res_code != null &&
                    response.body()?.res_code == 0
                ) bOkay = true
                if (bOkay) {
                    // Nothing waits for this coroutine. The list flag does not depend on it, so
                    // the next screen can open before every flag icon has been downloaded.
                    CoroutineScope(Dispatchers.IO).launch {
                        var bOkay = false
                        if (response.body() != null && response.body()?.res_code != null &&
                            response.body()?.res_code == 0
                        ) bOkay = true
                        if (bOkay) {
                            val arrCountryItem = response.body()!!.arrCountry
                            // The country table is reset before any icon downloads. Each icon is
                            // then deleted and downloaded again to the path derived from its
                            // country value.
                            CountryHelper.resetData(this@StartActivity, arrCountryItem)
                            for (i in arrCountryItem.indices) {
                                val item = arrCountryItem[i]
                                val strDstFilePath = ComFile.getIconFilePath(this@StartActivity,
                                    item.country)
                                ComFile.deleteFile(strDstFilePath)
                                ComFile.httpDownloadFile(item.flag_url, strDstFilePath)
                            }
                        }
                    }
                    // Called right after launching the flag downloads, so the list request runs
                    // alongside them instead of waiting. On a non-zero res_code nothing further is
                    // requested and the error dialog ends the start.
                    retroTubeGetList()
                } else openErrorDlg(resources.getString(R.string.communicate_error))
            }

            override fun onFailure(call: Call<NetResCountryInfo>, t: Throwable) {
                openErrorDlg(resources.getString(R.string.network_error))
            }
        })
    }

    private fun retroTubeGetList() {
        val item = RetroFieldVo()
        item.basicDefault(this)
        val key = AppPrefs.readListUpdateKey(this)
        if (key != null) item.updateKey = key

        // The key written by the last successful parseLinkList is sent. An answer with update 0
        // keeps the stored list.
        NetRetrofit.getDataList(this, AppPrefs.readListUpdateKey(this) ?: "", object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.body() != null) {
                    // The body is turned into text on the main thread, and parsing happens on the
                    // IO coroutine.
                    val strRetJSON = response.body().toString()
                    CoroutineScope(Dispatchers.IO).launch {
                        var bOkay = false
                        var strListUrl = ""
                        try {
                            // Three things are needed to go on: res_code must be 0, update must be
                            // non-zero, and all four keys must be present (a missing key throws
                            // and clears bOkay). The group flag is written before list_url is
                            // read, so it changes even when update is 0. Example: res_code 0,
                            // update 0, group 1 turns group use on and keeps the stored list.
                            val rootObj = JSONObject(strRetJSON)
                            val nRetCode = rootObj.getInt("res_code")
                            if (nRetCode == 0) bOkay = true
                            val nNeedUpdate = rootObj.getInt("update")
                            if (nNeedUpdate == 0) bOkay = false
                            val nUseGroup = rootObj.getInt("group")
                            (applicationContext as MyApp).m_bGroupUse = nUseGroup == 1
                            strListUrl = rootObj.getString("list_url")
                        } catch (e: Exception) {
                            bOkay = false
                        }

                        if (!bOkay) {
                            m_bListTaskCompleted = true
                            return@launch
                        }

                        // The decoded list_url is downloaded as a zip to the temp file rlist. The
                        // zip is unpacked to a string and the temp file is deleted.
                        val strTmpPath = ComFile.getTempFilePath(this@StartActivity, "rlist")
                        ComFile.deleteFile(strTmpPath)
                        ComFile.httpDownloadFile(ComEncrypt.decodeText(strListUrl), strTmpPath)

                        val strJson = ComFile.unZipToString(strTmpPath)
                        ComFile.deleteFile(strTmpPath)
                        // The DB is rewritten only when the whole list parses; otherwise the
                        // stored data stays as it was.
                        if (parseLinkList(this@StartActivity, m_arrWhole, m_arrGroup, strJson))
                            updateDB(this@StartActivity, m_arrWhole, m_arrGroup)
                        // Set only after the DB has been reset (or kept, when the list did not
                        // parse), so the next screen reads the new list.
                        m_bListTaskCompleted = true
                    }
                } else m_bListTaskCompleted = true
            }

            // On failure a toast is shown, and the start goes on with the stored list, as after a
            // bad answer.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // On failure a toast is shown and the start goes on with the stored list, just as
                // after a bad answer.
                ComEtc.showMyToast(this@StartActivity, R.string.error_toast)
                m_bListTaskCompleted = true
            }
        })
    }

    private fun closeAdCloseTimer() {
        adCloseTimer.removeMessages(0)
    }

    /**
     * Posted by loadPopupAd after the stored ad run time. If the popup has not opened by then, it
     * ends the popup phase and schedules message 3 for 30 s later. If the popup has opened, it
     * does nothing and the close callback decides when to move on.
     */
    private val adCloseTimer: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (!m_bAdPopupOpend) {
                m_bStartPopupDone = true
                m_hTimeHandler?.sendForceMoveMessage(30000)
            }
            closeAdCloseTimer()
        }
    }

    /**
     * The google ads id passed on is the stored advertising-id string, or the user key when none
     * is stored. The filter flag becomes true once readDenyUnityPermissionCount reaches 2.
     */
    private fun initAds() {
        val userKey: String = AppPrefs.readUserKey(this) ?: ""
        val googleAid: String? = AdPrefs.readEncGoogleAid(this)
        val versionCode = ComApp.getAppVersionNo(this)
        val builder = AdsMobile.SettingBuilder(this)
            .addHomeUrl(AppConfig.XW_INTEGRATION_ADS_URL)
            .addAppKey("YOUR_APP_KEY")
            .addUserKey(AppPrefs.readUserKey(this) ?: "")
            .addAppVersion(ComApp.getAppVersionNo(this))
            .addAdmobConfiguration(RequestConfiguration.Builder().build())
            .addGoogleAdsId(googleAid ?: userKey)
            .addFilterUnity(AdPrefs.readDenyUnityPermissionCount(this) >= 2)
            .setInitializedCallback(object : AdsMobile.OnAdsMobileInitialized {
                // On SUCCESS with no permission list, the popup loads. Otherwise only permissions
                // not yet granted are requested. When none are missing, the popup loads only if
                // AdsMobile.spLocation is 2; any other value ends the popup phase with no ad.
                override fun onAdsMobileAdsInitializedListener(state: EnumAdsState, listPermission: Set<String>?) {
                    if (state == EnumAdsState.SUCCESS) {
                        val listNeedPermission = arrayListOf<String>()
                        if (listPermission == null) {
                            loadPopupAd()
                        } else {
                            for (permission in listPermission) {
                                if (ContextCompat.checkSelfPermission(this@StartActivity, permission) != PackageManager.PERMISSION_GRANTED
                                ) listNeedPermission.add(permission)
                            }
                            if (listNeedPermission.isNotEmpty()) {
                                requestPermission(listNeedPermission.toTypedArray())
                            } else if (AdsMobile.spLocation == 2) {
                                loadPopupAd()
                            } else {
                                // As after a granted request: no start popup here.
                                m_bStartPopupDone = true
                            }
                        }
                    } else {
                        // Setup failure ends the popup phase and writes 0 as the last popup time,
                        // unlike the listener callbacks, which write the current time.
                        m_bStartPopupDone = true
                        AdPrefs.writeLastPopupTime(this@StartActivity, 0L)
                    }
                }
            })

        AdsMobile.initialized(builder)
    }

    /**
     * m_ads is created with the shared listener, so the load result arrives through
     * m_hOnPopupListener.
     */
    private fun loadPopupAd() {
        val builder = Builder(this)
            .addAdsPopupListener(m_hOnPopupListener)
            .addXwLogMode(false)
            .addTestDevice("DE1AE3D9C1BE91B4D42843E707E629DC")

        m_ads = AdsMobile.getAdsMgr(builder)
        // Empty start popup data counts as a load failure, so the main screen opens without
        // waiting for a close.
        if (!AdsMobile.startPopupData.isEmpty()) {
            m_ads?.loadInterstitial(AdsMobile.startPopupData)
            val nRunTime = AdPrefs.readAdRunTime(this)
            // A run time of 0 or less starts no timer. The popup phase then ends only through a
            // listener callback.
            if (nRunTime > 0) {
                adCloseTimer.sendEmptyMessageDelayed(0, nRunTime.toLong())
            }
        } else {
            m_bAdPopupLoadFail = true
            m_bStartPopupDone = true
        }
    }

    private fun tryOpenMainActivity() {
        // Outside mode 1 a stray message 1 does nothing.
        if (m_nPendingMode != 1) return
        if (m_bLoginTaskCompleted && m_bListTaskCompleted && !m_bRequestingPermission && m_bStartPopupDone) {
            // Ready but with the popup neither closed nor failed, for example still showing, means
            // polling every 300 ms. Not ready means re-posting with no delay.
            if (m_bAdPopupLoadFail || m_bAdPopupClosed) openRealMainActivity() else {
                m_hTimeHandler?.sendMainDelayMessage(300L)
            }
        } else {
            m_hTimeHandler?.sendMainDelayMessage(0)
        }
    }

    private fun tryOpenRadioActivity() {
        // Only the two task flags matter here; ads and permissions are never checked. The check
        // re-runs every 500 ms until both are set.
        if (m_bLoginTaskCompleted && m_bListTaskCompleted) openRealRadioPlayActivity() else m_hTimeHandler?.sendRadioDelayMessage(500L)
    }

    private fun openErrorDlg(msg: String?) {
        // Ignored while finishing or when a dialog is already open, so only the first error is
        // shown. The dialog cannot be cancelled, and its button finishes the activity.
        if (isFinishing) return
        if (m_bDlgErrOpen) return
        val dlg = AlertDialog.Builder(this)
        dlg.setMessage(msg)
        dlg.setPositiveButton(R.string.button_exit) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        dlg.setCancelable(false)
        dlg.create().show()
        m_bDlgErrOpen = true
    }

    private fun openLowVersionDlg() {
        // Cannot be cancelled. The update button opens the stored market URL and finishes the
        // activity.
        val dlg = AlertDialog.Builder(this)
        dlg.setMessage(resources.getString(R.string.update_message_low))
        dlg.setPositiveButton(R.string.button_update) { dialog, _ ->
            dialog.dismiss()
            val str: String = AppPrefs.readMarketUrl(this@StartActivity) ?: return@setPositiveButton
            ComEtc.openUrl(this@StartActivity, str)
            finish()
        }
        dlg.setCancelable(false)
        dlg.create().show()
    }

    /**
     * Returns false, so loading goes on, when the same version code was announced within the last
     * 7 days and the stored popup version code is at most the stored app version code. Example:
     * version 42 was shown three days ago and the popup code is 40, so no dialog appears. With a
     * popup code of 43, the dialog appears on every start.
     */
    private fun openNewVersionDlg(newCode: Int): Boolean {
        var lastNew = AppPrefs.readLastNewVersionPopup(this)
        var lastPopupTime = AppPrefs.readLastNewVersionPopupTime(this)
        val curTime: Long = ComTime.getLocalTime()
        if (lastNew == newCode) {
            // 604800000 ms = 7 days
            if (lastPopupTime >= curTime - 604800000L
                && AppPrefs.readPopupVerCode(this) <= AppPrefs.readAppVersionCode(this)
            ) return false
        }
        // The version code and time are recorded before the dialog is shown, so the 7-day window
        // starts now whichever button is pressed.
        lastNew = newCode
        lastPopupTime = curTime
        AppPrefs.writeLastNewVersionPopup(this, lastNew)
        AppPrefs.writeLastNewVersionPopupTime(this, lastPopupTime)
        val dlg = AlertDialog.Builder(this)
        dlg.setMessage(resources.getString(R.string.update_message_new))
        dlg.setNegativeButton(R.string.button_cancel) { dialog, _ ->
            startLoadTasks()
            dialog.dismiss()
        }
        dlg.setPositiveButton(R.string.button_update) { _, _ ->
            val str: String = AppPrefs.readMarketUrl(this@StartActivity) ?: run {
                val strMsg = resources.getString(R.string.error_toast)
                ComEtc.showMyToast(this@StartActivity, strMsg)
                return@setPositiveButton
            }
            ComEtc.openUrl(this@StartActivity, str)
            finish()
        }
        dlg.setCancelable(false)
        dlg.create().show()
        return true
    }

    /**
     * Pending messages are cleared before finishing, so a queued check cannot open the screen a
     * second time.
     */
    private fun openRealMainActivity() {
        BaseActivity.openMainActivity(this)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        m_hTimeHandler?.onDestroy()
        finish()
    }

    private fun openRealRadioPlayActivity() {
        // The info is null when PlayService has no instance, and it is passed on as is.
        val info = PlayService.getInstance()?.playRadioInfo
        RadioPlayActivity.openActivityWithRadioPending(this, info)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        m_hTimeHandler?.onDestroy()
        finish()
    }

    private fun initApp(context: Context) {
        ComJob.checkJobSchedule(context)
        // The icon, temp and gallery directories are created here, before retroGetCountryInfo and
        // retroTubeGetList write files into them.
        ComFile.makeIconDir(this)
        ComFile.makeTempDir(this)
        ComFile.makeGalleryDir(this)
        FirebaseApp.initializeApp(this)
    }

    private fun requestPermission(permissions: Array<String>) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_NEED_ADS_PERMISSION_CODE)
        // While this flag is set, tryOpenMainActivity keeps waiting, until
        // onRequestPermissionsResult clears it.
        m_bRequestingPermission = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_NEED_ADS_PERMISSION_CODE) {
            // An empty grantResults counts as all granted, because 0 equals the size.
            var grantedCount = 0
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) grantedCount++
            }
            m_bRequestingPermission = false
            if (grantedCount == grantResults.size) {
                // When all are granted, AdsMobile.spLocation 2 loads the popup. Any other value
                // ends the popup phase, resets the deny count to 0 and returns without calling
                // super.
                if (AdsMobile.spLocation == 2) loadPopupAd() else {
                    m_bStartPopupDone = true
                    AdPrefs.writeDenyUnityPermissionCount(this, 0)
                    return
                }
            } else {
                // Any denial raises the deny count and closes the app. Example: a second denial
                // makes the count 2, so the next initAds passes true to addFilterUnity.
                AdPrefs.writeDenyUnityPermissionCount(this, AdPrefs.readDenyUnityPermissionCount(this) + 1)
                finish()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        internal val TAG = StartActivity::class.java.simpleName
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to requestPermission.
         */
        const val REQUEST_NEED_ADS_PERMISSION_CODE = 1001
        internal val PENDING_RADIO_EXTRA = "pending_radio_extra"

        /**
         * When radio.db exists in the databases directory, each old favorite whose seq matches a
         * new link's cid is saved as a favorite. It keeps the old send flag and order, and then
         * radio.db is deleted so this runs only once. Every matching link produces a favorite.
         * Both tables are then replaced with the new lists.
         */
        internal fun updateDB(
            activity: StartActivity,
            arrAllList: TubeArray,
            arrGroup: TubeGroupArray,
        ) {
            // The parent of the path for a name in the databases directory is that directory
            // itself, where radio.db is looked for.
            val strSrcFilePath = activity.getDatabasePath("tmp").parent
            val strSrcFileName = strSrcFilePath + "/radio.db"
            val srcFile = File(strSrcFileName)
            if (srcFile.exists()) {
                val before = DbFavorite.getFavoriteList(activity)
                for (item in before) {
                    for (voLink in arrAllList) if (item.seq == voLink.cid) {
                        val newFav: FavoriteVo = FavoriteHelper.convertLinkToFavorite(voLink)
                        newFav.nFav = 1
                        newFav.nFavSend = item.fav_send
                        newFav.nOrd = item.ord
                        FavoriteHelper.changeFavorite(activity, newFav, true, false)
                    }
                }

                activity.deleteDatabase("radio.db")
            }
            LinkHelper.resetData(activity, arrAllList)
            /// 그룹 DB 업데이트
            GroupHelper.resetData(activity, arrGroup)
        }

        /**
         * Both lists are cleared first. On an exception it logs and returns false: the lists may
         * be partly filled and the update key stays unchanged.
         */
        internal fun parseLinkList(
            activity: StartActivity,
            arrLink: TubeArray,
            arrGroup: TubeGroupArray,
            jsonText: String,
        ): Boolean {
            arrLink.clear()
            arrGroup.clear()
            var updateKey = ""
            try {
                val json = JSONObject(jsonText)
                val versionCode = ComApp.getAppVersionNo(activity)
                updateKey = json.getString("ukey")
                val arrGroupJson = json.getJSONArray("grp")
                for (i in 0 until arrGroupJson.length()) {
                    val item = arrGroupJson.getJSONObject(i)
                    val group = TubeGroupVo()
                    val minVersion = item.getInt("min")
                    val maxVersion = item.getInt("max")
                    // && binds tighter than ||. An entry is skipped when min is above the app
                    // version, or when max is positive and the version is above max. A max of 0
                    // means no upper limit. Example: at version 120, min 100 with max 0 is kept,
                    // while max 110 is skipped.
                    if (minVersion > versionCode || maxVersion > 0 && versionCode > maxVersion) continue
                    group.nGroupId = item.getInt("id")
                    group.strGroupName = item.getString("name")
                    group.strGkey = item.getString("gkey")
                    group.strSortKey = item.getString("skey")
                    group.nShowMode = item.getInt("smode")
                    arrGroup.add(group)
                }
                val arrLinkJson = json.getJSONArray("list")
                for (i in 0 until arrLinkJson.length()) {
                    val item = arrLinkJson.getJSONObject(i)
                    val tubeLinkVo = TubeLinkVo()
                    val minVersion = item.getInt("min")
                    val maxVersion = item.getInt("max")
                    if (minVersion > versionCode || maxVersion > 0 && versionCode > maxVersion) continue
                    tubeLinkVo.nAppLinkId = item.getInt("id")
                    tubeLinkVo.nGroupId = item.getInt("grp")
                    tubeLinkVo.nLinkId = item.getInt("ld")
                    tubeLinkVo.strTitle = item.getString("title")
                    tubeLinkVo.strDescription = item.getString("stitle")
                    tubeLinkVo.strLink = item.getString("link")
                    tubeLinkVo.strIcon = item.getString("icon_url")
                    tubeLinkVo.strGenre = item.getString("genre")
                    tubeLinkVo.nPlayType = item.getInt("ptype")
                    tubeLinkVo.nPlayMode = item.getInt("pmode")
                    tubeLinkVo.nRadioType = item.getInt("rtype")
                    tubeLinkVo.nScore = item.getInt("score")
                    tubeLinkVo.nNew = item.getInt("new")
                    tubeLinkVo.nLikeCount = item.getInt("like")
                    tubeLinkVo.nFavCount = item.getInt("fav")
                    tubeLinkVo.nMin = item.getInt("min")
                    tubeLinkVo.nMax = item.getInt("max")
                    tubeLinkVo.cid = item.getInt("cid")
                    tubeLinkVo.nPstate = item.getInt("pstate")
                    tubeLinkVo.bitrate = item.getString("bitrate")
                    // The title is stored lowercased in the default locale.
                    tubeLinkVo.strLowerTitle = tubeLinkVo.deTitle.lowercase(Locale.getDefault())
                    // Depends on groups being parsed first, since the name is looked up in arrGroup.
                    tubeLinkVo.strGroupName = arrGroup.getName(tubeLinkVo.nGroupId)
                    arrLink.add(tubeLinkVo)
                }
            } catch (e: Exception) {
                ZkLog.e(TAG, "doRadioListDownload() exception : " + e.message)
                return false
            }
            // The key is written only after everything parses, so a failed parse sends the old key
            // on the next start.
            AppPrefs.writeListUpdateKey(activity, updateKey)
            return true
        }
    }
}
