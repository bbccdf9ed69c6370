/*
 * Shows a scrolling list of stations from a TubeArray and, when recent mode is on, puts a
 * horizontal strip of recently played items in front of them at position 0. Station rows show a
 * title, a genre line, a favorite icon and a play-state look. Rows whose play type is the ad type
 * instead host one shared ad view. The strip builds its own RecentListAdapter on its first bind,
 * then watches the recent LiveData: each update is turned into links off the main thread, marked
 * with favorites and swapped in on the main thread. changeFavorite keeps the favorite flags of
 * both lists in step, and click handlers pass list indices on to outside listeners.
 */
package com.veldeto.country.at.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.broadcast.LikeReceiver
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.db.helper.RecentHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.RecentVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.BlockTouchTimer
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * m_context is cast to LifecycleOwner when the strip binds and to Activity when a recent radio
 * item is tapped, so it has to be an Activity that is also a LifecycleOwner.
 */
open class ListAdapter(private var m_context: Context, private var m_arrLink: TubeArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fetched when the adapter is built, but observed only once the strip is first bound.
     */
    private var m_arrLiveRecent : LiveData<List<RecentVo>> = RecentHelper.getLiveDataList(m_context)
    /**
     * Replaced whole on each LiveData update; the strip's click handlers index into it.
     */
    internal var m_arrRecent : TubeArray = TubeArray()
    /**
     * Set on the strip's first bind; while it is non-null, later binds of position 0 return at
     * once, so the observer is registered only once.
     */
    internal var m_adtRecent : RecentListAdapter? = null
    /**
     * When true, item count and every station position shift by one, so changing it needs a full
     * refresh of the list to line up.
     */
    private var m_bRecentMode = false
    companion object {
        private const val TYPE_RADIO_LIST = 1
        private const val TYPE_RECENT_LIST = 2
    }

    var m_hOnFavClickedListener: OnFavClickListener? = null
    var m_hOnItemClickListener: OnItemClickListener? = null
    private var m_layoutParams : LinearLayout.LayoutParams? = null
    /**
     * One ad view is shared by every ad row, and a View can have only one parent at a time.
     */
    private var m_adsView : ViewGroup? = null

    fun setAdsView(ads: ViewGroup){
        m_adsView = ads
    }

    fun setRecentMode(bRecentMode: Boolean) {
        m_bRecentMode = bRecentMode
    }

    /**
     * Collapses the row to zero width and height when the ad view cannot be attached.
     */
    private fun hideAdsView(group: ViewGroup){
        m_layoutParams = LinearLayout.LayoutParams(0, 0)
        group.layoutParams = m_layoutParams
    }

    /**
     * The station row; llContents and llAds are toggled so only one of them shows.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ConRoot: ConstraintLayout = v.findViewById(R.id.ConRoot)
        val llContents : LinearLayout = v.findViewById(R.id.llContents)
        var llAds : LinearLayout = v.findViewById(R.id.llAds)
        var ivIcon: ImageView = v.findViewById(R.id.v_ivIcon)
        var tvTitle: TextView = v.findViewById(R.id.v_tvAppTitle)
        var tvGenre: TextView = v.findViewById(R.id.tvGenre)
        var llFav : LinearLayout = v.findViewById(R.id.llFav)
        var tvFav: TextView = v.findViewById(R.id.tvFav)
        var llMove : LinearLayout = v.findViewById(R.id.llMove)
        val v_tvNew: TextView = v.findViewById(R.id.v_tvNew)
        val v_ivState: ImageView = v.findViewById(R.id.v_ivState)
    }

    private inner class RecentViewHolder(v: View) : RecyclerView.ViewHolder(v){
        val v_recyclerViewRecent : RecyclerView
        val v_conRecent : ConstraintLayout

        init {
            v_recyclerViewRecent = v.findViewById(R.id.v_recyclerViewRecent)
            v_conRecent = v.findViewById(R.id.v_conRecent)
        }
    }

    fun setOnFavClickListener(h: OnFavClickListener) {
        m_hOnFavClickedListener = h
    }

    fun setOnItemClickListener(h: OnItemClickListener?) {
        m_hOnItemClickListener = h
    }

    /**
     * Finds the station by nAppLinkId, copies the new flag and refreshes its row. In recent mode
     * the row is one further down, so a station at index 4 refreshes item 5. A missing id is
     * skipped.
     */
    fun changeFavorite(_vo: TubeLinkVo) {
        val linkVo: TubeLinkVo? = m_arrLink.getLinkFromId(_vo.nAppLinkId)
        if (linkVo != null) {
            if (linkVo.bFav != _vo.bFav) {
                linkVo.bFav = _vo.bFav
            }
            val nIndex: Int = m_arrLink.getIndexFromId(linkVo.nAppLinkId)
            notifyItemChanged(if(m_bRecentMode) nIndex+1 else nIndex)
        }

        // Recent items are separate objects, so their flag is updated and the strip refreshed on
        // its own.
        if(m_bRecentMode){
            val linkVo = m_arrRecent.getLinkFromId(_vo.nAppLinkId)
            if (linkVo != null) {
                if (linkVo.bFav != _vo.bFav) {
                    linkVo.bFav = _vo.bFav
                }

                m_adtRecent?.submitList(m_arrRecent)

                val nIndex = m_arrRecent.getIndexFromId(linkVo.nAppLinkId)
                m_adtRecent?.notifyItemChanged(nIndex)

            }
        }
    }

    /**
     * For example, 10 stations give 11 items in recent mode.
     */
    override fun getItemCount() = if(m_bRecentMode) m_arrLink.size+1 else m_arrLink.size

    override fun getItemViewType(position: Int): Int {
        return if(m_bRecentMode && position == 0) TYPE_RECENT_LIST else TYPE_RADIO_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_RECENT_LIST){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_link_recent, parent, false)
            RecentViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_link_radio_1, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is taken from holder.adapterPosition, not the position argument.
        if(getItemViewType(holder.adapterPosition) == TYPE_RECENT_LIST){
            holder as RecentViewHolder
            if(m_adtRecent != null) return
            holder.v_recyclerViewRecent.layoutManager = LinearLayoutManager(m_context, LinearLayoutManager.HORIZONTAL, false)
            val adt = RecentListAdapter(m_context)
            adt.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClickListener(index: Int) {
                    // Indices outside the current recent list are ignored, since m_arrRecent can
                    // be swapped between the strip's bind and a tap.
                    if(index < 0 || (m_arrRecent.size <= index))    return
                    val vo = m_arrRecent[index]
                    // Radio items start playback over the whole recent list from this index and
                    // open the player screen; tube items only flip their bSelected flag.
                    if (vo.isRadioTypeCheck()) {
                        PlayService.playRadioService(adt.m_context, m_arrRecent, index, 5)
                        RadioPlayActivity.openActivityNormal(adt.m_context as Activity, vo)
                    } else if (vo.isTubeTypeCheck()) {
                        m_arrRecent[index].bSelected = !m_arrRecent[index].bSelected
                    }
                }
            })
            adt.setOnFavClickListener(object : OnFavClickListener{
                override fun onFavClickListener(index: Int) {
                    if(index < 0 || (m_arrRecent.size <= index))    return
                    val vo = m_arrRecent[index]
                    // The flag is flipped on the shared item before the broadcast is sent with it.
                    vo.bFav = !vo.bFav
                    LikeReceiver.sendFavorite(adt.m_context, vo)
                }
            })
            m_adtRecent = adt

            holder.v_recyclerViewRecent.adapter = m_adtRecent
            // The observer lives as long as m_context's lifecycle and is never removed here.
            m_arrLiveRecent.observe(m_context as LifecycleOwner, Observer {list->
                CoroutineScope(Dispatchers.IO).launch {
                    // Built apart and put in place on the main thread, where the strip and its
                    // listeners read m_arrRecent.
                    val arrRecent = TubeArray()
                    for (vo in list){
                        arrRecent.add(RecentHelper.convertRecentToLink(vo))
                    }
                    FavoriteHelper.markFavorites(m_context, arrRecent)
                    withContext(Dispatchers.Main){
                        m_arrRecent = arrRecent
                        m_adtRecent?.submitList(null)
                        m_adtRecent?.submitList(m_arrRecent)
                        if(list.isNotEmpty()) {
                            // The container only grows here: it is widened to wrap content when
                            // entries arrive, but nothing collapses it again when the list
                            // empties.
                            if (holder.v_conRecent.height == 0) { //히스토리가 없다가 생겼음
                                val layoutParam = holder.v_conRecent.layoutParams
                                layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                holder.v_conRecent.layoutParams = layoutParam
                            }
                        }
                    }
                }
            })
        }else{
            holder as ViewHolder

            // Strips the leading strip item, so adapter position 3 in recent mode reads station
            // index 2.
            val nPosition = if(m_bRecentMode) holder.adapterPosition -1 else holder.adapterPosition

            val vo = m_arrLink[nPosition]

            // play type 98 marks the in-list ad slot
            if(vo.nPlayType == TubeLinkVo.PLAY_TYPE_ADS){
                holder.llContents.visibility = View.GONE
                holder.llAds.visibility = View.VISIBLE
                if(m_adsView != null){
                    try{
                        // addView throws if the shared ad view still has a parent, for example
                        // another ad row; the row is then collapsed instead.
                        holder.llAds.addView(m_adsView)
                    }catch (e: Exception){
                        hideAdsView(holder.ConRoot)
                    }
                }
                // Ad rows skip all of the station binding below.
                return
            }else{
                holder.llContents.visibility = View.VISIBLE
                holder.llAds.visibility = View.GONE
                // A row shrunk by hideAdsView gets its size back when it shows a station again.
                if (holder.ConRoot.layoutParams.height == 0) holder.ConRoot.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            holder.tvTitle.text = vo.deTitle


            // The line is hidden only when bitrate is empty, grouping is off and the group name is
            // empty. Otherwise it is joined with " | ": bitrate "128k", genre "Jazz" and group
            // "News" with grouping on give "128k | Jazz | News".
            if (vo.bitrate.isEmpty() && (!(m_context.applicationContext as MyApp).m_bGroupUse && vo.strGroupName.isEmpty())) {
                holder.tvGenre.visibility = View.GONE
            }else{
                holder.tvGenre.visibility = View.VISIBLE
                var strGenre: String = vo.bitrate
                if (vo.strGenre.isNotEmpty()) strGenre += " | " + vo.strGenre
                if (vo.strGroupName.isNotEmpty() && (m_context.applicationContext as MyApp).m_bGroupUse) strGenre += " | " + vo.strGroupName
                holder.tvGenre.text = strGenre
            }

            holder.llFav.visibility = View.VISIBLE
            holder.v_tvNew.visibility = if(vo.nNew == 1) View.VISIBLE else View.GONE
            holder.tvFav.setBackgroundResource(if(vo.bFav) R.drawable.ic_like_on_medium else R.drawable.ic_like_off_medium)

            // play state: 1 normal, 3 error, 2 dimmed
            if (vo.nPstate == 1){
                holder.v_ivState.background = null
                holder.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                holder.tvGenre.setTextColor(Color.parseColor("#b3ffffff"))
                if (vo.bSelected){
                    holder.ConRoot.setBackgroundResource(R.color.white_white_015)
                }else{
                    holder.ConRoot.background = null
                }
            }else if(vo.nPstate == 3){
                holder.ConRoot.background = null
                holder.tvTitle.setTextColor(Color.parseColor("#8cff473d"))
                holder.tvGenre.setTextColor(Color.parseColor("#8cff473d"))
                holder.v_ivState.setBackgroundResource(R.drawable.ic_error)
            }else if(vo.nPstate == 2){
                holder.v_ivState.background = null
                holder.ConRoot.background = null
                holder.tvTitle.setTextColor(Color.parseColor("#26ffffff"))
                holder.tvGenre.setTextColor(Color.parseColor("#26ffffff"))
            }

            holder.llFav.setOnClickListener {
                // Taps are dropped whenever BlockTouchTimer.sendTry returns false.
                if (!BlockTouchTimer.sendTry())
                    return@setOnClickListener
                // nPosition is the station index captured at bind time, not the adapter position.
                m_hOnFavClickedListener?.onFavClickListener(nPosition)
            }

            holder.ConRoot.setOnClickListener {
                if (!BlockTouchTimer.sendTry())
                    return@setOnClickListener
                m_hOnItemClickListener?.onItemClickListener(nPosition)
            }

            // The icon is loaded at 50dp worth of pixels, and the launcher icon is shown if
            // loading fails.
            GlideApp.with(m_context).load(Uri.parse(vo.deIcon))
                .error(R.mipmap.ic_launcher)
                .override(ComEtc.getPxFromDp(m_context, 50))
                .into(holder.ivIcon)
        }
    }

    /**
     * Empties llAds of every recycled station row while an ad view is set, freeing the shared ad
     * view so another ad row can attach it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if(m_adsView != null && holder is ViewHolder){
            holder.llAds.removeAllViews()
        }
    }
}
