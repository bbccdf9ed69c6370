/*
 * Lets the user choose between two themes, stored in AppPrefs as code 1 (basic) and code 2 (dark).
 * A tap on a theme card writes the new code and broadcasts it through ThemeChangeReceiver.
 * onBtnTheme does not redraw anything itself; this activity registers for the same broadcast and
 * redraws its preview and check marks from that listener. Other screens that registered a
 * receiver, such as SettingActivity, get the same broadcast. The receiver is registered in
 * initViewSetting and unregistered in onDestroy before super runs.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.ActivityThemeBinding
import com.veldeto.country.at.shared.AppPrefs

class ThemeActivity : AppCompatActivity()
{
    /**
     * Assigned in onCreate, and every view access goes through it, so nothing may use it before
     * setContentView has run.
     */
    private lateinit var m_binding   : ActivityThemeBinding
    private var m_rcTheme       : ThemeChangeReceiver? = null

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Action Listener */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private val m_hOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llGoBackContainer -> {
                closeActivity()
            }
            R.id.v_flThemeBasic -> {
                // The codes 1 and 2 must match the cases in onChangeTheme's when block.
                onBtnTheme(1)
            }
            R.id.v_flThemeDark -> {
                onBtnTheme(2)
            }
        }
    }

    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    private fun onBtnTheme(theme: Int) {
        // Choosing the theme already in use returns without writing or broadcasting.
        if(AppPrefs.readThemeCode(this) == theme) {
            return
        }

        // The pref is written before the broadcast, so any receiver that reads
        // AppPrefs.readThemeCode sees the new code.
        AppPrefs.writeThemeCode(this, theme)
        ThemeChangeReceiver.send(this, theme)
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

    private fun initViewSetting() {
        m_binding.vFlThemeBasic.setOnClickListener(m_hOnClickListener)
        m_binding.vFlThemeDark.setOnClickListener(m_hOnClickListener)
        m_binding.vLlGoBackContainer.setOnClickListener(m_hOnClickListener)

        m_rcTheme = ThemeChangeReceiver()
        m_rcTheme?.registerReceiver(this)
        m_rcTheme?.setOnChangeThemeListener(m_hOnChangeThemeListener)
        // Draws the current theme once at startup, since the listener only fires on later
        // broadcasts.
        onChangeTheme()
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** Override */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        m_binding = DataBindingUtil.setContentView(this, R.layout.activity_theme)
        initViewSetting()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in initViewSetting.
        m_rcTheme?.unregisterReceiver(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        closeActivity()
    }

    private fun onChangeTheme() {
        val theme = AppPrefs.readThemeCode(this)
        val ts = ThemeSuperFactory().createTheme(theme)

        (m_binding.vConShowBackground).setBackgroundResource(ts.getMainBackground())
        (m_binding.vLlShowBar).setBackgroundResource(ts.getBarBackground())

        (m_binding.vConBar).setBackgroundResource(ts.getBarBackground())
        (m_binding.vConRadioContainer).setBackgroundResource(ts.getBarBackground())
        
        // A code other than 1 or 2 leaves both check marks as they were, while the backgrounds
        // still come from whatever ThemeSuperFactory returns for that code.
        when(theme) {
            1 -> {
                (m_binding.vIvDarkCheck).visibility = View.GONE
                (m_binding.vIvBasicCheck).visibility = View.VISIBLE
            }
            2 -> {
                (m_binding.vIvBasicCheck).visibility = View.GONE
                (m_binding.vIvDarkCheck).visibility = View.VISIBLE
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /** static method */
    ///////////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        private val TAG = ThemeActivity::class.java.simpleName

        /**
         * Starts the theme screen and plays the open animation on the calling activity.
         */
        fun openActivity(act: Activity){
            val intent = Intent(act, ThemeActivity::class.java)
            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }
}
