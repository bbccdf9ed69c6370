/*
 * Runs a remote search screen: a query submitted from the SearchView or the search button goes to
 * getSearchList, which asks NetRetrofit for 40 items starting at the paging key
 * m_netResSearchList.nKey. Each accepted page has its favourite flags read on IO and is then
 * merged on Main into the same arrSearch list that SearchListAdapter shows. Scrolling near the end
 * shows the adapter's "more" row, and the more listener requests the next page for the last query.
 * Broadcast receivers for likes, radio data changes and themes keep rows and colours current.
 * onCreateView must inflate the binding before onViewCreated sets m_baseActivity, builds the views
 * and registers the receivers, which onDestroy unregisters.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.SearchListAdapter
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.component.activity.BaseActivity
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.broadcast.ChangeRadioDataReceiver
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.data.model.vonet.NetResSearchList
import com.veldeto.country.at.data.resource.ThemeSuper
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.FragmentSearchBinding
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.listener.OnMoreListListener
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRemoteFragment : Fragment() {

    lateinit var binding: FragmentSearchBinding
    /**
     * Set in onViewCreated and used as the context for network calls, toasts, playback and
     * receiver registration, so everything that uses it must run after that point.
     */
    lateinit var m_baseActivity: BaseActivity

    private lateinit var m_appSystem: MyApp
    private val m_compositDisposable = CompositeDisposable()

    /**
     * Page type of this screen, passed to PlayService and compared with
     * m_appSystem.m_nRadioPlayTypePage to decide whether the playing item belongs to this list.
     */
    private var m_nPlayRadioTypePage = 4
    private var m_rcLike: LikeReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null
    private var m_rcTheme: ThemeChangeReceiver? = null

    private var m_voRadio: TubeLinkVo? = null
    /**
     * Parent job of every result coroutine; onDestroy cancels it so that pending favourite reads
     * and list updates stop.
     */
    private var m_job = Job()
    var m_adtList: SearchListAdapter? = null
    /**
     * Holds the rows and the paging key: nKey 0 means the next response replaces the list, and -1
     * means no further pages are requested.
     */
    var m_netResSearchList = NetResSearchList()
    var m_bNetworkLoading = false
    /**
     * Last query sent; it is compared against new submissions and reset to empty when a first-page
     * search fails.
     */
    private var m_strInput = ""

    private val m_mgrLinearLayout = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    private val m_hOnItemClickListener = OnItemClickListener { position ->
        if (position < 0 || m_netResSearchList.arrSearch.size <= position) return@OnItemClickListener

        val vo = m_netResSearchList.arrSearch[position]
        if (vo.isRadioTypeCheck) {
            try {
                // Radio items start playback with the whole result list and this page's type,
                // m_nPlayRadioTypePage. Tube items only toggle their selection.
                PlayService.playRadioService(m_baseActivity, m_netResSearchList.arrSearch, position, m_nPlayRadioTypePage)
                RadioPlayActivity.openActivityNormal(m_baseActivity, vo)
            } catch (e: java.lang.Exception) {
                ComEtc.showMyToast(m_baseActivity, R.string.error_toast)
            }
        } else if (vo.isTubeTypeCheck) {
            // Only the touched row is redrawn, because no other row's selection changes.
            m_netResSearchList.arrSearch[position].let {
                it.bSelected = !it.bSelected
                m_adtList?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Pages always continue the stored m_strInput, not whatever text is currently in the search
     * field.
     */
    private val m_hOnMoreListener = OnMoreListListener {
        getSearchList(m_strInput, true)
    }

    private val m_hOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            // The check avoids a crash if the click arrives before onViewCreated has assigned the
            // activity.
            R.id.v_llBack -> { if (::m_baseActivity.isInitialized) m_baseActivity.closeSearchFragment() }
            R.id.v_llSearch -> { onBtnSearch() }
        }
    }

    private val m_hOnFavClickListener = OnFavClickListener { position ->
        onListFavClicked(m_netResSearchList.arrSearch, position)
    }

    private val m_hOnFavChangedListener = OnFavChangedListener { vo -> doFavoriteChanged(vo) }

    private val m_hOnChangeRadioDataListener = object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
        override fun onChangeRadioData(_voRadio: TubeLinkVo) {
            // A copy of the broadcast item is kept. The matching nAppLinkId is selected only when
            // the playing page is this one; otherwise -1 is passed, the same value used after each
            // new page.
            m_voRadio = _voRadio.copy()
            if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                m_netResSearchList.arrSearch.getPositionAndSelect(_voRadio.nAppLinkId)
            } else {
                m_netResSearchList.arrSearch.getPositionAndSelect(-1)
            }
            // A full refresh is used because the previous and the new selected rows can be
            // anywhere in the list.
            m_adtList?.notifyDataSetChanged()
        }
    }

    private val m_hOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = m_adtList ?: return
            val layoutManager  = m_mgrLinearLayout

            if (!adapter.m_bShowMore) {
                val count: Int = adapter.itemCount

                // With 40 rows, a last fully visible index of 37 or more (count - 3) triggers the
                // "more" row. This happens only while it is not already shown and the server has
                // not returned nKey -1.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= count - 3) {
                    if (m_netResSearchList.nKey != -1) {
                        adapter.let {
                            it.showMore(binding.vRecyclerView)
                        }
                    }
                }
            }
        }
    }

    private fun doFavoriteChanged(vo: TubeLinkVo) {
        m_adtList?.let {
            it.changeFavorite(vo)
        }
    }

    /**
     * _bMore false starts a new query from key 0; true asks for the next page of m_strInput, using
     * the key stored from the previous response.
     */
    private fun getSearchList(_strInput: String, _bMore: Boolean) {

        if (_strInput.isEmpty()) return
        // Re-submitting the same query does nothing unless it failed; only paging (_bMore) may
        // repeat the last input. An nKey of -1 means the server has no further pages.
        if (_strInput == m_strInput && !_bMore) return
        if (m_netResSearchList.nKey == -1 && _bMore) return

        // Resetting the key before the call makes the response handler clear the old results
        // instead of appending to them.
        if (!_bMore) m_netResSearchList.nKey = 0
        m_strInput = _strInput

        // Set when the request starts and cleared once a page has been applied on Main.
        m_bNetworkLoading = true
        NetRetrofit.getSearchList(m_baseActivity, m_strInput, 40, m_netResSearchList.nKey, object : Callback<NetResSearchList> {
            override fun onResponse(call: Call<NetResSearchList>, response: Response<NetResSearchList>) {
                var bResOk = true
                // A missing body or any res_code other than 0 is treated like a network failure.
                if (response.body() == null) bResOk = false
                else if (response.body()?.res_code != 0) bResOk = false // res_code : 0 ? ok

                if (!bResOk) {
                    ComEtc.showMyToast(m_baseActivity, R.string.no_connected_network)
                    // A search that failed may be sent again.
                    if (!_bMore) m_strInput = ""
                    return
                }
                // Responses whose echoed input differs from the query that was sent are dropped,
                // so a late answer cannot overwrite the list.
                if (_strInput != response.body()?.input) return

                // The page's favourite flags are read on IO. The adapter wraps this same
                // arrSearch instance, so the list is filled on the Main dispatcher, where the
                // adapter is told at once.
                CoroutineScope(Dispatchers.IO + m_job).launch {
                    FavoriteHelper.markFavorites(m_baseActivity, response.body()?.arrSearch!!)
                    withContext(Dispatchers.Main) {
                        m_netResSearchList.let { list ->
                            if (list.nKey == 0) list.arrSearch.clear()
                            list.arrSearch.addAll(response.body()?.arrSearch!!)
                            list.nKey = response.body()?.nKey!!
                            m_netResSearchList.arrSearch.getPositionAndSelect(-1)

                            m_bNetworkLoading = false
                            m_adtList?.let { adapter ->
                                adapter.notifyDataSetChanged()
                                // Removes the "more" row once the new page is visible, so the
                                // scroll listener can show it again at the next end.
                                adapter.hideMore(binding.vRecyclerView)
                            }
                        }
                    }
                }
            }

            // Same recovery as a bad response: a first-page query is cleared so that resubmitting
            // the same text is not ignored.
            override fun onFailure(call: Call<NetResSearchList>, t: Throwable) {
                ComEtc.showMyToast(m_baseActivity, R.string.no_connected_network)
                if (!_bMore) m_strInput = ""
            }
        })

    }

    /**
     * Runs after initViewSetting, because the theme and data listeners touch binding and m_adtList
     * as soon as a broadcast arrives.
     */
    private fun initReceiver() {
        m_rcLike = LikeReceiver().apply {
            setOnFavChangeListener(this@SearchRemoteFragment.m_hOnFavChangedListener)
            registerReceiver(m_baseActivity)
        }
        m_rcChangeRadioData = ChangeRadioDataReceiver().apply {
            setOnDataChangeListener(this@SearchRemoteFragment.m_hOnChangeRadioDataListener)
            registerReceiver(m_baseActivity)
        }
        m_rcTheme = ThemeChangeReceiver().apply {
            registerReceiver(m_baseActivity)
            setOnChangeThemeListener(m_hOnChangeThemeListener)
        }
    }

    private fun initSearchView() {
        // The adapter receives the fragment's own arrSearch, so every change in getSearchList or
        // the listeners is visible to it after a notify call.
        m_adtList = SearchListAdapter(
            m_baseActivity,
            m_netResSearchList.arrSearch
        ).apply {
            setOnFavClickListener(m_hOnFavClickListener)
            setOnItemClickListener(this@SearchRemoteFragment.m_hOnItemClickListener)
            setMoreListener(m_hOnMoreListener)
        }

        binding.vRecyclerView.let {
            it.adapter = m_adtList
            it.layoutManager = m_mgrLinearLayout
            it.addOnScrollListener(m_hOnScrollListener)
        }

        binding.vSvSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                onBtnSearch()
                return true
            }

            // Returning false leaves typing to the SearchView's default handling; searches start
            // only on submit.
            override fun onQueryTextChange(s: String?): Boolean {
                return false
            }
        })

        val searchView = requireView().findViewById<SearchView>(R.id.v_svSearch)
        // Opens the search field expanded instead of as an icon; requireView works here because
        // this runs from onViewCreated.
        searchView.isIconified = false
    }

    /**
     * Needs the inflated binding. Applying the theme last colours the screen before any theme
     * broadcast arrives.
     */
    private fun initViewSetting() {
        binding.vLlBack.setOnClickListener(m_hOnClickListener)
        binding.vLlSearch.setOnClickListener(m_hOnClickListener)

        initSearchView()

        onChangeTheme()
    }

    private fun onBtnSearch() {

        // The text is read from the SearchView's inner EditText, found by the appcompat id, rather
        // than taken from the submit callback's argument.
        val searchText: EditText = binding.vSvSearch.findViewById(androidx.appcompat.R.id.search_src_text)
        val strInput = searchText.text.toString()
        if (strInput.isEmpty()) return

        getSearchList(strInput, false)
    }

    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener {
        override fun onChangeThemeListener(nThemeCodePosition: Int) { onChangeTheme() }
    }

    private fun onChangeTheme() {
        val themeFactory = ThemeSuperFactory()
        // The theme code saved in AppPrefs picks the ThemeSuper whose bar and main backgrounds are
        // applied; activity!! requires the fragment to be attached.
        val themeStrategy: ThemeSuper = themeFactory.createTheme(AppPrefs.readThemeCode(activity!!))

        binding.let {
            it.vLlBarContainer.setBackgroundResource(themeStrategy.barBackground)
            it.vConSearchContainer.setBackgroundResource(themeStrategy.mainBackground)
        }
    }

    private fun onListFavClicked(arrList: TubeArray, nListPosition: Int) {
        if (nListPosition < 0 || arrList.size <= nListPosition) return

        val vo = arrList[nListPosition]
        // Only the flag is flipped and broadcast. No row is redrawn here; doFavoriteChanged, the
        // LikeReceiver listener, is where the adapter is told of favourite changes.
        vo.bFav = !vo.bFav
        LikeReceiver.sendFavorite(m_baseActivity, vo)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the job drops any page still being marked on IO, so no Main update touches
        // the adapter or binding after destruction.
        m_compositDisposable.clear()
        m_job.cancel()

        // Each receiver is unregistered with the same activity context it was registered with in
        // initReceiver.
        m_rcLike?.unregisterReceiver(m_baseActivity)
        m_rcTheme?.unregisterReceiver(m_baseActivity)
        m_rcChangeRadioData?.unregisterReceiver(m_baseActivity)

        binding.vRecyclerView.removeOnScrollListener(m_hOnScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application object is later read for the page type of the playing radio.
        m_appSystem = activity?.applicationContext as MyApp
        m_baseActivity = activity as BaseActivity? ?: return

        // Views and the adapter are set up before the receivers, whose listeners depend on them.
        initViewSetting()
        initReceiver()
    }

    companion object {
        private val TAG = javaClass.simpleName
        fun getTAG() = TAG

        /**
         * Creates the fragment with no arguments; the query comes only from user input.
         */
        fun newInstance(): SearchRemoteFragment {
            return SearchRemoteFragment()
        }
    }


}
