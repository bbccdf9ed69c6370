/*
 * Lets the user filter a copy of the host activity's full list by title and act on the matches.
 * When the view is created, it copies the activity's whole list, wires the click handlers and the
 * search view, applies the theme colors, and then registers three receivers that onDestroy
 * unregisters. A submitted query is lower-cased and trimmed, then matched against lower-cased
 * titles off the main thread. The matches are marked with favorites and swapped into the adapter's
 * backing list on the main thread. Row taps start radio playback or toggle a selection flag, heart
 * taps broadcast favorite changes, and playback broadcasts move the highlighted row.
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
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.FragmentSearchBinding
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.listener.OnFavChangedListener
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.shared.AppPrefs
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchLocalFragment : Fragment() {
    companion object {
        val TAG: String = javaClass.simpleName

        fun newInstance(): SearchLocalFragment {
            return SearchLocalFragment()
        }
    }

    /**
     * Built in initSearchView and null before that, so every callback reaches it through safe
     * calls.
     */
    private var m_adtList: SearchListAdapter? = null
    private lateinit var m_baseActivity: BaseActivity
    private lateinit var m_appSystem: MyApp
    private var m_rcLike: LikeReceiver? = null
    private var m_rcTheme: ThemeChangeReceiver? = null
    private var m_rcChangeRadioData: ChangeRadioDataReceiver? = null
    private lateinit var binding: FragmentSearchBinding
    private val m_compositDisposable = CompositeDisposable()
    private var m_voRadio: TubeLinkVo? = null
    /**
     * Page code handed to PlayService and compared with m_appSystem.m_nRadioPlayTypePage, which
     * tells whether the current playback was started from this screen.
     */
    private var m_nPlayRadioTypePage = 4
    /**
     * Parent of all filter coroutines: cancelChildren drops a running query but keeps the job
     * usable, while onDestroy cancels the job itself.
     */
    private var m_job: CompletableJob = Job()
    /**
     * Last normalized query, so a resubmitted "Rock " after "rock" becomes "rock" again and is
     * ignored.
     */
    private var m_strInput = ""

    /**
     * Same instance the adapter holds, so it is only cleared and refilled, on the main thread, and
     * then the adapter is notified.
     */
    private val m_arrSearch = TubeArray()
    private val m_mgrLinearLayout = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    /**
     * Snapshot of the activity's whole list, which is the source every query filters.
     */
    private val m_arrSearchWhole = TubeArray()

    private val m_hOnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(position: Int) {
            // Positions outside the current results, such as a tap that arrives after a list swap,
            // are ignored.
            if (position < 0 || m_arrSearch.size <= position) {
                return
            }
            val vo = m_arrSearch[position]
            // Radio items pass the whole result list and the index to the play service before the
            // player opens, and any exception from either call only shows a toast.
            if (vo.isRadioTypeCheck) {
                try {
                    PlayService.playRadioService(
                            m_baseActivity, m_arrSearch, position,
                            m_nPlayRadioTypePage
                    )
                    RadioPlayActivity.openActivityNormal(m_baseActivity, vo)
                } catch (e: Exception) {
                    ComEtc.showMyToast(m_baseActivity, R.string.error_toast)
                }
            } else if (vo.isTubeTypeCheck) {
                // Other tube items flip their selection flag in place and redraw just that row.
                m_arrSearch[position].bSelected = !m_arrSearch[position].bSelected
                m_adtList?.notifyItemChanged(position)
            }
        }
    }

    private val m_hOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llBack -> {
                if (::m_baseActivity.isInitialized) {
                    m_baseActivity.closeSearchFragment()
                }
            }
            R.id.v_llSearch -> onBtnSearch()
        }
    }

    private val m_hOnFavClickListener = OnFavClickListener { position ->
        onListFavClicked(m_arrSearch, position)
    }

    private val m_hOnFavChangedListener = OnFavChangedListener { vo ->
        doFavoriteChanged(vo)
    }

    private val m_hOnChangeRadioDataListener = object : ChangeRadioDataReceiver.OnChangeRadioDataListener {
        override fun onChangeRadioData(_voRadio: TubeLinkVo) {
            m_voRadio = _voRadio.copy()
            // The broadcast's link id is used for highlighting only when playback belongs to this
            // page type; otherwise -1 is passed instead.
            if (m_appSystem.m_nRadioPlayTypePage == m_nPlayRadioTypePage) {
                m_arrSearch.getPositionAndSelect(_voRadio.nAppLinkId)
            } else {
                m_arrSearch.getPositionAndSelect(-1)
            }
            m_adtList?.notifyDataSetChanged()
        }
    }

    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener {
        override fun onChangeThemeListener(_nTheme: Int) {
            onChangeTheme()
        }
    }


    private fun doFavoriteChanged(vo: TubeLinkVo) {
        if (m_adtList != null) {
            m_adtList?.changeFavorite(vo)
        }
    }

    /**
     * All three receivers register against the host activity, the same context onDestroy
     * unregisters them from.
     */
    private fun initReceiver() {
        m_rcLike = LikeReceiver()
        m_rcLike?.setOnFavChangeListener(m_hOnFavChangedListener)
        m_rcLike?.registerReceiver(m_baseActivity)
        m_rcChangeRadioData = ChangeRadioDataReceiver()
        m_rcChangeRadioData?.setOnDataChangeListener(m_hOnChangeRadioDataListener)
        m_rcChangeRadioData?.registerReceiver(m_baseActivity)
        m_rcTheme = ThemeChangeReceiver()
        m_rcTheme?.registerReceiver(m_baseActivity)
        m_rcTheme?.setOnChangeThemeListener(m_hOnChangeThemeListener)
    }

    private fun initSearchView() {
        m_adtList = SearchListAdapter(m_baseActivity, m_arrSearch)
        m_adtList?.setOnFavClickListener(m_hOnFavClickListener)
        m_adtList?.setOnItemClickListener(m_hOnItemClickListener)
        val vRecyclerView = binding.vRecyclerView
        vRecyclerView.adapter = m_adtList
        vRecyclerView.layoutManager = m_mgrLinearLayout

        binding.vSvSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(_strQuery: String?): Boolean {
                onBtnSearch()
                return true
            }

            // Returning false on each keystroke means filtering runs only on submit or the search
            // button.
            override fun onQueryTextChange(_strNewText: String?): Boolean {
                return false
            }
        })
        // Expands the search view so the text field is open when the screen appears.
        requireView().findViewById<SearchView>(R.id.v_svSearch).isIconified = false
    }

    private fun initViewSetting() {
        binding.vLlBack.setOnClickListener(m_hOnClickListener)
        binding.vLlSearch.setOnClickListener(m_hOnClickListener)
        initSearchView()
        onChangeTheme()
    }

    private fun onBtnSearch() {
        // Reads the raw text of the SearchView's inner EditText. Empty text keeps the previous
        // results, but "  " passes here and trims to "" in searchLocal.
        val strInput = binding.vSvSearch.findViewById<EditText>(
                R.id.search_src_text
        ).text.toString()
        if (strInput.isEmpty()) {
            return
        }
        searchLocal(strInput)
    }

    private fun onChangeTheme() {
        // Theme is rebuilt from the stored preference code each time, so a theme broadcast
        // recolors both containers.
        val ts = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(requireActivity()))
        binding.vLlBarContainer.setBackgroundResource(ts.barBackground)
        binding.vConSearchContainer.setBackgroundResource(ts.mainBackground)
    }

    private fun onListFavClicked(array: TubeArray, position: Int) {
        if (position < 0 || array.size <= position) {
            return
        }
        val vo = array[position]
        // The flag is flipped on the item itself, then broadcast; the adapter refresh comes back
        // through the like receiver into doFavoriteChanged.
        vo.bFav = !vo.bFav
        LikeReceiver.sendFavorite(m_baseActivity, vo)
    }

    private fun searchLocal(_strInput: String) {
        // Example: " Jazz FM " becomes "jazz fm". Since m_strInput starts as "", blank input is
        // dropped the first time, but after a real query it differs, and contains("") then matches
        // every title.
        val strInput = _strInput.lowercase(Locale.getDefault()).trim()
        if (m_strInput == strInput) {
            return
        }
        m_strInput = strInput
        // An earlier query still filtering is dropped, so matches from two different queries
        // never share the list.
        m_job.cancelChildren()
        // Filter titles on the IO dispatcher into a list of this query's own, then swap it in and
        // refresh the list on the main thread
        CoroutineScope(Dispatchers.IO + m_job).launch {
            // Matches collect in a list owned by this coroutine, so a cancelled query never
            // touches the shown list.
            val arrSearch = TubeArray()
            for (vo in m_arrSearchWhole) {
                if (vo.strLowerTitle.contains(strInput)) {
                    arrSearch.add(vo)
                }
            }
            // Favorite flags are set off the main thread, before the results become visible.
            FavoriteHelper.markFavorites(m_baseActivity, arrSearch)
            withContext(Dispatchers.Main) {
                // Clearing and refilling the shared instance keeps the adapter's reference valid,
                // unlike assigning a new list.
                m_arrSearch.clear()
                m_arrSearch.addAll(arrSearch)
                m_adtList?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job here stops a pending filter from posting results after destruction.
        m_compositDisposable.clear()
        m_job.cancel()
        m_rcLike?.unregisterReceiver(m_baseActivity)
        m_rcTheme?.unregisterReceiver(m_baseActivity)
        m_rcChangeRadioData?.unregisterReceiver(m_baseActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        m_appSystem = activity?.applicationContext as MyApp
        // When the activity is null, setup stops here, before the list copy, views or receivers.
        m_baseActivity = activity as BaseActivity? ?: return
        // Clearing first keeps entries from doubling if the view is created again for the same
        // fragment.
        m_arrSearchWhole.clear()
        m_arrSearchWhole.addAll(m_baseActivity.m_arrWhole)

        initViewSetting()
        initReceiver()
    }

}
