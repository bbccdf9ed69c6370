/*
 * Shows a non-cancelable exit confirmation dialog that holds a native ad and reports which of its
 * three buttons was tapped through sendResult. The constructor sets the layout, binds the views
 * and attaches one shared click listener. showDialog then asks the ad manager to load an ad into
 * v_liAd before showing the dialog. onDestroy releases the ad manager and dismisses the dialog, so
 * it should be called when the owning screen goes away.
 */
package com.veldeto.country.at.dlg

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.veldeto.country.at.R
import com.rdev.adfactory.AdsMgr
import com.rdev.adfactory.AdsMobile
import com.rdev.adfactory.Builder
import com.rdev.adfactory.listener.NativeAdsListener

class ExitDialog(context:Activity) : BaseDialog(context)
{
    val contextActivity = context
    internal val TAG = ExitDialog::class.java.simpleName
    private var m_ads:AdsMgr? = null
    private var m_bDestroyed = false

    /**
     * One listener serves all three buttons and maps each view id to a result code; the second
     * sendResult argument is always 0 here.
     */
    private val m_hOnClickListener = View.OnClickListener {
        when (it.id)
        {
            R.id.v_btnOK    -> sendResult(RES_OK    , 0)
            R.id.v_btnClose -> sendResult(RES_CANCEL, 0)
            R.id.v_btnReview -> sendResult(RES_REVIEW, 0)
        }
    }



    lateinit var v_liAd    : ViewGroup
    lateinit var v_btnOK   : Button
    lateinit var v_btnClose: Button
    lateinit var v_btnReview: Button
    lateinit var v_tvExitMsg: TextView



    /**
     * setContentView must run first, because initViewSetting looks up views in that layout and the
     * lateinit fields stay unset until it does.
     */
    init {
        setContentView(R.layout.dialog_exit)
        initViewSetting()
        setCancelable(false)

        v_btnOK.visibility    = View.VISIBLE
        v_btnClose.visibility = View.VISIBLE
        v_liAd.setBackgroundColor(Color.WHITE)
    }


    fun initViewSetting() {
        v_liAd     = findViewById(R.id.v_liAd)
        v_btnOK    = findViewById(R.id.v_btnOK)
        v_btnClose = findViewById(R.id.v_btnClose)
        v_btnReview = findViewById(R.id.v_btnReview)
        v_tvExitMsg =findViewById(R.id.v_tvMsg)

        v_btnOK.setOnClickListener   (m_hOnClickListener)
        v_btnClose.setOnClickListener(m_hOnClickListener)
        v_btnReview.setOnClickListener(m_hOnClickListener)
    }

    fun locateNativeAds() {

        // m_ads is still unset when this listener is built; the safe call reads m_ads only when a
        // load finishes, and by then the assignment below has run.
        var builder = Builder(contextActivity)
            .addXwLogMode(false)
            .addNativeLayout(
                R.layout.ad_native_admob_large,
                R.layout.ad_native_cauly_large,
                R.layout.ad_native_facebook_large,
                R.layout.ad_native_wad_large
            )
            .addAdsNativeListener(object : NativeAdsListener {
                override fun onNativeLoaded() {
                    m_ads?.sendNativeExposure()
                }

                override fun onNativeFailToLoad(errorMessage: String) {
                }
            })

        m_ads = AdsMobile.getAdsMgr(builder)
        m_ads?.loadNative(
            v_liAd,
            AdsMobile.getExitNativeData()
        )
    }

    fun onDestroy() {
        if (m_ads != null) m_ads?.onDestroy()
        m_bDestroyed = true
        dismiss()
    }

    fun showDialog() {
        locateNativeAds()
        show()
    }
}
