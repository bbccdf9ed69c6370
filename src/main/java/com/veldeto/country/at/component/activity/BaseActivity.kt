/*
 * Hosts the app's main screen: a drawer, a tab pager of station lists, a play box for the current
 * station, a banner ad and a server-driven drawer menu. onCreate builds everything through
 * initBaseActivity, which shows a wait fragment, registers broadcast receivers, builds tabs and
 * pager, then loads the station lists from the local database on an IO coroutine and hands them to
 * the tab fragments on the main thread. retroTubeGetList downloads a fresh list, parses it with
 * parseLinkList, rewrites the database with updateDB, then reloads through loadList. Play state,
 * titles, likes, theme and current-station changes arrive as broadcasts and are mirrored into the
 * play box. m_voRadio is the shared current-station value that the play, like and controller
 * buttons read.
 */
package com.veldeto.country.at.component.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComApp
import com.veldeto.country.at.common.ComDrawer
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver.OnChangeRadioDataListener
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.broadcast.PlayStateReceiver
import com.veldeto.country.at.component.broadcast.PlayStateReceiver.OnRadioChangeListener
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver.OnChangeThemeListener
import com.veldeto.country.at.component.fragment.BaseFragment
import com.veldeto.country.at.component.fragment.CountryFragment
import com.veldeto.country.at.component.fragment.LikeFragment
import com.veldeto.country.at.component.fragment.RegionFragment
import com.veldeto.country.at.component.fragment.SearchLocalFragment
import com.veldeto.country.at.component.fragment.WaitFragment
import com.veldeto.country.at.component.service.AppService
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.CountryHelper
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.db.helper.GroupHelper
import com.veldeto.country.at.data.db.helper.LinkHelper
import com.veldeto.country.at.data.db.helper.RecentHelper
import com.veldeto.country.at.data.model.list.CountryArray
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.data.model.vodata.MenuVo
import com.veldeto.country.at.data.model.vodata.TubeGroupVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.ExitDialog
import com.veldeto.country.at.dlg.GeneralDialog
import com.veldeto.country.at.dlg.ReviewDialog
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.ZkLog
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.manager.WaitFragmentMgr
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rdev.adfactory.AdsMgr
import com.rdev.adfactory.AdsMobile
import com.rdev.adfactory.Builder
import com.rdev.adfactory.listener.BannerAdsListener

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Log tag, also used by the Glide listener in initRadioController.
         */
        val TAG: String = BaseActivity::class.java.simpleName
        /**
         * Request code passed with the POST_NOTIFICATIONS runtime permission request.
         */
        const val PERMISSION_REQUEST = 101
        /**
         * Starts this activity from any context with a plain intent, so the caller's task and back
         * stack rules apply unchanged.
         */
        fun openMainActivity(context: Context) {
            val intent = Intent(context, BaseActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Bundle key under which onSaveInstanceState stores the current station.
         */
        val EXTRA_RADIO_VO = "extra_radio_vo"
    }

    /**
     * Set in onCreate before initBaseActivity runs, because initTabSetting and the play box read
     * m_app.m_bGroupUse.
     */
    lateinit var m_app: MyApp
    /**
     * Shows and removes the WaitFragment placed in R.id.MainContainer_YK; created at the start of
     * initBaseActivity, so it must exist before loadedList, closeActivity or onResume use it.
     */
    private lateinit var m_mgrWait: WaitFragmentMgr
    /**
     * Every station from the database, with new items (nNew == 1) first and the rest after;
     * rebuilt by loadDBList.
     */
    var m_arrWhole = TubeArray()
    val m_arrRadio = TubeArray()
    /**
     * Copy of m_arrWhole renumbered separately, read by the public tab fragment.
     */
    val m_arrPublic = TubeArray()
    /**
     * Groups read from the database and sorted in loadDBList; link group names are looked up here
     * by id.
     */
    val m_arrGroup = TubeGroupArray()
    val m_arrCountry = CountryArray()
    /**
     * Loading spin animation on the play icon; kept so the next state change can cancel it.
     */
    private var m_ani: Animation? = null
    private lateinit var m_adtPager: PagerAdapter
    /**
     * Non-null while the country fragment is on screen; openCountryFragment uses it to avoid
     * adding a second copy and back press uses it to close it.
     */
    private var m_frCountry: CountryFragment? = null
    private var m_frSearch: SearchLocalFragment? = null
    /**
     * Set when the first list load finishes; onResume reads it once to reset the wait fragment and
     * then clears it.
     */
    private var m_bListLoaded = false
    private var m_rcTheme: ThemeChangeReceiver? = null
    private var m_rcPlayState: PlayStateReceiver? = null
    private var m_rcLike: LikeReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null
    private var m_ads: AdsMgr? = null
    private var m_dlgExit: ExitDialog? = null
    private var m_dlgReview: ReviewDialog? = null
    /**
     * Page index last selected in the pager, updated by m_hPageChangeListener.
     */
    private var m_nCurrentTabPosition = 0
    /**
     * Station shown in the play box; filled from the running PlayService or from a data-change
     * broadcast, and may stay null until one arrives.
     */
    private var m_voRadio: TubeLinkVo? = null
    /**
     * Tab fragments in tab order; index 0 is always the public tab, which the sort popup relies
     * on.
     */
    private var m_arrFragment: MutableList<BaseFragment> = ArrayList()
    private var m_arrTabTitle: MutableList<String> = ArrayList()
    /**
     * Page count reported by PagerAdapter; initTabSetting sets it to 3 or 2 to match the number of
     * fragments it adds, and getItem would index past m_arrFragment if these two drifted apart.
     */
    private var m_nTabButtonCount = 3
    /**
     * Pending mode read from the launching intent in onCreate.
     */
    private var m_nPendingState = 1
    /**
     * Drawer menu items from the server or from the cached JSON, sorted by descending sort_key.
     */
    private var m_arrMenu: MutableList<MenuVo>? = null
    private var m_dlgPushDlg: GeneralDialog? = null

    /**
     * Single click dispatcher keyed by view id; every view registered in initViewSetting has a
     * branch here, and a click on any other view does nothing.
     */
    private val m_hOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llSetting -> onBtnOpenSettingActivity()
            R.id.v_llEvaluation -> ComDrawer.openMarketUrl(
                this,
                String.format("market://details?id=%s", "com.veldeto.country.at")
            )
            R.id.v_llKakao -> ComDrawer.sendToKakaoTalk(this)
            R.id.v_llLine -> ComDrawer.sendToLine(this)
            R.id.v_llShare -> ComDrawer.openSharePopup(this)
            R.id.v_llShared -> ComDrawer.openShareActivity(this)
            R.id.v_llSort -> openPopupMenu(v)
            R.id.v_llNotice -> QListActivity.openActivity(this)
            R.id.v_llRadioBoxPlay -> onBtnPlay()
            R.id.radio_play_box -> onBtnRadioController()
            R.id.v_llDrawerContainer -> onBtnOpenDrawer()
            R.id.v_llRadioBoxFav -> onBtnFav()
            R.id.v_llSearch -> openSearchFragment()
            R.id.v_llCountry -> openCountryFragment()
        }
    }
    /**
     * Theme broadcasts ignore the theme code passed in; onChangeTheme re-reads the code from
     * AppPrefs.
     */
    private val m_hOnChangeThemeListener: OnChangeThemeListener = object : OnChangeThemeListener {
        override fun onChangeThemeListener(nThemeCode: Int) {
            onChangeTheme()
        }
    }
    /**
     * Forwards play-service broadcasts: state changes redraw the play icon, title changes update
     * the subtitle only for the station currently playing.
     */
    private val m_hOnRadioChangeListener: OnRadioChangeListener = object : OnRadioChangeListener {
        override fun onStateChanged(id: Int, nState: Int) {
            onPlayStateChanged(nState)
        }

        override fun onTitleChanged(id: Int, strTitle: String) {
            onPlayTitleChanged(id, strTitle)
        }
    }
    /**
     * Sort mode for the public tab: 1 and 2 are the two choices offered by the sort popup, and 1
     * is the starting mode.
     */
    private var m_nSortType = 1
    val m_hPageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Only the selected index is tracked; scroll callbacks are left empty.
        override fun onPageSelected(position: Int) {
            m_nCurrentTabPosition = position
        }
    }
    /**
     * Receives like broadcasts and passes them on so the play box heart follows changes made on
     * any screen.
     */
    private val m_hOnFavChangedListener: OnFavChangedListener = object : OnFavChangedListener {
        override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
            doFavoriteChanged(_vo)
        }
    }
    /**
     * Replaces the current station when a data-change broadcast arrives, then redraws the play box
     * title, heart and icon.
     */
    private val m_hOnChangeRadioDataListener: OnChangeRadioDataListener =
        object : OnChangeRadioDataListener {
            override fun onChangeRadioData(_voRadio: TubeLinkVo) {
                // Keeps a copy() rather than the broadcast object as the current station, since
                // later like toggles write into m_voRadio.
                m_voRadio = _voRadio.copy()
                findViewById<TextView>(R.id.v_tvRadioBoxTitle).text = _voRadio.deTitle
                if (_voRadio.bFav) findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(
                    R.drawable.ic_like_on_medium
                ) else findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(R.drawable.ic_like_off_medium)
                // Icon is centre-cropped at 50 dp converted to pixels, falling back to the
                // launcher icon when the load fails.
                GlideApp.with(this@BaseActivity).load(_voRadio.deIcon).centerCrop()
                    .error(R.mipmap.ic_launcher)
                    .override(ComEtc.getPxFromDp(this@BaseActivity, 50))
                    .into(findViewById(R.id.v_ivRadioBoxIcon))
            }
        }

    /**
     * Applies a like change to the play box only when it concerns the current station, matched by
     * nAppLinkId; a change for any other station, or no current station, is ignored.
     */
    private fun doFavoriteChanged(_vo: TubeLinkVo) {
        if (m_voRadio == null || m_voRadio!!.nAppLinkId != _vo.nAppLinkId) return

        // 선택된 라디오 즐겨찾기 해제 동기화
        m_voRadio!!.bFav = _vo.bFav
        if (m_voRadio!!.bFav) findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(
            R.drawable.ic_like_on_medium
        ) else findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(R.drawable.ic_like_off_medium)
    }


    /**
     * Builds the screen in a fixed order: the wait fragment first so it covers loading, receivers
     * before anything that depends on broadcasts, tabs before the pager because the adapter reads
     * m_arrFragment and m_nTabButtonCount, and theme last so it paints views that already exist.
     */
    private fun initBaseActivity() {
        val wait = WaitFragment()
        m_mgrWait = WaitFragmentMgr(supportFragmentManager, wait, R.id.MainContainer_YK)
        m_mgrWait.showWaitFragment()

        // 버전 체크 :: 라이브 모드 삭제
        val nVersionNo = ComApp.getAppVersionNo(this)
        // When the stored version code differs from the installed one, for example after an
        // upgrade from 40 to 41, the live update key is cleared and the new code saved, so this
        // runs once per version change.
        if (nVersionNo != AppPrefs.readInitAppVersionCode(this)) {
            AppPrefs.writeLiveTvUpdateKey(this, "")
            AppPrefs.writeInitAppVersionCode(this, nVersionNo)
        }
        // Below API 33 notifications need no runtime permission, so a disabled state is handled
        // with a dialog leading to the settings screen; from 33 the POST_NOTIFICATIONS permission
        // is requested instead.
        if (Build.VERSION.SDK_INT < 33) {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val result = notificationManagerCompat.areNotificationsEnabled()
            if (!result) {
                openSystemAlarmCheck()
            }
        } else {
            checkPostNotificationPermission()
        }
        initReceiver()
        initViewSetting()
        initDrawerLayout()
        initTabSetting()
        initViewPager()
        initDrawerMenu()
        // Starts the asynchronous database load; loadedList removes the wait fragment when it
        // completes.
        loadList()
        initPlayBox()
        loadBanner()

        // theme
        onChangeTheme()
    }

    /**
     * Links the drawer to the toggle so open and close state stay in sync; syncState draws the
     * current state.
     */
    private fun initDrawerLayout() {
        val toggle = ActionBarDrawerToggle(
            this,
            findViewById(R.id.drawerLayout),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun initDrawerMenu() {
        // Loads the drawer menu from the server; on failure falls back to the JSON copy saved in
        // AppPrefs, and with neither the drawer menu stays empty.
        NetRetrofit.getMenuList(this, object : Callback<List<MenuVo>> {
            override fun onResponse(call: Call<List<MenuVo>>?, response: Response<List<MenuVo>>) {
                if (response.body() == null) {
                    return
                }
                val arrMenu: List<MenuVo>? = response.body()
                if (arrMenu == null) {
                    return
                }
                // Sorted in descending order of sort_key, so keys 1, 5 and 3 arrive as 5, 3 and 1.
                m_arrMenu = arrMenu.sortedWith { v1, v2 ->
                    v2.sort_key.compareTo(v1.sort_key)
                }.toMutableList()
                if (m_arrMenu == null) return
                getZeroMenu()
            }

            override fun onFailure(call: Call<List<MenuVo>>?, twr: Throwable) {
                val strMenu = AppPrefs.readMenuList(this@BaseActivity)
                if (strMenu.isNullOrEmpty()) {
                    return
                }
                // Cached JSON is parsed as an array of MenuVo and given the same descending sort
                // as the network result.
                m_arrMenu =
                    Gson().fromJson(strMenu, Array<MenuVo>::class.java)
                        .sortedWith { v1, v2 ->
                            v2.sort_key.compareTo(v1.sort_key)
                        }.toMutableList()
                getZeroMenu()
            }
        })
    }

    /**
     * Fills the play box from the running service and sets the play icon from its current state;
     * with no service the icon shows play.
     */
    private fun initPlayBox() {
        initRadioController(this)
        val service = PlayService.getInstance()
        onPlayStateChanged(service?.state)
    }


    /**
     * Restores the play box from PlayService's current station when the service exists; without a
     * service nothing in the box changes here.
     */
    private fun initRadioController(_activity: BaseActivity) {
        val service = PlayService.getInstance()
        if (service != null) {
            // 플레이 정보가 복구되면 BUFFER_START 발생 안됨
            // 플레이/일시정지 복구 실패
            // 복구가 될시 현재 선택된 항목을 사용하가 되어야 함
            _activity.m_voRadio = service.playRadioInfo
            // Title and heart are set immediately; only the icon load is delayed.
            _activity.findViewById<TextView>(R.id.v_tvRadioBoxTitle).text = _activity.m_voRadio?.deTitle
            // In group mode the subtitle shows the station's group name; otherwise the subtitle
            // view is hidden.
            if (_activity.m_app.m_bGroupUse) {
                _activity.findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).text =
                    _activity.m_voRadio?.strGroupName
                _activity.findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).visibility = View.VISIBLE
            } else {
                _activity.findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).visibility = View.GONE
            }
            if (_activity.m_voRadio?.bFav == true) _activity.findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(
                R.drawable.ic_like_on_medium
            ) else _activity.findViewById<ImageView>(R.id.v_ivRadioBoxFav).setBackgroundResource(
                R.drawable.ic_like_off_medium
            )
            if (_activity.m_voRadio != null) {
                try {
                    // Icon load is posted 300 ms later on a main-thread Handler, and the disk
                    // cache is bypassed so the station icon is fetched again.
                    Handler().postDelayed({
                        GlideApp.with(_activity).load(
                            Uri.parse(
                                _activity.m_voRadio?.deIcon
                            )
                        ).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    Log.d(TAG, "onLoadFailed: ")
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The loaded image is also set as the view's background, and
                                    // returning false lets Glide still place it into the target
                                    // view.
                                    _activity.findViewById<ImageView>(R.id.v_ivRadioBoxIcon)
                                        .background = resource
                                    return false
                                }
                            })
                            .error(R.mipmap.ic_launcher)
                            .into(_activity.findViewById(R.id.v_ivRadioBoxIcon))
                    }, 300)
                } catch (e: Exception) {
                    GlideApp.with(_activity).load(R.mipmap.ic_launcher)
                        .into(_activity.findViewById(R.id.v_ivRadioBoxIcon))
                }
            }
        }
    }

    /**
     * Registers the four receivers this activity listens to; onDestroy unregisters them.
     */
    private fun initReceiver() {
        m_rcPlayState = PlayStateReceiver()
        m_rcPlayState!!.registerReceiver(this)
        m_rcPlayState!!.setOnRadioChangeListener(m_hOnRadioChangeListener)
        m_rcLike = LikeReceiver()
        m_rcLike!!.setOnFavChangeListener(m_hOnFavChangedListener)
        m_rcLike!!.registerReceiver(this)
        m_rcChangeRadioData = ChangeRadioDataReceiver()
        m_rcChangeRadioData!!.setOnDataChangeListener(m_hOnChangeRadioDataListener)
        m_rcChangeRadioData!!.registerReceiver(this)
        val rcTheme = ThemeChangeReceiver()
        rcTheme.registerReceiver(this)
        rcTheme.setOnChangeThemeListener(m_hOnChangeThemeListener)
        m_rcTheme = rcTheme
    }

    /**
     * Rebuilds the tab fragments and titles from scratch: with groups enabled there are three tabs
     * (public, region, like), otherwise two (public, like).
     */
    private fun initTabSetting() {
        m_arrFragment.clear()
        m_arrTabTitle.clear()
        if (m_app.m_bGroupUse) {
            m_nTabButtonCount = 3
            m_arrFragment.add(PublicFragment.newInstance())
            m_arrFragment.add(RegionFragment.newInstance())
            m_arrFragment.add(LikeFragment.newInstance())
            m_arrTabTitle.add(resources.getString(R.string.tab_public))
            m_arrTabTitle.add(resources.getString(R.string.tab_region))
            m_arrTabTitle.add(resources.getString(R.string.tab_like))
        } else {
            m_nTabButtonCount = 2
            m_arrFragment.add(PublicFragment.newInstance())
            m_arrFragment.add(LikeFragment.newInstance())
            m_arrTabTitle.add(resources.getString(R.string.tab_public))
            m_arrTabTitle.add(resources.getString(R.string.tab_like))
        }
        findViewById<TabLayout>(R.id.v_tabLayout).removeAllTabs()
        for (i in 0..findViewById<TabLayout>(R.id.v_tabLayout).tabCount) {
            findViewById<TabLayout>(R.id.v_tabLayout).addTab(
                findViewById<TabLayout>(R.id.v_tabLayout).newTab().setText(
                    m_arrTabTitle[i]
                )
            )
        }
    }

    /**
     * Pager keeps up to 10 pages alive off screen, so every tab fragment stays created while
     * switching tabs; the tab strip is then bound to the pager.
     */
    private fun initViewPager() {
        findViewById<ViewPager>(R.id.v_vpPager).addOnPageChangeListener(m_hPageChangeListener)
        findViewById<ViewPager>(R.id.v_vpPager).offscreenPageLimit = 10
        m_adtPager = PagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.v_vpPager).adapter = m_adtPager
        findViewById<TabLayout>(R.id.v_tabLayout).setupWithViewPager(findViewById(R.id.v_vpPager))
    }

    /**
     * Routes all drawer, toolbar and play-box clicks to m_hOnClickListener.
     */
    private fun initViewSetting() {
        findViewById<LinearLayout>(R.id.v_llDrawerContainer).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llSetting).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llEvaluation).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llKakao).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llShare).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llLine).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llShared).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llRadioBoxFav).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llCountry).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llSort).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llSearch).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llNotice).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llRadioBoxPlay).setOnClickListener(m_hOnClickListener)
        findViewById<View>(R.id.radio_play_box).setOnClickListener(m_hOnClickListener)
    }

    /**
     * Builds the ad manager with a banner listener: on load the banner container wraps its content
     * and becomes visible, on failure it is hidden. When getAdsMgr returns null no banner is
     * requested.
     */
    private fun loadBanner() {
        val builder = Builder(this).addXwLogMode(false).addAdsBannerListener(object : BannerAdsListener {
            override fun onBannerLoaded() {
                val params = findViewById<LinearLayout>(R.id.v_llAdBanner).layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                findViewById<LinearLayout>(R.id.v_llAdBanner).layoutParams = params
                findViewById<LinearLayout>(R.id.v_llAdBanner).visibility = View.VISIBLE
            }

            override fun onBannerFailToLoad(errorMessage: String) {
                findViewById<LinearLayout>(R.id.v_llAdBanner).visibility = View.GONE
            }
        })
        m_ads = AdsMobile.getAdsMgr(builder)
        if (m_ads != null) {
            val layout = findViewById<LinearLayout>(R.id.v_llAdBanner)
            m_ads?.loadBanner(layout, AdsMobile.getMainBannerData())
        }
    }

    /**
     * Pushes the latest icon, link and new flag of each station onto the matching favourite and
     * recent rows by nAppLinkId and writes each match back; rows with no matching station stay as
     * they are. Every station is compared with every favourite and recent row.
     */
    private fun refreshLink(activity: BaseActivity, arrLink: TubeArray) {
        val arrRecent = RecentHelper.getList(activity)
        val arrFav = FavoriteHelper.getListFavorite(activity)
        for (vo in arrLink) {
            if (arrFav != null)
                for (voFav in arrFav) if (vo.nAppLinkId == voFav.nAppLinkId) {
                    voFav.strIcon = vo.strIcon
                    voFav.strLink = vo.strLink
                    voFav.nNew = vo.nNew
                    FavoriteHelper.updateFavorite(activity, voFav)
                }
            for (voRecent in arrRecent) if (vo.nAppLinkId == voRecent.nAppLinkId) {
                voRecent.strLink = vo.strLink
                voRecent.strIcon = vo.strIcon
                voRecent.nNew = vo.nNew
                RecentHelper.updateRecent(activity, voRecent)
            }
        }
    }

    private fun onBtnCloseDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) findViewById<DrawerLayout>(
            R.id.drawerLayout
        ).closeDrawer(GravityCompat.START)
    }

    /**
     * Toggles the like flag of the current station, falling back to the service's station when
     * none is set, and broadcasts it; the heart icon is redrawn when the broadcast comes back
     * through doFavoriteChanged.
     */
    private fun onBtnFav() {
        if (m_voRadio == null) {
            val service = PlayService.getInstance()
            m_voRadio = service?.playRadioInfo
        }
        if (m_voRadio != null) {
            m_voRadio!!.bFav = !m_voRadio!!.bFav
            LikeReceiver.sendFavorite(this, m_voRadio!!)
        }
    }

    private fun onBtnNext() {
        PlayService.playNextRadioService(this)
    }

    private fun onBtnOpenDrawer() {
        if (!findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) findViewById<DrawerLayout>(
            R.id.drawerLayout
        ).openDrawer(GravityCompat.START)
    }

    private fun onBtnOpenSettingActivity() {
        onBtnCloseDrawer()
        SettingActivity.openSettingActivity(this)
    }

    /**
     * Without a current station a toast asks the user to pick one; otherwise the service is
     * stopped while playing and started in any other state.
     */
    private fun onBtnPlay() {
        if (m_voRadio == null) {
            ComEtc.showMyToast(this, R.string.select_play_link)
            return
        }
        val service = PlayService.getInstance()
        // 3: playing
        if (service?.state == 3) PlayService.stopRadioService(this) else PlayService.playRadioService(
            this
        )
    }

    private fun onBtnPrev() {
        PlayService.playPrevRadioService(this)
    }

    /**
     * Opens the player screen with the service's current station; does nothing when no service
     * exists.
     */
    private fun onBtnRadioController() {
        if (PlayService.getInstance() == null) return
        RadioPlayActivity.openActivityNormal(this, PlayService.getInstance()?.playRadioInfo)
    }

    /**
     * Reads the saved theme code and applies its main and bar backgrounds to the content area, the
     * drawer header, the top bar, the play box and the banner container.
     */
    private fun onChangeTheme() {
        val ts = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(this))
        // background
        findViewById<FrameLayout>(R.id.v_flContentContainer).setBackgroundResource(ts.mainBackground)
        // bar
        findViewById<ConstraintLayout>(R.id.v_conDrawerHeader).setBackgroundResource(ts.barBackground)
        findViewById<LinearLayout>(R.id.v_llBarContainer).setBackgroundResource(ts.barBackground)
        findViewById<ConstraintLayout>(R.id.v_conRadioContainer).setBackgroundResource(ts.barBackground)
        // ad banner
        findViewById<LinearLayout>(R.id.v_llAdBanner).setBackgroundResource(ts.mainBackground)
    }

    /**
     * Any running spin animation is cancelled first so a stale loading animation never stays on
     * the play icon.
     */
    private fun onPlayStateChanged(nState: Int?) {
        if (m_ani != null) m_ani!!.cancel()
        m_ani = null
        if (PlayService.getInstance() == null) {
            findViewById<ImageView>(R.id.v_ivRadioBoxPlay).setBackgroundResource(R.drawable.ic_play_large)
            return
        }
        // 1: buffering, 3: playing
        when (nState) {
            1 -> {
                findViewById<ImageView>(R.id.v_ivRadioBoxPlay).setBackgroundResource(R.drawable.ic_loading_large)
                m_ani = AnimationUtils.loadAnimation(this, R.anim.wait_dialog)
                findViewById<ImageView>(R.id.v_ivRadioBoxPlay).startAnimation(m_ani)
            }
            3 -> findViewById<ImageView>(R.id.v_ivRadioBoxPlay).setBackgroundResource(
                R.drawable.ic_stop_large
            )
            else -> findViewById<ImageView>(R.id.v_ivRadioBoxPlay).setBackgroundResource(R.drawable.ic_play_large)
        }
    }

    /**
     * Title updates from any station other than PlayService.curIdx are dropped; the subtitle is
     * only rewritten when the text actually differs.
     */
    private fun onPlayTitleChanged(id: Int, title: String) {
        if (id != PlayService.curIdx) return
        if (findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).text.toString() != title) findViewById<TextView>(
            R.id.v_tvRadioBoxSubTitle
        ).text = title
        if (m_app.m_bGroupUse) {
            // When both the shown subtitle and the new title are empty in group mode, the group
            // name is shown instead of a blank line.
            if (findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).text.toString().isEmpty()
                && title.isEmpty()
            ) {
                findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).text = m_voRadio?.strGroupName
            }
            findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.v_tvRadioBoxSubTitle).visibility = View.GONE
        }
    }

    /**
     * Exit dialog: OK closes the activity, the review choice opens the stored market URL and
     * records that review was clicked so the review popup is not offered again.
     */
    private fun openExitDialog() {
        val hDialogListener = object : OnDialoglistener {
            override fun onDialogResult(dlg: BaseDialog, id: Int, nMode: Int) {
                closeExitDialog()
                if (id == BaseDialog.RES_OK) {
                    closeActivity()
                } else if (id == BaseDialog.RES_REVIEW) {
                    val strMarket = AppPrefs.readMarketUrl(this@BaseActivity)
                    if (strMarket != null) ComEtc.openUrl(this@BaseActivity, strMarket)
                    AppPrefs.writeReviewClicked(this@BaseActivity, true)
                }
            }
        }
        m_dlgExit = ExitDialog(this)
        m_dlgExit?.setOnDialogResult(hDialogListener)
        m_dlgExit?.showDialog()
    }

    /**
     * Sort popup under the clicked view, 160 dp wide; choosing the mode already in effect only
     * dismisses it, otherwise the public tab at index 0 is re-sorted.
     */
    private fun openPopupMenu(v: View) {
        val popupWindow = PopupWindow(v)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupLayout = inflater.inflate(R.layout.popup_category, null)

        // 팝업창의 속성을 지정한다.
        popupLayout.findViewById<Button>(R.id.v_btnSortPublic).setOnClickListener {
            if (m_nSortType != 1) {
                m_nSortType = 1
                m_arrFragment[0].sortList(m_nSortType)
            }
            popupWindow.dismiss()
        }
        popupLayout.findViewById<Button>(R.id.v_btnSortName).setOnClickListener {
            if (m_nSortType != 2) {
                m_nSortType = 2
                m_arrFragment[0].sortList(m_nSortType)
            }
            popupWindow.dismiss()
        }
        popupWindow.contentView = popupLayout
        popupWindow.width = ComEtc.getPxFromDp(this, 160)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        // An empty background drawable lets the focusable, outside-touchable popup be dismissed by
        // touches outside it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.showAsDropDown(v)
    }

    /**
     * Review dialog with the same result handling as the exit dialog; showing it stores the
     * current time, which onBackPress compares against to wait a week before the next one.
     */
    private fun openReviewDialog() {
        closeReviewDlg()
        val hDialogListener = object : OnDialoglistener {
            override fun onDialogResult(dlg: BaseDialog, id: Int, nMode: Int) {
                closeReviewDlg()
                if (id == BaseDialog.RES_OK) {
                    closeActivity()
                } else if (id == BaseDialog.RES_REVIEW) {
                    val strMarket = AppPrefs.readMarketUrl(this@BaseActivity)
                    if (strMarket != null) ComEtc.openUrl(this@BaseActivity, strMarket)
                    AppPrefs.writeReviewClicked(this@BaseActivity, true)
                }
            }
        }
        m_dlgReview = ReviewDialog(this)
        m_dlgReview!!.setOnDialogResult(hDialogListener)
        m_dlgReview!!.show()
        AppPrefs.writeLastReviewPopupTime(this, ComTime.getCurrentTime())
    }

    // push notification
    private fun openSystemAlarmCheck() {
        if (isFinishing) return
        if (m_dlgPushDlg != null) m_dlgPushDlg!!.onDestroy()
        m_dlgPushDlg = GeneralDialog(this, GeneralDialog.DLG_TYPE_NOTIFICATION_SETTING)
        val hDialogListener = object : OnDialoglistener {
            override fun onDialogResult(dlg: BaseDialog, id: Int, nMode: Int) {
                if (id == BaseDialog.RES_OK) {
                    notificationCheck(this@BaseActivity)
                    if (m_dlgPushDlg != null) {
                        m_dlgPushDlg!!.dismiss()
                        m_dlgPushDlg!!.onDestroy()
                        m_dlgPushDlg = null
                    }
                } else if (id == BaseDialog.RES_CANCEL) {
                    if (m_dlgPushDlg != null) {
                        m_dlgPushDlg!!.dismiss()
                        m_dlgPushDlg!!.onDestroy()
                        m_dlgPushDlg = null
                    }
                }
            }
        }
        m_dlgPushDlg?.setOnDialogResult(hDialogListener)
        m_dlgPushDlg?.showDialog()
    }

    /**
     * Chooses the settings intent by API level: from O the app notification settings with the
     * package extra, from Lollipop the same action with package and uid extras, and below that the
     * app details screen addressed by a package URI.
     */
    private fun notificationCheck(activity: BaseActivity) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo?.uid)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + activity.packageName)
        }
        activity.startActivity(intent)
    }

    /**
     * Parses the downloaded JSON into groups and links, keeping only entries whose version range
     * admits the installed version; returns false on any parse error, leaving the arrays cleared
     * or partly filled.
     */
    private fun parseLinkList(
        activity: BaseActivity,
        arrLink: TubeArray,
        arrGroup: TubeGroupArray,
        strResult: String
    ): Boolean {
        arrLink.clear()
        arrGroup.clear()
        try {
            val jObject = JSONObject(strResult)
            val nVersionNo = ComApp.getAppVersionNo(activity)
            // The update key is written before the arrays are parsed, so it is stored even when a
            // later field makes the method return false.
            AppPrefs.writeListUpdateKey(activity, jObject.getString("ukey"))

            // 그룹
            val jGroupArray = jObject.getJSONArray("grp")
            // Groups are parsed before links so each link can look up its group name in arrGroup.
            for (i in 0 until jGroupArray.length()) {
                val jGroupObject = jGroupArray.getJSONObject(i)
                val vo = TubeGroupVo()
                val nMin = jGroupObject.getInt("min")
                val nMax = jGroupObject.getInt("max")
                // Version filter: min must not exceed the installed version and max of 0 or less
                // means no upper bound; with version 40, min 30 and max 0 keeps the entry, min 30
                // and max 35 drops it.
                if (nMin <= nVersionNo && (nMax <= 0 || nVersionNo <= nMax)) {
                    vo.nGroupId = jGroupObject.getInt("id")
                    vo.strGroupName = jGroupObject.getString("name")
                    vo.strGkey = jGroupObject.getString("gkey")
                    vo.strSortKey = jGroupObject.getString("skey")
                    vo.nShowMode = jGroupObject.getInt("smode")
                    arrGroup.add(vo)
                }
            }

            // 라디오
            val jRadioArray = jObject.getJSONArray("list")
            for (i in 0 until jRadioArray.length()) {
                val jRadioObject = jRadioArray.getJSONObject(i)
                val vo = TubeLinkVo()
                val nMin = jRadioObject.getInt("min")
                val nMax = jRadioObject.getInt("max")
                if (nMin <= nVersionNo && (nMax <= 0 || nVersionNo <= nMax)) {
                    vo.nAppLinkId = jRadioObject.getInt("id")
                    vo.nGroupId = jRadioObject.getInt("grp")
                    vo.nLinkId = jRadioObject.getInt("ld")
                    vo.strTitle = jRadioObject.getString("title")
                    vo.strDescription = jRadioObject.getString("stitle")
                    vo.strLink = jRadioObject.getString("link")
                    vo.strIcon = jRadioObject.getString("icon_url")
                    vo.strGenre = jRadioObject.getString("genre")
                    vo.nPlayType = jRadioObject.getInt("ptype")
                    vo.nPlayMode = jRadioObject.getInt("pmode")
                    vo.nRadioType = jRadioObject.getInt("rtype")
                    vo.nScore = jRadioObject.getInt("score")
                    vo.nNew = jRadioObject.getInt("new")
                    vo.nLikeCount = jRadioObject.getInt("like")
                    vo.nFavCount = jRadioObject.getInt("fav")
                    vo.nMin = jRadioObject.getInt("min")
                    vo.nMax = jRadioObject.getInt("max")
                    vo.cid = jRadioObject.getInt("cid")
                    vo.nPstate = jRadioObject.getInt("pstate")
                    vo.bitrate = jRadioObject.getString("bitrate")
                    // Lowercase title is derived from deTitle with the default locale.
                    vo.strLowerTitle = vo.deTitle.lowercase(Locale.getDefault())
                    vo.strGroupName = arrGroup.getName(vo.nGroupId)
                    arrLink.add(vo)
                }
            }
        } catch (e: Exception) {
            ZkLog.e(StartActivity.TAG, "doRadioListDownload() exception : " + e.message)
            return false
        }

        // 국가 설정
        CountryHelper.resetData(activity, activity.m_arrCountry)
        return true
    }

    /**
     * Replaces the stored links and groups with the freshly parsed arrays; called only when
     * parseLinkList returned true.
     */
    private fun updateDB(activity: BaseActivity, arrLink: TubeArray, arrGroup: TubeGroupArray) {
        LinkHelper.resetData(activity, arrLink)
        GroupHelper.resetData(activity, arrGroup)
    }

    /**
     * Removes every wait fragment before finishing so none remains during the exit animation.
     */
    fun closeActivity() {
        m_mgrWait.removeAllWaitFragment()
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    /**
     * Removes the country fragment by tag with the closing animation and clears the reference
     * whether or not a fragment was found.
     */
    fun closeCountryFragment() {
        removeFragment(
            CountryFragment.TAG,
            R.anim.direct_in_left_right,
            R.anim.direct_out_right_left
        )
        m_frCountry = null
    }

    /**
     * Releases the exit dialog; any exception from onDestroy is swallowed and the field is left as
     * it was.
     */
    fun closeExitDialog() {
        try {
            if (m_dlgExit != null) {
                m_dlgExit?.onDestroy()
                m_dlgExit = null
            }
        } catch (e: Exception) {
        }
    }

    fun closeReviewDlg() {
        try {
            if (m_dlgReview != null) {
                m_dlgReview?.onDestroy()
                m_dlgReview = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the search fragment by tag and clears the reference so openSearchFragment can add a
     * new one.
     */
    fun closeSearchFragment() {
        removeFragment(
            SearchLocalFragment.TAG,
            R.anim.direct_in_left_right,
            R.anim.direct_out_right_left
        )
        m_frSearch = null
    }

    /**
     * Reads groups, links, favourite marks and countries from the database and rebuilds m_arrWhole
     * and m_arrPublic; called from the IO coroutine in loadList.
     */
    fun loadDBList() {
        val arrLink = TubeArray()
        GroupHelper.getGroupAll(this, m_arrGroup)
        LinkHelper.getLinkAll(this, arrLink)
        FavoriteHelper.markFavorites(this, arrLink)
        CountryHelper.getCountryAll(this, m_arrCountry)

        // NEW
        val arrNewLink = TubeArray()
        val arrNormalLink = TubeArray()
        // Links are ordered by id first, then split: each nNew == 1 copy goes to the new list, all
        // others to the normal list, and each part is sorted before both are joined new-first and
        // renumbered.
        arrLink.sortById()
        for (vo in arrLink) {
            vo.strGroupName = m_arrGroup.getName(vo.nGroupId)
            if (vo.nNew == 1) arrNewLink.add(vo.copy()) else arrNormalLink.add(vo.copy())
        }
        m_arrWhole.clear()
        arrNewLink.sort()
        arrNormalLink.sort()
        m_arrWhole.addAll(arrNewLink)
        m_arrWhole.addAll(arrNormalLink)
        m_arrWhole.renumber()
        arrLink.clear()
        // Favourite and recent rows are refreshed from the just-built list, after the group names
        // were filled in.
        refreshLink(this, m_arrWhole)
        m_arrGroup.sort()
        m_arrPublic.clear()
        m_arrPublic.addAll(m_arrWhole)
        m_arrPublic.renumber()
    }

    /**
     * Runs the database load on the IO dispatcher and then calls loadedList on the main thread,
     * since fragments and the wait fragment must be touched there.
     */
    fun loadList() {
        CoroutineScope(Dispatchers.IO).launch {
            loadDBList()
            withContext(Dispatchers.Main) {
                loadedList()
            }
        }
    }

    /**
     * Tells each tab fragment the lists are ready, removes the wait fragment and flags the load
     * for onResume.
     */
    fun loadedList() {
        for (frag in m_arrFragment) frag.onDataLoadCompleted()
        m_mgrWait.removeWaitFragment()
        m_bListLoaded = true
    }

    /**
     * Offers the review dialog instead of the exit dialog when review popups are enabled, review
     * was never clicked and the last popup expired, for example one shown eight days ago;
     * otherwise shows the exit dialog.
     */
    fun onBackPress() {
        if (AppPrefs.readEnableReviewPopup(this) && !AppPrefs.readReviewClicked(this)) {
            if (ComTime.isExpired(AppPrefs.readLastReviewPopupTime(this), 7 * 24 * 60 * 60 * 1000L))  // 7일
            {
                openReviewDialog()
                return
            }
        }
        openExitDialog()
    }

    /**
     * Back closes layers in order: open drawer, then search fragment, then country fragment, and
     * only then the review or exit dialog.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
            return
        }
        if (m_frSearch != null) closeSearchFragment() else if (m_frCountry != null) closeCountryFragment() else onBackPress()
    }

    /**
     * Fragments restored by the system are removed before initBaseActivity adds fresh ones, so a
     * restored tab or overlay is never shown twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        m_app = application as MyApp
        FirebaseMessaging.getInstance().subscribeToTopic("RDOAT")
        resetFragment()
        m_nPendingState = ComEtc.getPendingMode(intent)
        initBaseActivity()
    }

    /**
     * Unregisters the receivers; when exit-play is disabled the playing service is closed along
     * with this screen.
     */
    override fun onDestroy() {
        if (m_rcPlayState != null) m_rcPlayState!!.unregisterReceiver(this)
        m_rcPlayState = null
        if (m_rcTheme != null) m_rcTheme!!.unregisterReceiver(this)
        if (m_rcChangeRadioData != null) m_rcChangeRadioData!!.unregisterReceiver(this)
        m_rcLike?.unregisterReceiver(this)
        if (!AppPrefs.readUseExitPlay(this)) PlayService.getInstance()?.onBtnClose()
        super.onDestroy()
    }

    /**
     * Resets the wait fragment once after a completed list load and clears the flag so later
     * resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (m_bListLoaded) {
            m_mgrWait.resetWaitFragment()
            m_bListLoaded = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current station, which may be null, under EXTRA_RADIO_VO.
        outState.putParcelable(EXTRA_RADIO_VO, m_voRadio)
    }

    /**
     * Closes the drawer and adds the country fragment over the content area with a slide
     * animation; a second call while it is open does nothing.
     */
    fun openCountryFragment() {
        onBtnCloseDrawer()
        if (m_frCountry == null) {
            m_frCountry = CountryFragment.newInstance()
            // Marking the container clickable makes it consume touches under the overlay instead
            // of passing them to views beneath.
            findViewById<FrameLayout>(R.id.v_flContentContainer).isClickable = true
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ).add(
                findViewById<FrameLayout>(R.id.v_flContentContainer).id, m_frCountry!!,
                CountryFragment.TAG
            ).commit()
        }
    }

    /**
     * Adds the search fragment over the content area once; the open reference blocks duplicates
     * until closeSearchFragment clears it.
     */
    fun openSearchFragment() {
        if (m_frSearch == null) {
            m_frSearch = SearchLocalFragment.newInstance()
            findViewById<FrameLayout>(R.id.v_flContentContainer).isClickable = true
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ).add(
                findViewById<FrameLayout>(R.id.v_flContentContainer).id, m_frSearch!!,
                SearchLocalFragment.TAG
            ).commit()
        }
    }

    /**
     * Removes the first fragment whose tag matches, with the given animations, and returns true;
     * returns false when no fragment has that tag.
     */
    fun removeFragment(strFragmentTag: String, nAniIn: Int, nAniOut: Int): Boolean {
        var fr: Fragment
        var bResult = false
        val tx = supportFragmentManager.beginTransaction()
        val arrFragment = supportFragmentManager.fragments
        for (i in arrFragment.indices) {
            fr = arrFragment[i]
            if (fr.tag == strFragmentTag) {
                tx.setCustomAnimations(nAniIn, nAniOut).remove(fr).commit()
                bResult = true
                break
            }
        }
        return bResult
    }

    /**
     * Removes every fragment currently held by the support fragment manager in one transaction.
     */
    fun resetFragment() {
        val tx = supportFragmentManager.beginTransaction()
        val arrFragment = supportFragmentManager.fragments
        for (fr in arrFragment) tx.remove(fr)
        tx.commit()
    }

    /**
     * Downloads the station list with the stored update key, or an empty key when none is saved;
     * the wait fragment is shown for the duration.
     */
    fun retroTubeGetList() {
        m_mgrWait.showWaitFragment()
        val updateKey = AppPrefs.readListUpdateKey(this)
        NetRetrofit.getDataList(this, updateKey ?: "", object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>) {
                val jObject = response.body()
                // error check
                if (jObject != null) {
                    var bSuccess = true
                    // Parsing and database writes run on the IO dispatcher; back on the main
                    // thread a successful parse reloads through loadList, whose loadedList removes
                    // the wait fragment, while a failed parse removes it directly.
                    CoroutineScope(Dispatchers.IO).launch {
                        val arrLink = TubeArray()
                        val arrGroup = TubeGroupArray()
                        bSuccess = parseLinkList(this@BaseActivity, arrLink, arrGroup, jObject.toString())
                        if (bSuccess) updateDB(this@BaseActivity, arrLink, arrGroup)
                        withContext(Dispatchers.Main) {
                            if (bSuccess) {
                                loadList()
                            } else {
                                m_mgrWait.removeWaitFragment()
                            }
                        }
                    }
                }
            }

            // Network failure shows an error toast and removes the wait fragment, leaving the
            // current lists in place.
            override fun onFailure(call: Call<JsonObject>?, twr: Throwable) {
                ComEtc.showMyToast(this@BaseActivity, R.string.error_toast)
                m_mgrWait.removeWaitFragment()
            }
        })
    }

    /**
     * Requests POST_NOTIFICATIONS with PERMISSION_REQUEST only when it is not already granted.
     */
    private fun checkPostNotificationPermission() {
        val preCheck = ContextCompat
            .checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        if (preCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_REQUEST
                )
        }
    }

    /**
     * Adds a drawer row for each menu item whose package is not installed, skipping items whose
     * package is present; the wait fragment is shown while rows are built.
     */
    private fun getZeroMenu() {
        m_mgrWait.showWaitFragment()
        checkConfigMenu()
        if (m_arrMenu != null) {
            for (vo in m_arrMenu!!) {
                if (ComDrawer.checkInstallPackage(this, vo.package_name)) {
                    continue
                }
                val vi = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val item = vi.inflate(
                    R.layout.menu_list,
                    findViewById<LinearLayout>(R.id.v_llZeroMenuContainer),
                    false
                ) as ViewGroup
                // Icon URL is stored encoded and is decoded with ComEncrypt before loading.
                GlideApp.with(this).load(Uri.parse(ComEncrypt.decodeText(vo.icon_url)))
                    .into(item.findViewById<ImageView>(R.id.v_ivIcon))
                item.findViewById<TextView>(R.id.v_tvTitle).text = vo.menu_name
                // Click action by act: 1 opens the link, 2 opens it only in the default browser, 3
                // opens the market URL when the vendor-market check returns true; any other act
                // only reports the hit.
                item.setOnClickListener { v: View? ->
                    when (vo.act) {
                        1 -> ComEtc.openUrl(this, vo.click_link)
                        2 -> ComDrawer.openOnlyDefaultWeb(this, vo.click_link)
                        3 -> if (ComDrawer.openOnlyVendorMarket(this, vo.click_link)) {
                            ComDrawer.openMarketUrl(this, vo.click_link)
                        }
                    }
                    // Every row click reports a hit for the item's seq; the result is only logged.
                    NetRetrofit.sendDrawHit(this, vo.seq, object : Callback<JsonObject> {
                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            Log.d(AppService.TAG, "DrawerHit: OK")
                        }

                        override fun onFailure(call: Call<JsonObject>, twr: Throwable) {
                            Log.d(AppService.TAG, "fail to DrawerHit")
                        }
                    })
                }
                findViewById<LinearLayout>(R.id.v_llZeroMenuContainer).addView(item)
            }
        }
        m_mgrWait.removeWaitFragment()
    }

    private fun checkConfigMenu() {
    }

    /**
     * Serves the prebuilt tab fragments by position; page count and titles come from the fields
     * set in initTabSetting.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm
    ) {
        override fun getItem(position: Int): Fragment {
            return m_arrFragment[position]
        }

        override fun getCount(): Int {
            return m_nTabButtonCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return m_arrTabTitle[position]
        }
    }
}
