/*
 * Shows the user's question-and-answer list with three filter tabs: all, answered and waiting.
 * Each onResume fetches the list over the network. The response callback fills the whole list,
 * splits it into answered and waiting lists by reply, and then re-applies the current tab.
 * changeTabState copies the chosen subset into m_arrQna, which is the one list the adapter holds,
 * so row positions index into it. Tapping a row opens QReadActivity for that item, and the write
 * button opens QWriteActivity. A theme-change receiver, registered in onCreate and dropped in
 * onDestroy, recolours the top bar.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.QnAListAdapter
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.model.vonet.NetResQnAList
import com.veldeto.country.at.data.model.vonet.NetResQnAList.QnAVo
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.ActivityQListBinding
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QListActivity : AppCompatActivity()
{
    private lateinit var m_binding : ActivityQListBinding
    private var m_adtList : QnAListAdapter? = null
    private var m_rcTheme : ThemeChangeReceiver? = null
    /**
     * Backing list handed to the adapter in initViewSetting. It is only cleared and refilled,
     * never reassigned, so the adapter always shows the current tab's rows.
     */
    private var m_arrQna : MutableList<QnAVo> = mutableListOf()
    /**
     * Full server result. The answered and waiting lists below are rebuilt from it as new lists on
     * each successful response.
     */
    private var m_arrQnaWhole : MutableList<QnAVo> = mutableListOf()
    private var m_arrQnaComplete : MutableList<QnAVo> = mutableListOf()
    private var m_arrQnaWait : MutableList<QnAVo> = mutableListOf()
    /**
     * Selected tab, kept across refetches so a reload in onResume shows the same filter again.
     */
    private var m_nTypeTab = Q_TYPE_WHOLE

    companion object
    {
        private const val Q_TYPE_WHOLE = 1
        private const val Q_TYPE_COMPLETED = 2
        private const val Q_TYPE_WAIT = 3

        fun openActivity(act : Activity)
        {
            val intent = Intent(act, QListActivity::class.java)
            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }

    private val m_hOnItemClickListener = object : OnItemClickListener
    {
        override fun onItemClickListener(position : Int)
        {
            // Ignores a position outside m_arrQna, for example a tap delivered after a tab switch
            // shrank the list.
            if(position >= 0 && position < m_arrQna.size)
            {
                val qVo = m_arrQna[position]
                QReadActivity.openActivity(this@QListActivity, qVo)
            }
        }
    }

    private val m_hOnQnAListListener = object : Callback<NetResQnAList>
    {
        override fun onResponse(
                call: Call<NetResQnAList>,
                response: Response<NetResQnAList>
        )
        {
            val res = response.body()
            // Only a present body with res_code 0 updates the lists. Anything else leaves the
            // previous rows on screen.
            if (res != null && res.res_code == 0)
            {
                m_arrQnaWhole.clear()
                m_arrQnaWhole.addAll(res.arrQna)
                // reply: 1 = answered, 0 = waiting for an answer
                m_arrQnaComplete = m_arrQnaWhole.filter { vo -> vo.reply == 1 }.toMutableList()
                m_arrQnaWait = m_arrQnaWhole.filter { vo -> vo.reply == 0 }.toMutableList()

                // Re-applies the remembered tab. For example, 5 items with reply 1,0,1,1,0 give 3
                // answered and 2 waiting, so on the waiting tab m_arrQna becomes those 2 rows.
                // Reply values other than 0 and 1 appear only on the all tab.
                changeTabState(m_nTypeTab)
            }
        }

        override fun onFailure(
                call: Call<NetResQnAList>,
                t: Throwable
        )
        {
        }
    }

    private val m_hOnClickListener = View.OnClickListener { v ->

        when(v.id)
        {
            R.id.v_llGoBackContainer -> {
                closeActivity()
            }
            R.id.v_btnWhole -> {
                changeTabState(Q_TYPE_WHOLE)
            }
            R.id.v_btnCompleted -> {
                changeTabState(Q_TYPE_COMPLETED)
            }
            R.id.v_btnWait -> {
                changeTabState(Q_TYPE_WAIT)
            }
            R.id.v_btnQna -> {
                QWriteActivity.openActivity(this)
            }
        }
    }

    /**
     * Highlights the chosen tab in white, greys the other two, records the choice and copies the
     * matching list into m_arrQna. An unknown nType leaves m_arrQna empty and the colours
     * unchanged before the refresh.
     */
    private fun changeTabState(nType : Int) {
        m_arrQna.clear()
        when(nType) {
            Q_TYPE_WHOLE -> {
                m_binding.vBtnWhole.setBackgroundColor(Color.parseColor("#ffffff"))
                m_binding.vBtnCompleted.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_binding.vBtnWait.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_nTypeTab = Q_TYPE_WHOLE
                m_arrQna.addAll(m_arrQnaWhole)
            }
            Q_TYPE_COMPLETED -> {
                m_binding.vBtnWhole.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_binding.vBtnCompleted.setBackgroundColor(Color.parseColor("#ffffff"))
                m_binding.vBtnWait.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_nTypeTab = Q_TYPE_COMPLETED
                m_arrQna.addAll(m_arrQnaComplete)
            }
            Q_TYPE_WAIT -> {
                m_binding.vBtnWhole.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_binding.vBtnCompleted.setBackgroundColor(Color.parseColor("#d7d7d8"))
                m_binding.vBtnWait.setBackgroundColor(Color.parseColor("#ffffff"))
                m_nTypeTab = Q_TYPE_WAIT
                m_arrQna.addAll(m_arrQnaWait)
            }
        }
        // The ?. call skips the refresh while no adapter exists yet.
        m_adtList?.notifyDataSetChanged()
    }

    /**
     * Shared by the back arrow and the system back key, so both ways out end with the same ComAni
     * transition.
     */
    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    private fun getQnAList() {
        // The result arrives asynchronously in m_hOnQnAListListener.
        NetRetrofit.getQnAList(this, m_hOnQnAListListener)
    }

    private fun initReceiver()
    {
        m_rcTheme = ThemeChangeReceiver().apply {
            registerReceiver(this@QListActivity)
            setOnChangeThemeListener(m_hOnChangeThemeListener)
        }
    }

    /**
     * Although declared below initReceiver, this property is initialised at construction, before
     * onCreate calls initReceiver, so the listener already exists when it is registered.
     */
    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener
    {
        override fun onChangeThemeListener(nThemeCode : Int)
        {
            onChangeTheme()
        }
    }

    private fun initViewSetting()
    {
        val _vRecyclerView = m_binding.vRecyclerView
        m_binding.vLlGoBackContainer.setOnClickListener(m_hOnClickListener)
        m_binding.vBtnWhole.setOnClickListener(m_hOnClickListener)
        m_binding.vBtnCompleted.setOnClickListener(m_hOnClickListener)
        m_binding.vBtnWait.setOnClickListener(m_hOnClickListener)
        m_binding.vBtnQna.setOnClickListener(m_hOnClickListener)
        _vRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds m_arrQna itself, which stays empty until the first successful
        // response.
        m_adtList = QnAListAdapter(m_arrQna, m_hOnItemClickListener)
        _vRecyclerView.adapter = m_adtList
        // Applies the stored theme once at start. Later changes arrive through the receiver.
        onChangeTheme()
    }

    private fun onChangeTheme() {
        val themeItem = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(this))
        m_binding.vConBar.setBackgroundResource(themeItem.barBackground)
    }

    override fun onBackPressed()
    {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        m_binding = DataBindingUtil.setContentView(this, R.layout.activity_q_list)

        initViewSetting()
        initReceiver()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        m_rcTheme?.unregisterReceiver(this)
    }

    override fun onResume()
    {
        super.onResume()
        // Refetching on every resume refreshes the list after the user returns from writing or
        // reading a question.
        getQnAList()
    }
}
