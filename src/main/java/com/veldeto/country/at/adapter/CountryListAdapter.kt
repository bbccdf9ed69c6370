package com.veldeto.country.at.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComFile
import com.veldeto.country.at.data.model.vodata.CountryVo
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.listener.OnItemClickListener

/**
 * Lists the countries with the flag icons downloaded at start. A row tap passes the position in
 * the submitted list to the listener.
 */
class CountryListAdapter(
    val m_context: Context,
    var m_hOnItemClickListener: OnItemClickListener
) : androidx.recyclerview.widget.ListAdapter<CountryVo, CountryListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountryVo>() {
            override fun areItemsTheSame(oldItem: CountryVo, newItem: CountryVo): Boolean {
                return oldItem.skey == newItem.skey
            }

            override fun areContentsTheSame(oldItem: CountryVo, newItem: CountryVo): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = getItem(position)

        holder.v_tvCountryName.text = vo.sname

        // The flag is the file StartActivity downloaded under the country's name.
        GlideApp.with(m_context)
            .load(ComFile.getIconFilePath(m_context, vo.country))
            .error(R.mipmap.ic_launcher)
            .into(holder.v_ivFlag)

        holder.v_llCountryRoot.setOnClickListener {
            m_hOnItemClickListener.onItemClickListener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val v_llCountryRoot: LinearLayout = v.findViewById(R.id.v_llCountryRoot)
        val v_ivFlag: ImageView = v.findViewById(R.id.v_ivFlag)
        val v_tvCountryName: TextView = v.findViewById(R.id.v_tvCountryName)
    }
}
