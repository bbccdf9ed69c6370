/*
 * Shows one question, taken from the Parcelable QnAVo passed by openActivity, with its date, text,
 * up to two attached images and, once answered, the reply. onCreate reads the extra, then
 * initViewSetting binds the fields and click handlers, and initReceiver registers for theme
 * changes. Those changes recolour the top bar until onDestroy unregisters the receiver. Tapping an
 * image opens ZoomActivity with the item and the image index.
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
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.model.vonet.NetResQnAList.QnAVo
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.ActivityQReadBinding
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.shared.AppPrefs

class QReadActivity : AppCompatActivity()
{
    private lateinit var m_binding : ActivityQReadBinding
    private var m_voQna : QnAVo? = null
    private var m_rcTheme : ThemeChangeReceiver? = null

    companion object
    {
        // Intent key shared by openActivity and onCreate. The item travels as a Parcelable extra.
        val EXTRA_QNA_VO = "EXTRA_QNA_VO"
        fun openActivity(act : Activity, vo : QnAVo)
        {
            val intent = Intent(act, QReadActivity::class.java)
            intent.putExtra(EXTRA_QNA_VO, vo)
            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }

    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener
    {
        override fun onChangeThemeListener(nThemeCode : Int)
        {
            onChangeTheme()
        }
    }

    private fun initReceiver()
    {
        m_rcTheme = ThemeChangeReceiver().apply {
            registerReceiver(this@QReadActivity)
            setOnChangeThemeListener(m_hOnChangeThemeListener)
        }
    }

    private val m_hOnClickListener = View.OnClickListener { v ->

        when(v.id)
        {
            R.id.v_llGoBackContainer -> {
                closeActivity()
            }
            R.id.v_ivImg1 -> {
                // The last argument picks the image: 0 for the first, 1 for the second.
                ZoomActivity.openActivity(this, m_voQna, 0)
            }
            R.id.v_ivImg2 -> {
                ZoomActivity.openActivity(this, m_voQna, 1)
            }
        }
    }

    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    private fun initViewSetting()
    {
        // With no item in the intent, nothing is bound, not even the back arrow's listener. The
        // system back key still closes the screen through onBackPressed.
        m_voQna?.let { qnaVo ->

            m_binding.vLlGoBackContainer.setOnClickListener(m_hOnClickListener)
            m_binding.vIvImg1.setOnClickListener(m_hOnClickListener)
            m_binding.vIvImg2.setOnClickListener(m_hOnClickListener)

            m_binding.vTvTitle.text = qnaVo.title
            m_binding.vTvQnaDate.text = qnaVo.create_date
            m_binding.vTvContents.text = qnaVo.contents
            // The image section is hidden only when both URLs are null or empty. If just one is
            // present, both image views stay visible and both loads are issued.
            if (qnaVo.img_url_1.isNullOrEmpty() && qnaVo.img_url_2.isNullOrEmpty())
            {
                m_binding.vTvImgTitle.visibility = View.GONE
                m_binding.vIvImg1.visibility = View.GONE
                m_binding.vIvImg2.visibility = View.GONE
            }
            else
            {
                // image URLs are stored encoded
                GlideApp.with(this)
                        .load(ComEncrypt.decodeText(qnaVo.img_url_1))
                        .centerCrop()
                        .into(m_binding.vIvImg1)

                GlideApp.with(this)
                        .load(ComEncrypt.decodeText(qnaVo.img_url_2))
                        .centerCrop()
                        .into(m_binding.vIvImg2)
            }

            val vTvAnswerState = m_binding.vTvAnswerState

            // Only reply 0 counts as waiting here. Every other value shows the answer block with
            // reply_details and reply_date and the completed label.
            if(qnaVo.reply == 0) {
                m_binding.vLlAnswerContainer.visibility = View.GONE
                vTvAnswerState.setBackgroundResource(R.drawable.shape_q_answer_wait_button)
                vTvAnswerState.text = vTvAnswerState.context.getText(R.string.qna_list_tab_wait)
            }
            else
            {
                m_binding.vLlAnswerContainer.visibility = View.VISIBLE
                m_binding.vTvAnswer.text = qnaVo.reply_details
                m_binding.vTvAnswerDate.text = qnaVo.reply_date
                vTvAnswerState.setBackgroundResource(R.drawable.shape_q_answer_compl_button)
                vTvAnswerState.text = vTvAnswerState.context.getText(R.string.qna_list_tab_completed)
            }
        }

        // Runs even when no item was passed, so the bar always gets the stored theme.
        onChangeTheme()
    }

    private fun onChangeTheme() {
        val themeItem = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(this))
        m_binding.vConBar.setBackgroundResource(themeItem.barBackground)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        m_binding = DataBindingUtil.setContentView(this, R.layout.activity_q_read)

        // Null when the extra is missing, a case initViewSetting handles by skipping all binding.
        m_voQna = intent.getParcelableExtra(EXTRA_QNA_VO)

        initViewSetting()
        initReceiver()
    }

    override fun onBackPressed()
    {
        closeActivity()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Pairs with the registration in initReceiver. The ?. skips it if onCreate never reached
        // that call.
        m_rcTheme?.unregisterReceiver(this)
    }
}
