/*
 * Runs the settings screen: three on/off options kept in AppPrefs (push, exit play, LTE play), the
 * app version with an update button, a power-saving entry, a theme entry and logout. onCreate
 * attaches the shared click listener to the clickable views, fills the login, version and toggle
 * views from AppPrefs, and colors the top bar from the stored theme. Each toggle handler writes
 * the inverted flag first and then redraws its icon from AppPrefs, so the icon follows the stored
 * value. Logout runs through a confirmation dialog kept in m_dlgLogout, a Retrofit sign-out call,
 * and a callback that releases the dialog and rewrites the login prefs. A ThemeChangeReceiver is
 * registered during view setup and unregistered in onDestroy, and it recolors the bar when a theme
 * broadcast arrives.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComApp
import com.veldeto.country.at.common.ComDrawer
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.component.broadcast.LogoutReceiver
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.model.vonet.NetResLogin
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.GeneralDialog
import com.veldeto.country.at.lib.BlockBtnTimer
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : AppCompatActivity()
{
    /**
     * Created and registered in initReceiver; it stays null until onCreate has run
     * initViewSetting.
     */
    private var m_rcTheme       : ThemeChangeReceiver? = null
    /**
     * Non-null from the moment a logout dialog is built until it is cancelled or the sign-out call
     * returns; onBtnLogOut refuses to start while it is set.
     */
    private var m_dlgLogout     : GeneralDialog? = null

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Action Listener */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private val m_hOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llBack -> closeActivity()

            R.id.v_ibPushState -> onBtnPush()

            R.id.v_btnUpdate -> onBtnOpenNewVersion()   // 새로운 버전 URL 로 이동

            // Reachable only while v_conPowerRegist is visible, which initViewSetting ties to
            // AppPrefs.readDozState.
            R.id.v_conPowerRegist -> DozSettingActivity.openActivity(this)

            R.id.v_ibExitPlayState -> onBtnExitPlay()
            R.id.v_ibLTEState -> onBtnLTE()

            R.id.v_conTheme -> ThemeActivity.openActivity(this)
            R.id.v_conLogOutContainer -> onBtnLogOut()
        }
    }

    /**
     * The back row and onBackPressed both end here, so the screen always closes with the same
     * left-to-right animation after finish.
     */
    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    /**
     * Pattern shared with onBtnExitPlay and onBtnLTE: invert the stored flag, redraw the icon from
     * prefs, then toast the new state. Example: stored true, so false is written, the icon becomes
     * ic_toggle_off and push_off_text is shown.
     */
    private fun onBtnPush() {
        val use: Boolean = !AppPrefs.readUsePush(this)
        AppPrefs.writeUsePush(this, use)
        changePushState()

        val resId: Int = if(use) R.string.push_on_text else R.string.push_off_text
        ComEtc.showMyToast(this, resId)
    }

    private fun onBtnExitPlay() {
        val use: Boolean = !AppPrefs.readUseExitPlay(this)
        AppPrefs.writeUseExitPlay(this, use)
        changeExitPlayState()

        val resId: Int = if(use) R.string.exit_play_on_text else R.string.exit_play_off_text
        ComEtc.showMyToast(this, resId)
    }

    private fun onBtnLTE() {
        val use: Boolean = !AppPrefs.readUseLTEPlay(this)
        AppPrefs.writeUseLTEPlay(this, use)
        changeLTEPlayState()

        val resId: Int = if(use) R.string.lte_play_on_text else R.string.lte_play_off_text
        ComEtc.showMyToast(this, resId)
    }

    private fun onBtnLogOut(){
        // A false result from BlockBtnTimer.sendTry drops the tap before any other check runs.
        if(!BlockBtnTimer.sendTry()) {
            return
        }

        if(isFinishing) {
            return
        }

        // Checked before the dialog, so no one is asked to confirm a sign-out that cannot be sent.
        if(!ComEtc.isNetworkConnected(this))  {
            ComEtc.showMyToast(this, R.string.network_error)
            return
        }

        // A dialog is already open or its sign-out is still pending, so a repeated tap does
        // nothing.
        if(m_dlgLogout != null) {
            return
        }

        m_dlgLogout = GeneralDialog(this, GeneralDialog.DLG_TYPE_LOGIN_OUT)
        m_dlgLogout?.setOnDialogResult(object: OnDialoglistener {
            override fun onDialogResult(dlg: BaseDialog, res: Int, resCode: Int) {
                // On OK the dialog stays in m_dlgLogout until the network callback releases it,
                // which keeps further logout taps blocked. LogoutReceiver.send goes out right away
                // and does not wait for the server reply.
                if(res == BaseDialog.RES_OK) {
                    NetRetrofit.signOut(this@SettingActivity, m_hOnLogOutListener)
                    LogoutReceiver.send(this@SettingActivity)
                }
                else {
                    // Cancel releases the dialog so that a later tap can build a new one.
                    m_dlgLogout?.onDestroy()
                    m_dlgLogout = null
                }
            }
        })

        m_dlgLogout?.showDialog()
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Network Listener */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private var m_hOnLogOutListener: Callback<NetResLogin>? = object : Callback<NetResLogin> {
        // Both callbacks release the dialog first, so logout can be tried again after any outcome.
        override fun onResponse(call: Call<NetResLogin>, response: Response<NetResLogin>) {
            m_dlgLogout?.onDestroy()
            m_dlgLogout = null

            // A null body or a nonzero res_code leaves the prefs and views unchanged.
            val result: NetResLogin? = response.body()
            result?.let { result ->
                if(result.res_code == 0) {
                    // The reply's login_type sets the stored state: 0 is stored as logged out and
                    // any other value as logged in. The nickname and photo are cleared to empty
                    // strings either way.
                    AppPrefs.writeLoginState(this@SettingActivity, result.login_type != 0)
                    AppPrefs.writeLoginType(this@SettingActivity, result.login_type)
                    AppPrefs.writeUserNickName(this@SettingActivity, "")
                    AppPrefs.writeUserPhoto(this@SettingActivity, "")
                    // Redraws the login row and the logout row from the prefs just written.
                    initViewLogin()
                }
            }
        }

        // Only the dialog is released; the login prefs keep their old values.
        override fun onFailure(call: Call<NetResLogin>, t: Throwable) {
            m_dlgLogout?.onDestroy()
            m_dlgLogout = null
        }
    }

    /**
     * Does nothing when AppPrefs holds no market URL.
     */
    private fun onBtnOpenNewVersion() {
        val marketUrl: String? = AppPrefs.readMarketUrl(this)
        marketUrl?.let { it -> ComDrawer.openMarketUrl(this, it) }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Theme Listener */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener {
        // The theme argument is not used; onChangeTheme reads the code from AppPrefs itself.
        override fun onChangeThemeListener(theme: Int) {
            onChangeTheme()
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** init View */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private fun initViewLogin() {
        // Logged in: shows the modify title and the logout row, and hides the header unless the
        // stored login type is 99, in which case its visibility is left alone. Logged out: hides
        // the logout row and shows the login title and the header.
        if(AppPrefs.readLoginState(this)) {
            val tvEntry: TextView = findViewById(R.id.v_tvLogin)
            tvEntry.text = getString(R.string.login_modify_title_text)
            findViewById<ConstraintLayout>(R.id.v_conLogOutContainer).visibility = View.VISIBLE

            if (AppPrefs.readLoginType(this) != 99) {
                findViewById<ConstraintLayout>(R.id.v_conDrawerHeader).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.v_conLogOutContainer).visibility = View.GONE
            val tvEntry: TextView = findViewById(R.id.v_tvLogin)
            tvEntry.text = getString(R.string.login_title_text)
            findViewById<ConstraintLayout>(R.id.v_conDrawerHeader).visibility = View.VISIBLE
        }
    }

    private fun initViewSetting() {
        // All of these views share m_hOnClickListener, which chooses its action by view id.
        findViewById<ImageButton>(R.id.v_ibPushState).setOnClickListener(m_hOnClickListener)
        findViewById<LinearLayout>(R.id.v_llBack).setOnClickListener(m_hOnClickListener)

        findViewById<Button>(R.id.v_btnUpdate).setOnClickListener(m_hOnClickListener)
        findViewById<ConstraintLayout>(R.id.v_conDrawerHeader).setOnClickListener(m_hOnClickListener)
        findViewById<ConstraintLayout>(R.id.v_conLogOutContainer).setOnClickListener(m_hOnClickListener)
        findViewById<ConstraintLayout>(R.id.v_conPowerRegist).setOnClickListener(m_hOnClickListener)

        findViewById<ImageButton>(R.id.v_ibExitPlayState).setOnClickListener(m_hOnClickListener)
        findViewById<ImageButton>(R.id.v_ibLTEState).setOnClickListener(m_hOnClickListener)

        findViewById<ConstraintLayout>(R.id.v_conTheme).setOnClickListener(m_hOnClickListener)

        //------------------------------------------------------------------------------------------
        //  app version setting
        //------------------------------------------------------------------------------------------
        var tvVersion: TextView = findViewById(R.id.v_tvVersion)
        // The version name here comes from AppPrefs. onCreate later calls initVersionSetting,
        // which rewrites this text and the update button text.
        tvVersion.text = resources.getString(R.string.setting_version_text) + " : " + AppPrefs.readAppVersionName(this)

        tvVersion = findViewById(R.id.v_tvLastVersion)
        tvVersion.text = resources.getString(R.string.setting_last_version_text)

        // A stored version code above the installed one means a newer release is known. Example:
        // 12 against 10 hides the latest label (INVISIBLE keeps its space) and shows the button;
        // 10 against 10 shows the label and sets the button to GONE.
        if(AppPrefs.readAppVersionCode(this) > ComApp.getAppVersionNo(this)) {
            tvVersion.visibility = View.INVISIBLE
            findViewById<Button>(R.id.v_btnUpdate).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btnUpdate).text = resources.getString(R.string.button_update)
        }
        else {
            tvVersion.visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btnUpdate).visibility = View.GONE
        }

        if (AppPrefs.readDozState(this)) {
            findViewById<ConstraintLayout>(R.id.v_conPowerRegist).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.v_conPowerRegist).visibility = View.GONE
        }

        // Registered at the end of view setup, once per onCreate, and paired with the unregister
        // in onDestroy.
        initReceiver()
    }

    /**
     * Uses the same version comparison as initViewSetting but takes the name from ComApp and uses
     * a different button text. It runs later in onCreate, so its values are the ones left on
     * screen.
     */
    private fun initVersionSetting() {
        var tvVersion: TextView = findViewById(R.id.v_tvVersion)
        tvVersion.text = resources.getString(R.string.setting_version_text) + " : " + ComApp.getVersionName(this)

        tvVersion = findViewById(R.id.v_tvLastVersion)
        tvVersion.text = resources.getString(R.string.setting_last_version_text)

        if(AppPrefs.readAppVersionCode(this) > ComApp.getAppVersionNo(this)){
            tvVersion.visibility = View.INVISIBLE
            findViewById<Button>(R.id.v_btnUpdate).visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btnUpdate).text = resources.getString(R.string.setting_old_version_text)
        }
        else{
            tvVersion.visibility = View.VISIBLE
            findViewById<Button>(R.id.v_btnUpdate).visibility = View.GONE
        }
    }

    private fun initReceiver() {
        m_rcTheme = ThemeChangeReceiver()
        m_rcTheme?.registerReceiver(this)
        m_rcTheme?.setOnChangeThemeListener(m_hOnChangeThemeListener)
    }

    /**
     * Reads the flag from prefs rather than taking a parameter, so onCreate and the toggle handler
     * draw the icon the same way.
     */
    private fun changePushState() {
        val use: Boolean = AppPrefs.readUsePush(this)
        val resIdPush = if(use) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off
        findViewById<ImageButton>(R.id.v_ibPushState).setBackgroundResource(resIdPush)
    }

    private fun changeExitPlayState() {
        val use: Boolean = AppPrefs.readUseExitPlay(this)
        val resId = if(use) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off
        findViewById<ImageButton>(R.id.v_ibExitPlayState).setBackgroundResource(resId)
    }

    private fun changeLTEPlayState() {
        val use: Boolean = AppPrefs.readUseLTEPlay(this)
        val resId = if(use) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off
        findViewById<ImageButton>(R.id.v_ibLTEState).setBackgroundResource(resId)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Override */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting)

        // Must run first, because it attaches the listeners and registers the receiver; the calls
        // after it only set view state from prefs.
        initViewSetting()
        initViewLogin()
        initVersionSetting()
        changePushState()
        changeExitPlayState()
        changeLTEPlayState()
        // Applies the current theme once; the receiver only reacts to broadcasts sent after it was
        // registered.
        onChangeTheme()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skipped when m_rcTheme was never created.
        m_rcTheme?.unregisterReceiver(this)
    }

    override fun onBackPressed() {
        closeActivity()
    }

    private fun onChangeTheme() {
        // Only the top bar is recolored, using the theme object that ThemeSuperFactory builds from
        // the stored code.
        val ts = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(this))

        findViewById<ConstraintLayout>(R.id.v_conBar).setBackgroundResource(ts.getBarBackground())
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** static method */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Starts the screen from any activity and plays the open animation on the calling
         * activity.
         */
        fun openSettingActivity(act: Activity){
            val intent = Intent(act, SettingActivity::class.java)
            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }
}
