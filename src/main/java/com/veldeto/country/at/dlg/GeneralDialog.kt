/*
 * Builds a non-cancelable dialog whose layout is chosen by a DLG_TYPE_ constant, then binds an OK
 * button, a close button and a message view. Every chosen layout must contain these three views,
 * because the fields are non-null. Taps are reported through sendResult as RES_OK or RES_CANCEL.
 * showDialog and onDestroy share m_bDestroyed as a guard, so the dialog is shown at most once
 * between destroys.
 */
package com.veldeto.country.at.dlg

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.veldeto.country.at.R

class GeneralDialog(context: Context, dlgType:Int = DLG_TYPE_NONE, strMessage:String = "") : BaseDialog(context)
{
    companion object {
        val TAG = GeneralDialog::class.java.simpleName
        const val DLG_TYPE_NONE = -1
        const val DLG_TYPE_WALLPAPER = 1
        const val DLG_TYPE_GALLERY_SAVE = 2
        const val DLG_TYPE_UPLOAD = 3
        const val DLG_TYPE_UPLOAD_CANCEL = 4
        const val DLG_TYPE_COMMENT_DELETE = 5
        const val DLG_TYPE_COMMUNITY_DELETE = 6
        const val DLG_TYPE_LOGIN_IN = 7
        const val DLG_TYPE_LOGIN_OUT = 8
        const val DLG_TYPE_NOTIFICATION_SETTING = 9
        const val DLG_TYPE_CONFIRM = 10

    }

    private var m_bDestroyed    = true


    private val m_hOnClickListener   = View.OnClickListener {
        when (it.id)
        {
            R.id.v_btnOK -> sendResult(RES_OK,0)
            R.id.v_btnClose -> sendResult(RES_CANCEL,0)
        }
    }

    lateinit var v_btnOK:Button
    lateinit var v_btnClose:Button
    lateinit var v_tvMsg:TextView

    init {

        // COMMENT_DELETE and COMMUNITY_DELETE share one layout. For example, type 10 loads the
        // confirm layout and later gets strMessage as its text.
        when(dlgType)
        {
            DLG_TYPE_WALLPAPER -> setContentView(R.layout.dialog_wallpaper)
            DLG_TYPE_GALLERY_SAVE -> setContentView(R.layout.dialog_gallery_save)
            DLG_TYPE_UPLOAD -> setContentView(R.layout.dialog_notice_upload)
            DLG_TYPE_UPLOAD_CANCEL -> setContentView(R.layout.dialog_upload_cancel)
            DLG_TYPE_COMMENT_DELETE -> setContentView(R.layout.dialog_delete)
            DLG_TYPE_COMMUNITY_DELETE -> setContentView(R.layout.dialog_delete)
            DLG_TYPE_LOGIN_IN -> setContentView(R.layout.dialog_login_in)
            DLG_TYPE_LOGIN_OUT -> setContentView(R.layout.dialog_login_out)
            DLG_TYPE_NOTIFICATION_SETTING -> setContentView(R.layout.dialog_notification_setting)
            DLG_TYPE_CONFIRM -> setContentView(R.layout.dialog_notice_upload_confirm)
            // Any other type gets the plain message layout, so the views below exist.
            else -> { setContentView(R.layout.dialog_notice_upload_confirm); onDestroy() }
        }


        initViewSetting()
        setCancelable(false)

        v_btnOK.visibility = View.VISIBLE
        v_tvMsg.visibility = View.VISIBLE

        // Only the confirm type shows the caller's message; the other types keep the text from
        // their layout, so strMessage is ignored for them.
        if(dlgType == DLG_TYPE_CONFIRM)
        {
            v_tvMsg.text = strMessage
        }

        // For gallery save the close button's listener is removed, so tapping that button produces
        // no result and only OK answers.
        if(dlgType == DLG_TYPE_GALLERY_SAVE)
        {
            v_btnClose.setOnClickListener(null)
        }
    }


    private fun initViewSetting() {
        v_btnOK             = findViewById(R.id.v_btnOK)
        v_btnClose          = findViewById(R.id.v_btnClose)
        v_tvMsg             = findViewById(R.id.v_tvMsg)

        v_btnOK.setOnClickListener(m_hOnClickListener)
        v_btnClose.setOnClickListener(m_hOnClickListener)
    }


    fun onDestroy() {
        m_bDestroyed = true
        dismiss()
    }

    /**
     * m_bDestroyed starts true, so the first call shows the dialog and clears the flag; later
     * calls return early until onDestroy sets it back.
     */
    fun showDialog() {
        if (m_bDestroyed == false) return
        m_bDestroyed = false
        show()
    }
}
