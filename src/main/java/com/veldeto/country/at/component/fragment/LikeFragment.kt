/*
 * Shows the saved favorites in a RecyclerView where rows can be dragged to reorder, radio entries
 * start playback and tube entries toggle their selection. A heart click flips bFav and broadcasts
 * it through LikeReceiver, and the fragment's own LikeReceiver listener passes it to
 * doFavoriteChanged. That method writes the database on the IO dispatcher, then edits, re-marks,
 * sorts and renumbers m_arrFav on the main thread. onDataReady rebuilds the whole list from the
 * database. Both receivers are registered in onViewCreated and unregistered in onDestroyView.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.LikeListAdapter
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.listener.OnItemMoveCallback
import com.veldeto.country.at.listener.StartDragListener

import kotlinx.android.synthetic.main.fragment_like.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeFragment : BaseFragment() {
    /**
     * Null until onViewCreated, so the ?. calls on it before then do nothing.
     */
    var m_adtList: LikeListAdapter? = null

    private lateinit var m_appSystem: MyApp

    /**
     * The adapter is built on this same instance, so updates clear and refill it in place;
     * assigning a new TubeArray would leave the adapter reading the old list.
     */
    private val m_arrFav = TubeArray()
    /**
     * Page id matched against MyApp.m_nRadioPlayTypePage; the same value is passed to
     * playRadioService when playback starts from this list.
     */
    private var m_nPlayRadioTypePage: Int = 2

    /**
     * Copy of the entry reported as playing; onDataReady refreshes it from PlayService when a
     * service instance exists and uses its nAppLinkId to mark the row.
     */
    private var m_voRadio: TubeLinkVo? = null
    private var m_rcLike: LikeReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null

    private var m_bAllSelected: Boolean = false
    /**
     * Both drag fields are set in onViewCreated; a drag request before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var m_hDragCallback: ItemTouchHelper.Callback
    lateinit var m_dragTouchHelper: ItemTouchHelper
    private val m_hOnClickListener = View.OnClickListener { v: View ->
        v.id
    }

    private val m_hOnFavClickListener = object : OnFavClickListener {
        override fun onFavClickListener(position: Int) {
            onListFavClicked(position)
        }
    }

    private val m_hOnFavChangeListener = object : OnFavChangedListener {
        override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
            doFavoriteChanged(_vo)
        }
    }

    private val m_hOnStartDragListener = object : StartDragListener {
        override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
            m_dragTouchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Out-of-range positions are ignored. A radio entry starts the service with the whole list,
     * the position and this page id, then opens the player. A tube entry only flips bSelected and
     * redraws that one row.
     */
    private val m_hOnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(position: Int) {
            if (position < 0 || m_arrFav.size <= position) {
                return
            }
            val vo = m_arrFav[position]
            if (vo.isRadioTypeCheck) {
                PlayService.playRadioService(act!!, m_arrFav, position, m_nPlayRadioTypePage)
                RadioPlayActivity.openActivityNormal(act!!, vo)
            } else if (vo.isTubeTypeCheck) {
                vo.bSelected = !vo.bSelected
                m_adtList?.notifyItemChanged(position)
            }
        }
    }

    private val m_hOnChangeRadioDataListener: ChangeRadioDataReceiver.OnChangeRadioDataListener =
        object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
            // When another page is the current play page, -1 is passed instead of the id, so this
            // list does not mark the playing radio as its own.
            override fun onChangeRadioData(_voRadio: TubeLinkVo) {
                m_voRadio = _voRadio.copy()
                if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) m_arrFav.getPositionAndSelect(
                    _voRadio.nAppLinkId
                )
                else m_arrFav.getPositionAndSelect(-1)

                m_adtList?.notifyDataSetChanged()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the fragment has no activity or the application is not MyApp.
        m_appSystem =
            activity?.applicationContext as MyApp
        return inflater.inflate(R.layout.fragment_like, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViewSetting uses a synthetic view reference, so it must run after the layout is
        // inflated.
        initViewSetting()
        initReceiver()

        val adtList = LikeListAdapter(act!!, m_arrFav)
        adtList.setOnItemClickListener(m_hOnItemClickListener)
        adtList.setOnFavClickListener(m_hOnFavClickListener)
        adtList.setOnItemDragListener(m_hOnStartDragListener)
        m_adtList = adtList

        // The callback wraps the adapter so that moves made by ItemTouchHelper reach the adapter's
        // list.
        m_hDragCallback = OnItemMoveCallback(m_adtList!!)
        (m_hDragCallback as OnItemMoveCallback).setDraggable(true) // Enable the drag
        m_dragTouchHelper = ItemTouchHelper(m_hDragCallback)

        m_dragTouchHelper.attachToRecyclerView(v_recyclerView)

        v_recyclerView.layoutManager = LinearLayoutManager(activity)
        v_recyclerView.adapter = m_adtList
    }

    override fun onDestroyView() {
        // Unregisters before super so act is still available; a later broadcast would otherwise
        // call into a destroyed view.
        m_rcLike?.unregisterReceiver(act!!)
        m_rcChangeRadioData?.unregisterReceiver(act!!)
        super.onDestroyView()
    }

    private fun initReceiver() {
        m_rcLike =
            LikeReceiver()
        m_rcLike!!.setOnFavChangeListener(m_hOnFavChangeListener)
        m_rcLike?.registerReceiver(act!!)

        //라디오 Data변화 감지
        m_rcChangeRadioData = ChangeRadioDataReceiver()
        m_rcChangeRadioData!!.setOnDataChangeListener(m_hOnChangeRadioDataListener)
        m_rcChangeRadioData?.registerReceiver(act!!)
    }

    fun initViewSetting() {
        btnDragChange.setOnClickListener(m_hOnClickListener)
    }

    /**
     * Also resets the all-selected flag along with the base class clearing.
     */
    override fun clearSelItems(arr: TubeArray) {
        super.clearSelItems(arr)
        m_bAllSelected = false
    }

    /**
     * Returns true at once, before the database and list work finish, so the result says nothing
     * about success.
     */
    fun doFavoriteChanged(_vo: TubeLinkVo): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            // A detached fragment skips the database write entirely.
            val baseAct = act ?: return@launch
            //하트클릭, 삭제
            if (_vo.bSelected) {
                // A selected entry stays selected only when this page owns the current playback;
                // otherwise the flag is cleared before saving.
                if (m_nPlayRadioTypePage != m_appSystem.m_nRadioPlayTypePage) {
                    _vo.bSelected = false
                }
            }

            //DB작업
            FavoriteHelper.changeFavorite(
                baseAct,
                FavoriteHelper.convertLinkToFavorite(_vo),
                _vo.bFav,
                true
            )
            // The list, which the adapter reads, is changed only on the main thread, together
            // with the views and the adapter.
            withContext(Dispatchers.Main) {
                if (_vo.bFav) {
                    // Inserting at the front is only provisional, because sortByOrder() below reorders
                    // the whole list and renumber() runs after it.
                    m_arrFav.add(0, _vo)
                } else if (_vo.bFav.not()) {
                    // A negative index means the id is not in the list, for example when it was
                    // already removed, and nothing is removed.
                    val index = m_arrFav.getIndexFromId(_vo.nAppLinkId)
                    if (index >= 0) {
                        m_arrFav.removeAt(index)
                    }
                }
                // Re-marks bFav on every entry from the database before sorting, so the flags
                // match what was just saved.
                FavoriteHelper.markFavorites(act!!, m_arrFav)
                m_arrFav.sortByOrder()
                m_arrFav.renumber()
                onChangeHelpText()
                m_adtList?.notifyDataSetChanged()
            }
        }
        return true
    }

    override fun onDataReady() {
        CoroutineScope(Dispatchers.IO).launch {
            // Loads from the database into a new list, which replaces the adapter's list on the
            // main thread, then sorts and renumbers, so repeated calls never duplicate entries.
            val arrFav = TubeArray()
            FavoriteHelper.getListFavorite(act!!, arrFav)
            withContext(Dispatchers.Main) {
                m_arrFav.clear()
                m_arrFav.addAll(arrFav)
                m_arrFav.sortByOrder()
                m_arrFav.renumber()
                // Example: if the app's play page is 2, the same as this page, the playing entry's
                // id is selected; if it is any other value, -1 is passed.
                if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                    // Without a running service, the last m_voRadio stored by the change receiver
                    // is used.
                    PlayService.getInstance()?.let { m_voRadio = it.playRadioInfo }
                    m_arrFav.getPositionAndSelect(if (m_voRadio == null) -1 else m_voRadio!!.nAppLinkId)
                } else {
                    m_arrFav.getPositionAndSelect(-1)
                }
                // Exceptions from redrawing or from the help text are swallowed so the reload
                // still completes.
                try {
                    m_adtList?.notifyDataSetChanged()
                    onChangeHelpText()

                } catch (_ex: Exception) {
                }
            }
        }
    }

    fun onChangeHelpText() {
        // An empty list shows the help text; any entry hides and clears it.
        if (m_arrFav.size == 0) {
            v_tvHelpText.setText(R.string.like_help_text)
            v_tvHelpText.visibility = View.VISIBLE
        } else {
            v_tvHelpText.text = ""
            v_tvHelpText.visibility = View.GONE
        }
    }

    fun onListFavClicked(position: Int) {
        // Positions outside the list are ignored.
        if (position < 0 || m_arrFav.size <= position) return

        val vo = m_arrFav[position]
        //UnFav 요청
        vo.bFav = !vo.bFav
        // Only bFav is flipped here; the list and the database change in doFavoriteChanged, which
        // is reached through the listener set on m_rcLike.
        LikeReceiver.sendFavorite(act!!, vo)
    }

    companion object {
        val TAG = LikeFragment::class.java.simpleName
        /**
         * Takes no arguments; the list is loaded later in onDataReady.
         */
        fun newInstance(): LikeFragment {
            return LikeFragment()
        }
    }
}
