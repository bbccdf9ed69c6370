/*
 * Shows a two-level station browser: a panel of region groups and, after a group is tapped, a
 * panel of that group's stations. m_nPageType chooses which panel is visible: 1 for groups, 2 for
 * stations. Groups are copied in from the host activity when its data is ready. Tapping a group
 * refills the shared child array that the station adapter reads. Receivers registered in
 * onViewCreated and unregistered in onDestroyView keep the favourite marks and the highlighted
 * playing station current.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.ListAdapter
import com.veldeto.country.at.adapter.RegionListAdapter
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegionFragment : BaseFragment() {

    companion object {
        val TAG: String = RegionFragment::class.java.simpleName

        fun newInstance(): RegionFragment {
            return RegionFragment()
        }
    }

    /**
     * Set in onViewCreated from the application context and read to compare its play page type
     * with m_nPlayRadioTypePage.
     */
    lateinit var m_appSystem: MyApp

    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null
    /**
     * Last known playing station, taken from PlayService on a group tap or from a radio-data
     * broadcast; while it is null, no station is selected.
     */
    var m_voRadio: TubeLinkVo? = null

    private var m_rcLike: LikeReceiver? = null
    lateinit var m_adtRegion: RegionListAdapter

    /**
     * 1 shows the group panel and 2 shows the station panel; onChangeRegionView reads it.
     */
    var m_nPageType: Int = 1

    /**
     * Backing list for m_adtRegion, cleared and refilled in place so the adapter keeps holding the
     * same object.
     */
    val m_arrGroupArray = TubeGroupArray()
    lateinit var m_adtList: ListAdapter
    /**
     * Backing list for m_adtList, rebuilt in place on each group tap.
     */
    val m_arrRegionChild = TubeArray()
    /**
     * Passed to playRadioService below. The playing station is highlighted only
     * while the app's play page type equals this value.
     */
    var m_nPlayRadioTypePage: Int = 3
    private val m_hOnRegionItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(_nPos: Int) {
            // Positions outside 0 until size are ignored, so a tap at 3 with three groups returns
            // at once.
            if (_nPos < 0 || m_arrGroupArray.size <= _nPos) return
            // The child list is rebuilt on Main, where the adapter bound to it reads it.
            CoroutineScope(Dispatchers.Main).launch {
                m_arrRegionChild.clear()
                m_arrRegionChild.addAll(m_arrGroupArray.get(_nPos).m_arrLink)
                // The playing station is selected by its nAppLinkId only while playback belongs to
                // this page type; otherwise -1 clears any selection.
                if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                    val service = PlayService.getInstance()
                    if (service != null)
                        m_voRadio = service.playRadioInfo
                    m_arrRegionChild.getPositionAndSelect(if (m_voRadio != null) m_voRadio!!.nAppLinkId else -1)
                } else m_arrRegionChild.getPositionAndSelect(-1)
                // Must be set before onChangeRegionView, which picks the panel from it.
                m_nPageType = 2
                withContext(Dispatchers.Main) {
                    requireView().findViewById<TextView>(R.id.v_tvRegionName).text = m_arrGroupArray.get(_nPos).strGroupName
                    m_adtList.notifyDataSetChanged()
                    onChangeRegionView()
                }
            }
        }
    }

    private val m_hOnChildItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(_nPos: Int) {
            if (_nPos < 0 || m_arrRegionChild.size <= _nPos)
                return
            val vo = m_arrRegionChild.get(_nPos)
            // A radio entry starts playback with the whole child list and the tapped index, then
            // opens the player; a tube entry only flips its selection flag.
            if (vo.isRadioTypeCheck()) {
                PlayService.playRadioService(act!!, m_arrRegionChild, _nPos, m_nPlayRadioTypePage)
                RadioPlayActivity.openActivityNormal(act!!, vo)
            } else if (vo.isTubeTypeCheck()) {
                vo.bSelected = !vo.bSelected
            }
        }
    }

    private val m_hOnFavChangedListener = object : OnFavChangedListener {
        override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
            doFavoriteChanged(_vo)
        }
    }

    private val m_hOnFavClickListener = object : OnFavClickListener {
        override fun onFavClickListener(_nPos: Int) {
            onListFavClicked(m_arrRegionChild, _nPos)
        }
    }

    private val m_hOnChangeRadioDataListener = object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
        override fun onChangeRadioData(_voRadio: TubeLinkVo) {
            // The station is stored and the child list is re-marked by the same rule as a group
            // tap.
            m_voRadio = _voRadio.copy()
            if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                m_arrRegionChild.getPositionAndSelect(_voRadio.nAppLinkId)
            } else m_arrRegionChild.getPositionAndSelect(-1)
            m_adtList.notifyDataSetChanged()
        }
    }

    private fun doFavoriteChanged(vo: TubeLinkVo) {
        m_adtList.changeFavorite(vo)
    }

    /**
     * Must run after m_adtList exists, because both listeners update that adapter when a broadcast
     * arrives.
     */
    private fun initReceiver() {
        m_rcLike = LikeReceiver().apply {
            setOnFavChangeListener(this@RegionFragment.m_hOnFavChangedListener)
        }
        m_rcLike?.registerReceiver(act!!)
        m_rcChangeRadioData = ChangeRadioDataReceiver().apply {
            setOnDataChangeListener(this@RegionFragment.m_hOnChangeRadioDataListener)
        }
        m_rcChangeRadioData?.registerReceiver(act!!)
    }

    override fun onDestroyView() {
        // Unregisters the receivers that onViewCreated registered.
        m_rcLike?.unregisterReceiver(act!!)
        m_rcChangeRadioData?.unregisterReceiver(act!!)
        super.onDestroyView()
    }

    /**
     * Page type 2 shows the station panel and the group name together. Any other value slides the
     * station panel out and fades the group panel in over 600 ms. It also hides the name as
     * INVISIBLE, so the name keeps its layout space.
     */
    fun onChangeRegionView() {
        if (m_nPageType == 2) {
            requireView().findViewById<ConstraintLayout>(R.id.v_clRegionRoot).setVisibility(View.GONE)
            requireView().findViewById<ConstraintLayout>(R.id.v_clRegionChildRoot).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.v_tvRegionName).setVisibility(View.VISIBLE)
        } else {
            ComAni.directOutRightToLeft(act!!, requireView().findViewById<ConstraintLayout>(R.id.v_clRegionChildRoot))
            requireView().findViewById<ConstraintLayout>(R.id.v_clRegionRoot).setAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                duration = 600
            })
            requireView().findViewById<ConstraintLayout>(R.id.v_clRegionChildRoot).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.v_tvRegionName).setVisibility(View.INVISIBLE)
            requireView().findViewById<ConstraintLayout>(R.id.v_clRegionRoot).setVisibility(View.VISIBLE)
        }
    }

    /**
     * The flag is flipped and broadcast, but the adapter is not refreshed here; doFavoriteChanged
     * updates it when LikeReceiver reports the change.
     */
    private fun onListFavClicked(array: TubeArray, nPos: Int) {
        if (nPos < 0 || array.size <= nPos) return
        val vo = array.get(nPos)
        vo.bFav = !vo.bFav
        LikeReceiver.sendFavorite(act!!, vo)
    }

    override fun onDataReady() {
        loadGroup()
    }

    /**
     * Refills the groups from the activity's runGroup, passes the array to
     * m_arrWhole.getGroupList, then redraws. m_adtRegion must already be set by onViewCreated, or
     * the lateinit access throws.
     */
    fun loadGroup() {
        m_arrGroupArray.clear()
        m_arrGroupArray.addAll(act!!.m_arrGroup.runGroup)
        act!!.m_arrWhole.getGroupList(m_arrGroupArray)

        m_adtRegion.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_region, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        m_appSystem = activity?.applicationContext as MyApp
        m_adtRegion = RegionListAdapter(activity, m_arrGroupArray, m_hOnRegionItemClickListener)
        requireView().apply {
            findViewById<RecyclerView>(R.id.v_recyclerView).apply {
                setAdapter(m_adtRegion)
                layoutManager = LinearLayoutManager(activity)
            }
        }

        // The station adapter reads m_arrRegionChild directly, so later in-place changes only need
        // notifyDataSetChanged.
        m_adtList = ListAdapter(act!!, m_arrRegionChild).apply {
            setOnItemClickListener(m_hOnChildItemClickListener)
            setOnFavClickListener(m_hOnFavClickListener)
        }
        requireView().apply {
            findViewById<RecyclerView>(R.id.v_recyclerViewRegionChild).apply {
                setAdapter(m_adtList)
                layoutManager = LinearLayoutManager(activity)
            }
        }
        initReceiver()
        // Back always returns to the group panel.
        requireView().findViewById<LinearLayout>(R.id.v_llBack).setOnClickListener { v ->
            m_nPageType = 1
            onChangeRegionView()
        }
        // Applies the current page type, which is 1 for a new fragment, so the first frame shows
        // the matching panel.
        onChangeRegionView()
    }

}
