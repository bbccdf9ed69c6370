/*
 * Shows a reorderable list of liked links, binding each TubeArray entry's title, group name, new
 * badge, like icon and image, and sending like and row taps to the listeners held by the
 * ListAdapter base. A touch on a row's move handle asks the StartDragListener set through
 * setOnItemDragListener to start a drag. The drag callback onRowMoved then exchanges the two rows'
 * nOrd values, moves the row in m_arrLink, notifies the RecyclerView and writes both rows to the
 * favorites store on an IO coroutine. Until a drag listener is set, touching the handle starts
 * nothing.
 */
package com.veldeto.country.at.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.BlockTouchTimer
import com.veldeto.country.at.listener.OnItemMoveCallback
import com.veldeto.country.at.listener.StartDragListener
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeListAdapter(
    val m_context: Context,
    val m_arrLink: TubeArray
) : ListAdapter(
    m_context,
    m_arrLink
), OnItemMoveCallback.ItemTouchHelperContract {

    private var m_hOnDragListener: StartDragListener? = null

    override fun getItemCount(): Int {
        return m_arrLink.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Reads the row by adapterPosition rather than the position argument, so the row comes
        // from where the holder sits now.
        val vo = m_arrLink[holder.adapterPosition]
        val hvh = holder as ViewHolder

        hvh.llMove.visibility = View.VISIBLE
        // Returning false leaves the touch unconsumed in every case; with only one row no drag is
        // requested, since there is nothing to reorder.
        hvh.llMove.setOnTouchListener(OnTouchListener { view, event ->

            if (itemCount == 1) {
                return@OnTouchListener false
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                m_hOnDragListener?.requestDrag(holder)
            }
            false
        })
        hvh.tvTitle.text = vo.deTitle
        hvh.tvGenre.text = vo.strGroupName

        hvh.tvGenre.visibility = View.VISIBLE
        hvh.llFav.visibility = View.VISIBLE
        if (vo.nNew == 1) {
            hvh.v_tvNew.visibility = View.VISIBLE
        } else {
            hvh.v_tvNew.visibility = View.GONE
        }
        // This replaces the VISIBLE set above: the group name shows only when the app's
        // m_bGroupUse flag is on.
        hvh.tvGenre.visibility =
            if ((m_context.applicationContext as MyApp).m_bGroupUse) View.VISIBLE else View.GONE

        hvh.tvFav.setBackgroundResource(
            if (vo.bFav) R.drawable.ic_like_on_medium else R.drawable.ic_like_off_medium
        )
        if (vo.bSelected) {
            (hvh.tvTitle).setTextColor(Color.parseColor("#ff5083"))
        } else {
            (hvh.tvTitle).setTextColor(Color.parseColor("#deffffff"))
        }

        // When BlockTouchTimer.sendTry() returns false the tap is dropped; otherwise the holder's
        // position at tap time, not at bind time, is passed on, so a row moved by dragging reports
        // its new index.
        hvh.llFav.setOnClickListener {
            if (!BlockTouchTimer.sendTry()) {
                return@setOnClickListener
            }
            m_hOnFavClickedListener?.onFavClickListener(
                holder.adapterPosition
            )
        }
        hvh.ConRoot.setOnClickListener {
            if (!BlockTouchTimer.sendTry()) {
                return@setOnClickListener
            }
            m_hOnItemClickListener?.onItemClickListener(
                holder.adapterPosition
            )
        }


        // The icon is loaded at 50 dp converted to pixels, with the launcher icon shown if loading
        // fails.
        GlideApp.with(m_context).load(vo.deIcon)
            .error(R.mipmap.ic_launcher)
            .override(ComEtc.getPxFromDp(m_context, 50))
            .into(hvh.ivIcon)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_link_radio_1, parent, false)
        return ViewHolder(view)
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // The two nOrd values and the list are exchanged at once, as ItemTouchHelper expects
        // before its next move; the two rows are then saved off the main thread, one move after
        // another, each with the values they hold when it runs.
        val voFrom = m_arrLink[fromPosition]
        val voTo = m_arrLink[toPosition]

            //order 교체
            val nOrd = m_arrLink[fromPosition].nOrd
            m_arrLink[fromPosition].nOrd = m_arrLink[toPosition].nOrd
            m_arrLink[toPosition].nOrd = nOrd

                // Moves the dragged row by adjacent swaps so the rows between shift one step: from
                // 1 to 3 swaps (1,2) then (2,3), leaving old row 1 at 3 and old rows 2 and 3 at 1
                // and 2; only the two end rows' nOrd values were exchanged above.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(m_arrLink, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(m_arrLink, i, i - 1)
                    }
                }
                notifyItemMoved(fromPosition, toPosition)

        CoroutineScope(Dispatchers.IO).launch {
            //db 변경
            synchronized(m_arrLink) {
                FavoriteHelper.updateByOrd(m_context, FavoriteHelper.convertLinkToFavorite(voFrom))
                FavoriteHelper.updateByOrd(m_context, FavoriteHelper.convertLinkToFavorite(voTo))
            }
        }
    }

    override fun onRowSelected(myViewHolder: ViewHolder) {
    }

    override fun onRowClear(myViewHolder: ViewHolder) {
    }

    /**
     * Stores the listener that the move handle calls on ACTION_DOWN; a later call replaces it.
     */
    fun setOnItemDragListener(h: StartDragListener) {
        m_hOnDragListener = h
    }
}
