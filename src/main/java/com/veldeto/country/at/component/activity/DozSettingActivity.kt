/*
 * Lists up to three power-related settings entries, hides any that the running Android version
 * does not support, and opens DozHelpActivity with topic 1, 2 or 3 for the tapped entry. A single
 * click listener handles the back control and all three entries by view id. Like DozHelpActivity,
 * it registers a theme receiver during setup, repaints the bar when the theme changes, and
 * unregisters the receiver in onDestroy.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.shared.AppPrefs

import kotlinx.android.synthetic.main.activity_doze_setting.*

class DozSettingActivity : AppCompatActivity() {

    companion object{
        //doz 설정이용
        fun openActivity(act:Activity){
            act.startActivity(Intent(act, DozSettingActivity::class.java))
            ComAni.openRightToLeftAnimation(act)
        }

        /**
         * This key is shared with DozHelpActivity, which reads it both to reject launches that
         * lack it and to choose the topic.
         */
        const val DOZ_SET_EXTRA = "DOZ_SET_EXTRA"
    }

    private fun closeActivity(){
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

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

    private fun onChangeTheme(){
        val themeFactory : ThemeSuperFactory = ThemeSuperFactory()
        val theme = themeFactory.createTheme(AppPrefs.readThemeCode(this))
        v_conBar.setBackgroundResource(theme.barBackground)
    }

    // The numbers passed here must match the cases in DozHelpActivity.onBtnSetting and
    // initViewSetting: the battery entry is 1, the background entry 2 and the doze entry 3.
    private val m_hOnClickListener : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View) {
            when(v.id){
                R.id.v_llGoBackContainer->{
                    closeActivity()
                }
                R.id.v_llSettBettery->{
                    DozHelpActivity.openActivity(this@DozSettingActivity, 1)
                }
                R.id.v_llSettBackGround->{
                    DozHelpActivity.openActivity(this@DozSettingActivity, 2)
                }
                R.id.v_llSettDoz->{
                    DozHelpActivity.openActivity(this@DozSettingActivity, 3)
                }
                else->{}
            }
        }
    }

    // The receiver is registered before the theme is applied once, so the bar starts with the
    // saved theme and later changes arrive through the listener.
    private fun initViewSetting(){
        v_llGoBackContainer.setOnClickListener(m_hOnClickListener)
        v_llSettBettery.setOnClickListener(m_hOnClickListener)
        v_llSettBackGround.setOnClickListener(m_hOnClickListener)
        v_llSettDoz.setOnClickListener(m_hOnClickListener)
        initReceiver()
        onChangeTheme()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doze_setting)
        // diffVersion has to run after setContentView because it hides views from that layout.
        diffVersion()
        initViewSetting()
    }

    // Each entry is hidden together with its separator line when the device is below that entry's
    // minimum level: battery below M, background below N, doze below LOLLIPOP. Example: on API 23
    // (M) only the background entry and v_line2 are hidden.
    private fun diffVersion(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            v_llSettBettery.visibility=View.GONE
            v_line1.visibility=View.GONE
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ) {
            v_llSettBackGround.visibility=View.GONE
            v_line2.visibility=View.GONE
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
            v_llSettDoz.visibility=View.GONE
            v_line3.visibility=View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips unregistering when m_rcTheme was never set.
        m_rcTheme?.unregisterReceiver(this)
    }

}
