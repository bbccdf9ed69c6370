/*
 * Shows a help screen for one of three power-related system settings, chosen by an integer extra
 * that openActivity passes in. onCreate closes the screen when that extra is missing. Otherwise it
 * picks the pager or a warning text based on network state, then registers the theme receiver.
 * initViewSetting then reads the extra to set a title and build a web page address, creates one
 * SettHelperFragment, and wires the pager, tabs and click handlers. The settings button maps the
 * same integer to a system settings intent. The theme receiver stays registered until onDestroy
 * and repaints the bar whenever the theme changes.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.component.fragment.SettHelperBaseFragment
import com.veldeto.country.at.component.fragment.SettHelperFragment
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.global.AppConfig
import com.veldeto.country.at.shared.AppPrefs

import kotlinx.android.synthetic.main.activity_doz_help.*

class DozHelpActivity : AppCompatActivity() {

    companion object{
        //doz 설정이용
        fun openActivity(act:Activity , dozSetParam:Int){
            // The extra key is defined in DozSettingActivity; the value 1, 2 or 3 picks the topic,
            // and 0 or a missing extra is treated as a wrong access.
            val intent = Intent(act , DozHelpActivity::class.java)
            intent.putExtra(DozSettingActivity.DOZ_SET_EXTRA, dozSetParam)
            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }

    // Serves pages from the parallel lists m_arrDozFragment and m_arrDozTitle, so both must keep
    // the same order and m_nTabCount must match their size; getItem returns the stored fragment
    // instance rather than creating one.
    inner class PagerAdapter(fm:FragmentManager) : FragmentPagerAdapter(fm){
        override fun getPageTitle(position: Int): CharSequence? {
            return m_arrDozTitle[position]
        }

        override fun getItem(position: Int): Fragment {
            return m_arrDozFragment[position]
        }

        override fun getCount(): Int {
            return m_nTabCount
        }

    }

    private fun closeActivity(){
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    // The receiver is kept in m_rcTheme so onDestroy can unregister it later.
    private fun initReceiver() {
        val themeReceiver = ThemeChangeReceiver()
        themeReceiver.registerReceiver(this)
        themeReceiver.setOnChangeThemeListener(m_hOnChangeThemeListener)
        m_rcTheme = themeReceiver
    }

    private var m_rcTheme : ThemeChangeReceiver? = null
    private val m_hOnChangeThemeListener =
        object : ThemeChangeReceiver.OnChangeThemeListener {
            override fun onChangeThemeListener(nThemeCode: Int) {
                onChangeTheme()
            }
        }

    // Reads the saved theme code from AppPrefs each time instead of using the code carried by the
    // broadcast, and repaints only the top bar background.
    private fun onChangeTheme(){
        val themeFactory : ThemeSuperFactory = ThemeSuperFactory()
        val theme = themeFactory.createTheme(AppPrefs.readThemeCode(this))
        v_conBar.setBackgroundResource(theme.barBackground)
    }

    // lazy delays building the adapter until initViewSetting assigns it, which is after
    // setContentView.
    private val m_adtPager: PagerAdapter by lazy { PagerAdapter(supportFragmentManager) }

    // Holds the intent extra so onBtnSetting can act on the same topic later; 0 means no valid
    // topic.
    var m_nDozParam  = 0

    var m_nCurrentTabPosition : Int = 0
    var m_nTabCount:Int = 0
    val m_arrDozFragment: MutableList<SettHelperBaseFragment> = mutableListOf()
    val m_arrDozTitle: MutableList<String> = mutableListOf()

    val m_hOnClickListener : View.OnClickListener = View.OnClickListener {

        when(it.id){
            R.id.v_llGoBackContainer->{
                closeActivity()
            }
            R.id.v_btnSetting->{
                onBtnSetting()
            }
            else->{}
        }
    }

    // Shows the wrong access string as a toast, then finishes with the slide-out animation.
    fun closeUnSafeActivity(){
        val strWrongMessage = resources.getString(R.string.wrong_access_message)
        showMessage(strWrongMessage)
        closeActivity()
    }

    // Example: a value of 2 opens the background data restriction screen for this app through a
    // "package:" URI built from packageName; values 1 and 3 open general settings screens with no
    // package; values above 3 do nothing.
    fun onBtnSetting(){
        when(m_nDozParam) {
            0 -> {
                closeUnSafeActivity()
            }
            1 -> {
                startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            }
            2 -> {
                val intent = Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS)
                intent.data = Uri.parse("package:${packageName}")
                startActivity(intent)
            }
            3 -> {
                startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
            }
            else -> {

            }
        }
    }


    fun initClickListener(){
        v_btnSetting.setOnClickListener(m_hOnClickListener)
        v_llGoBackContainer.setOnClickListener(m_hOnClickListener)
    }

    // Only the selected page index is recorded; the scroll callbacks are left empty.
    val m_hPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            m_nCurrentTabPosition = position
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    fun doSelectTab(position: Int){

    }

    // Each call adds one fragment loaded with the first address and refreshes m_nTabCount from the
    // list size so the adapter sees the new page; the tab title always comes from the same string
    // resource.
    fun initSettingFragment(strLoadUrl:String?, strLoadUrl2:String?){
        val settHelpFragment:SettHelperBaseFragment = SettHelperFragment()
        settHelpFragment.setLoadUrl(strLoadUrl)
        m_arrDozFragment.add(settHelpFragment)
        m_nTabCount= m_arrDozFragment.size
        val strTabOne:String = resources.getString(R.string.setting_doz_samsung)
        m_arrDozTitle.add(strTabOne)
    }

    fun initViewSetting(){
        // Defaults to 0 when the extra is absent, which leads to closeUnSafeActivity.
        m_nDozParam = intent.getIntExtra(DozSettingActivity.DOZ_SET_EXTRA, 0)
        when(m_nDozParam){
            0->{
                closeUnSafeActivity()
            }
            1->{

                v_tvSettingTitle.text = resources.getText(R.string.setting_doz_title1)
                Log.d("GOOD" , AppConfig.URL_HOME+AppConfig.MIDDLE_SCRIPT+" doz_mode_en.php?doz_page=1")

                // Each address joins AppConfig.URL_HOME, a fixed path, a page number and a value
                // from AppPrefs.readDozUrl; topic 1 uses pages 1 and 2, topic 2 pages 3 and 4,
                // topic 3 pages 5 and 6.
                val strLoadUrl = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=1&token="+AppPrefs.readDozUrl(this)
                val strLoadUrl2 = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=2&token="+AppPrefs.readDozUrl(this)

                initSettingFragment(strLoadUrl, strLoadUrl2)
            }
            2->{

                v_tvSettingTitle.text = resources.getText(R.string.setting_doz_title2)
                val strLoadUrl = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=3&token="+AppPrefs.readDozUrl(this)
                val strLoadUrl2 = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=4&token="+AppPrefs.readDozUrl(this)

                initSettingFragment(strLoadUrl, strLoadUrl2)
            }
            3->{

                v_tvSettingTitle.text = resources.getText(R.string.setting_doz_title3)
                val strLoadUrl = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=5&token="+AppPrefs.readDozUrl(this)
                val strLoadUrl2 = AppConfig.URL_HOME+"wapi/lib/doz_mode_en.php?doz_page=6&token="+AppPrefs.readDozUrl(this)

                initSettingFragment(strLoadUrl, strLoadUrl2)
            }
            else->{}
        }

        // The adapter is attached only after the fragment list is filled, so getCount already
        // counts the added page; setupWithViewPager then builds the tabs from getPageTitle.
        v_viewPager.addOnPageChangeListener(m_hPageChangeListener)
        // A limit of 10 exceeds the single page added above, so every created page stays alive.
        v_viewPager.offscreenPageLimit = 10
        v_viewPager.adapter = m_adtPager
        v_tabLayout.setupWithViewPager(v_viewPager)
        initClickListener()
        doSelectTab(m_nCurrentTabPosition)
        onChangeTheme()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doz_help)

        // Without the extra there is no topic, so the screen closes before any views are set up or
        // the receiver is registered.
        if(intent.hasExtra(DozSettingActivity.DOZ_SET_EXTRA) == false ){
            closeUnSafeActivity()
            return
        }

        // Connectivity is checked only once, at creation; when offline the pager is hidden and the
        // warning shown, while the pages are still set up below.
        if(ComEtc.isNetworkConnected(this)==false){
            v_viewPager.visibility = View.GONE
            v_tvWebWarnMessage.visibility = View.VISIBLE
        }
        else{
            v_viewPager.visibility = View.VISIBLE
            v_tvWebWarnMessage.visibility = View.GONE
        }
        initReceiver()
        initViewSetting()
    }

    override fun onDestroy() {
        // The ?. call covers the early return in onCreate, where m_rcTheme stays null.
        m_rcTheme?.unregisterReceiver(this)
        super.onDestroy()
    }

    fun showMessage(strMessage: String) {
        ComEtc.showMyToast(this , strMessage)
    }
}
