/*
 * Shows a non-cancelable notice for one of two notice types, with a highlighted message, an OK
 * button and a checkbox. The type passed to the constructor picks both the layout and the message
 * resource. When OK is tapped, onBtnOK uses the same type to decide which AppPrefs value gets the
 * checkbox state. Tapping the checkbox label toggles the box, and the back key is reported as
 * RES_CANCEL.
 */
package com.veldeto.country.at.dlg

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.veldeto.country.at.R
import com.veldeto.country.at.shared.AppPrefs

class PlayNoticeDialog(context:Context, m_nType:Int) : BaseDialog(context)
{
    companion object {
        val NOTICE_NONE = 0
        val TUBE_NOTICE = 1
        val RADIO_NOTICE = 2
    }

    lateinit var    m_btnOK                    : Button
    lateinit var    m_btnCancel                : Button
    lateinit var    m_tvContent                : TextView
    lateinit var    m_checkBox                 : CheckBox
    lateinit var    m_tvCheckText              : TextView
    var             m_bBroadNoticePopup        = false
    var             m_bRadioNoticePopup        = false

    /**
     * Only the OK button and the checkbox label use this listener; the checkbox itself toggles on
     * its own when tapped.
     */
    val onClickListener: View.OnClickListener =
        View.OnClickListener { view ->

            when(view.id)
            {
                R.id.v_btnOK             -> onBtnOK()
                R.id.v_tvCheckText       -> onCheckBox()

            }
        }

    var             m_nType                     = m_nType

    /**
     * The layout must be set before InitViewSetting, which looks up views in it.
     */
    init
    {
        if(m_nType == TUBE_NOTICE)
            setContentView(R.layout.dialog_notice_tube)
        else if(m_nType == RADIO_NOTICE)
            setContentView(R.layout.dialog_notice_radio)


        InitViewSetting()

        if(m_nType == RADIO_NOTICE)
        {
            val message = context.resources.getString(R.string.alert_radio_message)
            val spannable = SpannableStringBuilder(message)
            // The span bounds are fixed character offsets into the string resource, so any change
            // to the message text, or a translation of a different length, needs matching offsets;
            // an end past the text length makes setSpan throw.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00b2ff")),13,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00b2ff")),36,64,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD),13,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            m_tvContent.text = spannable
        }
        else if(m_nType == TUBE_NOTICE)
        {
            val message = context.resources.getString(R.string.alert_youtube_message)
            val spannable = SpannableStringBuilder(message)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00b2ff")),13,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The tube message uses the same first range as the radio message, but its second
            // range is longer and ends at 84 instead of 64.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00b2ff")),36,84,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD),13,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            m_tvContent.text = spannable
        }
        setCancelable(false)

    }

    fun InitViewSetting()
    {
        m_btnOK            = findViewById(R.id.v_btnOK)
        m_btnOK.setOnClickListener(onClickListener)
        m_tvContent        = findViewById(R.id.v_tvContent)
        m_checkBox         = findViewById(R.id.v_checkBox)
        m_tvCheckText      = findViewById(R.id.v_tvCheckText)
        m_tvCheckText.setOnClickListener(onClickListener)

    }

    /**
     * The back key sends RES_CANCEL directly instead of dismissing, and no preference is written
     * on this path.
     */
    override fun onBackPressed() {
        sendResult(RES_CANCEL, 0)
    }

    fun onBtnCancel()
    {
        sendResult(RES_CANCEL, 0)
    }

    fun onBtnOK()
    {
        // The checkbox state is written to the preference that matches the type. For example, a
        // radio notice with the box ticked writes true through writeHideRadioNoticePopup before
        // RES_OK is sent.
        if(m_nType == NOTICE_NONE)
        {
            Log.d("InsTubeNoticeDialog", "Unknown NOTICE")
        }
        else  if( m_nType == TUBE_NOTICE )
            AppPrefs.writeHideTubeNoticePopup(getContext(), m_checkBox.isChecked)
        else  if( m_nType == RADIO_NOTICE )
            AppPrefs.writeHideRadioNoticePopup(getContext(), m_checkBox.isChecked)

        sendResult(RES_OK, 0)
    }

    /**
     * Flips the checkbox, so tapping the label text works like tapping the box.
     */
    fun onCheckBox()
    {
        var bChecked = m_checkBox.isChecked
        m_checkBox.isChecked = !bChecked
    }
}
