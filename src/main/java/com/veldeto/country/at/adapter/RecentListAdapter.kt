/*
 * Shows a list of TubeLinkVo rows, each with an icon loaded through Glide, a title and a like
 * marker, and reports taps on a row or on its like area to listeners set from outside. Items
 * arrive through the library ListAdapter, which diffs each new list against the current one with
 * RecentDiffCallback. Rows are matched by nAppLinkId and bound again only when the old and new
 * items are not equal.
 */
package com.veldeto.country.at.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.listener.OnFavClickListener
import com.veldeto.country.at.listener.OnItemClickListener

class RecentListAdapter(val m_context: Context) :
    androidx.recyclerview.widget.ListAdapter<TubeLinkVo, RecentListAdapter.ViewHolder>(RecentDiffCallback()) {

    /**
     * Looks up each row's views once, when the holder is created, so binding only has to set
     * values on them.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ConRoot: ConstraintLayout = v.findViewById(R.id.ConRoot)
        var ivIcon: ImageView = v.findViewById(R.id.v_ivIcon)
        var tvTitle: TextView = v.findViewById(R.id.v_tvAppTitle)
        var llFav: LinearLayout = v.findViewById(R.id.llFav)
        var tvFav: TextView = v.findViewById(R.id.tvFav)
    }

    private var m_hOnFavClickListener: OnFavClickListener? = null
    private var m_hOnItemClickListener: OnItemClickListener? = null

    fun setOnFavClickListener(h: OnFavClickListener) {
        m_hOnFavClickListener = h
    }

    fun setOnItemClickListener(h: OnItemClickListener) {
        m_hOnItemClickListener = h
    }

    /**
     * Sets every view from the item at this position. Both like states set a background, so a
     * recycled row never keeps the marker of the item it showed before. When the icon URI fails to
     * load, Glide shows the launcher icon instead.
     */
    override fun onBindViewHolder(vh: ViewHolder, i: Int) {
        val vo = currentList[i]
        GlideApp.with(m_context).load(Uri.parse(vo.deIcon)).error(R.mipmap.ic_launcher)
            .into(vh.ivIcon)
        vh.tvTitle.text = vo.deTitle

        if (vo.bFav)
            vh.tvFav.setBackgroundResource(R.drawable.ic_like_on_medium)
        else
            vh.tvFav.setBackgroundResource(R.drawable.ic_like_off_medium)

        // The listeners receive the row's position at the time of the tap, not the item itself;
        // a row that moved keeps its views without being bound again.
        vh.ConRoot.setOnClickListener {
            m_hOnItemClickListener?.onItemClickListener(vh.adapterPosition)
        }

        vh.llFav.setOnClickListener {
            m_hOnFavClickListener?.onFavClickListener(vh.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_link_item_recent,
                parent,
                false
            )
        )
    }

    /**
     * areItemsTheSame decides which entries are the same row across two lists, and
     * areContentsTheSame decides whether a matched row must be bound again. For example, an item
     * that keeps nAppLinkId 7 but gets a new title stays the same row and is rebound, while a
     * different id at the same spot counts as one removal plus one insertion.
     */
    private class RecentDiffCallback : DiffUtil.ItemCallback<TubeLinkVo>() {
        override fun areItemsTheSame(oldItem: TubeLinkVo, newItem: TubeLinkVo): Boolean {
            return oldItem.nAppLinkId == newItem.nAppLinkId
        }

        override fun areContentsTheSame(oldItem: TubeLinkVo, newItem: TubeLinkVo): Boolean {
            return oldItem == newItem
        }
    }
}
