/*
 * Shows one row per TubeGroupVo in a TubeGroupArray, with the group's name and the number of links
 * it holds, and passes the tapped row's index to the listener given at construction. Every call
 * reads m_arGroup directly, so the RecyclerView only shows changes to that array after it is
 * notified of them.
 */
package com.veldeto.country.at.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.data.model.vodata.TubeGroupVo
import com.veldeto.country.at.listener.OnItemClickListener

class RegionListAdapter(
    var m_context: Context?,
    var m_arGroup: TubeGroupArray,
    var m_hOnItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return m_arGroup.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val vh: ViewHolder = viewHolder as ViewHolder
        val vo: TubeGroupVo = m_arGroup[i]

        // Each "|" in the group name becomes a line break, so "North|East" is shown on two lines.
        vh.v_tvAppTitle.text = vo.strGroupName.replace("|", "\n")

        // The listener gets i, the index captured when the row was bound, not the holder's current
        // position.
        vh.v_llContainer.setOnClickListener {
            m_hOnItemClickListener.onItemClickListener(i)
        }

        // The count shown is the size of the group's link list.
        vh.v_tvRegionCount.text = vo.m_arrLink.size.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_group1,
                parent,
                false
            )
        )
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val v_llContainer: ConstraintLayout = v.findViewById(R.id.v_llContainer)
        val v_tvAppTitle: TextView = v.findViewById(R.id.v_tvAppTitle)
        val v_tvRegionCount: TextView = v.findViewById(R.id.v_tvRegionCount)
    }
}
