package com.veldeto.country.at.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.data.model.list.GalleryArray
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.listener.OnItemClickListener

/**
 * Tiles of the pictures picked for a question. The placeholder entry (bTemp) is the attach tile;
 * every other tile shows its picture with a delete button.
 */
class GalleryListAdapter(
    val m_context: Context,
    val m_arrGallery: GalleryArray,
    var m_hOnAttachListener: OnItemClickListener,
    var m_hOnDeleteListener: OnItemClickListener
) : RecyclerView.Adapter<GalleryListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return m_arrGallery.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = m_arrGallery[position]

        if (vo.bTemp) {
            holder.v_tvAttach.visibility = View.VISIBLE
            holder.v_ivPicture.visibility = View.GONE
            holder.v_ivDelete.visibility = View.GONE
            holder.v_flGalleryRoot.setOnClickListener {
                m_hOnAttachListener.onItemClickListener(position)
            }
        } else {
            holder.v_tvAttach.visibility = View.GONE
            holder.v_ivPicture.visibility = View.VISIBLE
            holder.v_ivDelete.visibility = View.VISIBLE
            holder.v_flGalleryRoot.setOnClickListener(null)

            GlideApp.with(m_context)
                .load(Uri.parse(vo.strUri))
                .centerCrop()
                .into(holder.v_ivPicture)

            holder.v_ivDelete.setOnClickListener {
                m_hOnDeleteListener.onItemClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val v_flGalleryRoot: FrameLayout = v.findViewById(R.id.v_flGalleryRoot)
        val v_ivPicture: ImageView = v.findViewById(R.id.v_ivPicture)
        val v_tvAttach: TextView = v.findViewById(R.id.v_tvAttach)
        val v_ivDelete: ImageView = v.findViewById(R.id.v_ivDelete)
    }
}
