/*
 * Shows a list of entries copied from the host activity in a RecyclerView. Radio entries start
 * playback and open the player screen, tube entries toggle their selection, and the favorite
 * button flips a flag and broadcasts it. onDataReady fills m_arrPublic, marks the playing entry
 * when playback belongs to this page, then starts loading list native ads and builds the adapter;
 * a successful ad load and sortList later insert ad slots into that same list. Two broadcast
 * receivers, live between onViewCreated and onDestroyView, keep favorites and the playing
 * selection in step. m_arrPublic is the one list shared by the adapter, the click handlers, the
 * receivers and PlayService.
 */
package com.veldeto.country.at.component.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.ListAdapter
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.fragment.BaseFragment
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.dlg.WaitDialog
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import com.rdev.adfactory.AdsMgr
import com.rdev.adfactory.AdsMobile
import com.rdev.adfactory.Builder
import com.rdev.adfactory.listener.ListNativeAdsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Overrides onDataReady, sortList and clearSelItems from BaseFragment and reads the source list
 * from act.m_arrPublic.
 */
class PublicFragment : BaseFragment() {

    companion object {
        val TAG = PublicFragment::class.java.simpleName

        fun newInstance(): PublicFragment {
            return PublicFragment()
        }
    }

    /**
     * Set in onViewCreated; onDataReady and the radio-change listener read it, so calling them
     * before then throws for an uninitialized lateinit.
     */
    private lateinit var m_appSystem: MyApp
    private var m_ads: AdsMgr? = null
    private var m_dlgWait: WaitDialog? = null

    /**
     * Last known playing entry, taken from PlayService in onDataReady or copied from a
     * radio-change broadcast; sortList uses it to restore the selection.
     */
    private var m_voRadio: TubeLinkVo? = null
    /**
     * Refilled in place with clear and addAll, never reassigned, so the object handed to
     * ListAdapter and PlayService stays the one that changes.
     */
    private val m_arrPublic: TubeArray = TubeArray()

    private var m_bAllSelected = false
    /**
     * Page number of this list, compared with MyApp.m_nRadioPlayTypePage. It is passed to
     * playRadioService as the page.
     */
    private var m_nPlayRadioTypePage = 1
    private var m_adtList: ListAdapter? = null
    /**
     * True only after an ad load succeeded while an adapter existed; sortList checks it to call
     * makeAdsList(20) again after refilling the list.
     */
    private var m_bAdsListLoaded = false

    private var m_rcLike: LikeReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_public, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast fails if the fragment has no activity at this point.
        m_appSystem = activity?.applicationContext as MyApp


        // Receivers are registered when the view is created and unregistered in onDestroyView,
        // before super.onDestroyView().
        initReceiver()
    }

    override fun clearSelItems(arr: TubeArray) {
        super.clearSelItems(arr)
        m_bAllSelected = false
    }

    /**
     * Each receiver gets its listener before it is registered with the activity.
     */
    private fun initReceiver() {
        m_rcLike = LikeReceiver()
        m_rcLike!!.setOnFavChangeListener(m_hOnFavChangedListener)
        if (m_rcLike != null) {
            m_rcLike!!.registerReceiver(act!!)
        }

        m_rcChangeRadioData = ChangeRadioDataReceiver()
        m_rcChangeRadioData!!.setOnDataChangeListener(m_hOnChangeRadioDataListener)
        if (m_rcChangeRadioData != null) {
            m_rcChangeRadioData!!.registerReceiver(act!!)
        }
    }

    override fun onResume() {
        super.onResume()
        m_ads?.onResume()
    }

    override fun onPause() {
        super.onPause()
        m_ads?.onPause()
    }

    override fun onDestroyView() {
        if (m_rcLike != null) {
            m_rcLike!!.unregisterReceiver(act!!)
        }

        if (m_rcChangeRadioData != null) {
            m_rcChangeRadioData!!.unregisterReceiver(act!!)
        }

        m_hDelayHandler.removeMessages(0)
        super.onDestroyView()
    }

    /**
     * Runs after onDestroyView; does nothing if initAdsList never ran.
     */
    override fun onDestroy() {
        m_ads?.onDestroy()

        super.onDestroy()
    }

    /**
     * Each call, one per onDataReady, replaces m_ads; the load result arrives through
     * m_hOnListNativeListener.
     */
    private fun initAdsList() {
        val builder: Builder = Builder(act!!).addXwLogMode(false)
            .addNativeLayout(R.layout.ad_native_admob_medium, R.layout.ad_native_cauly_medium, R.layout.ad_native_facebook_medium, R.layout.ad_native_wad_medium)
            .addAdsListNativeListener(m_hOnListNativeListener)

        m_ads = AdsMobile.getAdsMgr(builder)
        m_ads?.loadListNative(AdsMobile.getListNativeData())
    }

    private val m_hOnListNativeListener: ListNativeAdsListener = object : ListNativeAdsListener {
        // Ad slots are inserted only if the adapter already exists; otherwise the flag stays
        // false, yet exposure is still reported.
        override fun onListNativeLoaded(ads: ViewGroup) {
            if (m_adtList != null) {
                // sortList passes the same argument 20, so placement matches after a re-sort.
                m_arrPublic.makeAdsList(20)

                m_adtList!!.setAdsView(ads)
                m_adtList!!.notifyDataSetChanged()
                m_bAdsListLoaded = true
            }

            m_ads?.sendNativeExposure()
        }

        override fun onListNativeFail(errorMsg: String) {
            // Clearing the flag stops later sorts from inserting ad slots.
            m_bAdsListLoaded = false

            Log.d(TAG, errorMsg)
        }
    }


    /**
     * Any message redraws whatever adapter the RecyclerView holds at that moment.
     */
    private val m_hDelayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.v_recyclerView).adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A new adapter is built over m_arrPublic on every call. If the activity is gone, m_adtList is
     * still set but is never attached and no refresh is posted.
     */
    private fun initPublicRecyclerView() {
        m_adtList = ListAdapter(act!!, m_arrPublic)
        m_adtList!!.setOnItemClickListener(m_hOnItemPublicClickListener)
        m_adtList!!.setOnFavClickListener(m_hOnFavClickListener)
        m_adtList!!.setRecentMode(false)

        val activity = this.activity ?: return
        val rcList = requireView().findViewById<RecyclerView>(R.id.v_recyclerView)
        rcList.layoutManager = LinearLayoutManager(activity)
        rcList.adapter = m_adtList

        // Full refresh 500 ms after the adapter is attached. onDestroyView removes pending message
        // 0 so requireView() is not reached after the view is gone.
        m_hDelayHandler.sendEmptyMessageDelayed(0, 500)
    }

    private val m_hOnItemPublicClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(_nPos: Int) {
            // Rejects positions outside the list, e.g. with 5 entries, positions -1 and 5 return
            // at once.
            if (_nPos < 0 || m_arrPublic.size <= _nPos) {
                return
            }

            val vo: TubeLinkVo = m_arrPublic.get(_nPos)
            // Radio entries hand the whole list, the position and this page's number to
            // PlayService, then open the player screen. Tube entries toggle bSelected and redraw
            // only that row. Entries of neither type are ignored.
            if (vo.isRadioTypeCheck) {
                PlayService.playRadioService(act!!, m_arrPublic, _nPos, m_nPlayRadioTypePage)
                RadioPlayActivity.openActivityNormal(act!!, vo)
            } else if (vo.isTubeTypeCheck) {
                (m_arrPublic.get(_nPos)).bSelected =
                    !(m_arrPublic.get(_nPos)).bSelected
                m_adtList?.notifyItemChanged(_nPos)
            }
        }
    }

    private val m_hOnFavClickListener: OnFavClickListener = object : OnFavClickListener {
        override fun onFavClickListener(_nPos: Int) {
            onListFavClicked(m_arrPublic, _nPos)
        }
    }

    /**
     * Flips the flag and broadcasts it without touching the adapter; the row is redrawn only when
     * LikeReceiver reports the change to m_hOnFavChangedListener, which calls changeFavorite.
     */
    private fun onListFavClicked(array: TubeArray, _nPos: Int) {
        if (_nPos < 0 || array.size <= _nPos) {
            return
        }

        val vo = array.get(_nPos)
        vo.bFav = !vo.bFav
        LikeReceiver.sendFavorite(act!!, vo)
    }

    private val m_hOnFavChangedListener: OnFavChangedListener = object : OnFavChangedListener {
        override fun onFavoriteChangedListener(_vo: TubeLinkVo) {
            doFavoriteChanged(_vo)
        }
    }


    private val m_hOnChangeRadioDataListener: ChangeRadioDataReceiver.OnChangeRadioDataListener = object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
        override fun onChangeRadioData(_voRadio: TubeLinkVo) {
            // Keeps a copy, so later edits to the broadcast object do not change m_voRadio.
            m_voRadio = _voRadio.copy()

            // When playback belongs to another page, -1 is passed instead, the same value
            // onDataReady uses in that case.
            if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                m_arrPublic.getPositionAndSelect(_voRadio.nAppLinkId)
            } else {
                m_arrPublic.getPositionAndSelect(-1)
            }

            m_adtList?.notifyDataSetChanged()
        }
    }

    private fun doFavoriteChanged(_vo: TubeLinkVo) {
        m_adtList?.changeFavorite(_vo)
    }

    /**
     * Order matters: refill, select, renumber, then load ads and build the adapter. Each call
     * reposts the delayed refresh and starts a new ad load.
     */
    override fun onDataReady() {
        m_arrPublic.clear()
        m_arrPublic.addAll(act!!.m_arrPublic)

        if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) { // radio is played from this page
            val srv: PlayService? = PlayService.instance
            // Without a running service the previous m_voRadio is kept; with one, its
            // playRadioInfo replaces it, even when that is null.
            if (srv != null) {
                m_voRadio = srv.playRadioInfo
            }

            // E.g. m_voRadio with nAppLinkId 12 selects id 12; a null m_voRadio passes -1.
            m_arrPublic.getPositionAndSelect(if (m_voRadio != null) m_voRadio!!.nAppLinkId else -1)
        } else {
            m_arrPublic.getPositionAndSelect(-1)
        }

        m_arrPublic.renumber()

        initAdsList()
        initPublicRecyclerView()
    }

    /**
     * Type 1 restores the activity's order, type 2 sorts by title; any other value does nothing.
     */
    override fun sortList(_nSortType: Int) {
        when (_nSortType) {
            // Reapplies favorite flags on IO, then resets to the activity's order with the playing
            // selection and refreshes on the main thread, where the adapter reads the list.
            1 -> CoroutineScope(Dispatchers.IO).launch {
                FavoriteHelper.markFavorites(act!!, act!!.m_arrPublic)

                withContext(Dispatchers.Main) {
                    m_arrPublic.clear()
                    m_arrPublic.addAll(act!!.m_arrPublic)

                    // Unlike onDataReady, no selection call is made when m_voRadio is null or
                    // playback belongs to another page.
                    if (m_voRadio != null && m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                        m_arrPublic.getPositionAndSelect(m_voRadio!!.nAppLinkId)
                    }

                    if (m_bAdsListLoaded) {
                        m_arrPublic.makeAdsList(20)
                    }

                    // The view may be gone by now; its list then has nothing to redraw.
                    val adapter = view?.findViewById<RecyclerView>(R.id.v_recyclerView)?.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
            // Sorts the current entries with sortByTitle through a temporary copy, then reinserts ads if
            // they had loaded, all on the main thread, where the adapter reads the list.
            2 -> CoroutineScope(Dispatchers.Main).launch {
                if (m_voRadio != null && m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                    m_arrPublic.getPositionAndSelect(m_voRadio!!.nAppLinkId)
                }

                // Copying back with clear and addAll keeps m_arrPublic the same object that the
                // adapter and PlayService were given.
                val sortedArr: TubeArray = TubeArray()
                sortedArr.addAll(m_arrPublic)
                sortedArr.sortByTitle()

                m_arrPublic.clear()
                m_arrPublic.addAll(sortedArr)

                if (m_bAdsListLoaded) {
                    m_arrPublic.makeAdsList(20)
                }

                val adapter = view?.findViewById<RecyclerView>(R.id.v_recyclerView)?.adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Routes clicks on v_llMore to openPopupMenu; clicks on any other id do nothing.
     */
    private val m_hClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llMore -> openPopupMenu(v)
        }
    }

    private fun openPopupMenu(v: View) {
    }

}
