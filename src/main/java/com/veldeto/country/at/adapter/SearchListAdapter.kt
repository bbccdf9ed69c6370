/*
 * Shows search results from a TubeArray as link rows and, once showMore has run, adds one extra
 * More row after them. The item count and the view type both depend on m_bShowMore: positions
 * below the array size are link rows, and the position equal to that size is the More row only
 * while the flag is set. showMore and hideMore change the flag and tell the RecyclerView about the
 * insertion or removal. Link rows reuse the parent ListAdapter's ViewHolder and click listeners,
 * and each tap must pass BlockTouchTimer before it reaches them.
 */
package com.veldeto.country.at.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.lib.BlockTouchTimer
import com.veldeto.country.at.listener.OnMoreListListener

class SearchListAdapter(val m_context: Context, val m_arrLink: TubeArray) : ListAdapter(
        m_context,
        m_arrLink
) {
    /**
     * These are the view types that getItemViewType returns and that onCreateViewHolder receives
     * as i.
     */
    companion object {
        val SEARCH_LIST_NORMAL = 1
        val SEARCH_LIST_MORE = 2
    }

    var m_bShowMore = false
    private var m_hOnMoreListener: OnMoreListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        // Any view type other than SEARCH_LIST_NORMAL gets the More layout.
        if (i == SEARCH_LIST_NORMAL) {
            return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_link_radio_1,
                            parent,
                            false
                    )
            )
        } else {
            return MoreViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_more,
                            parent,
                            false
                    )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        // The More row has no data, so nothing is bound to it.
        if (getItemViewType(i) == SEARCH_LIST_MORE) {

        } else {

            val vo: TubeLinkVo = m_arrLink[i]

            val vh: ViewHolder = viewHolder as ListAdapter.ViewHolder

            var strGenre = ""
            // The genre line is shown when the item has a bitrate, when grouping is turned on in
            // MyApp, or when the item has a group name. Otherwise it is hidden. For example,
            // bitrate "128k", genre "Pop" and group "News" with grouping on give "128k | Pop |
            // News".
            if (vo.bitrate.isNotEmpty() || (m_context.applicationContext as MyApp).m_bGroupUse || vo.strGroupName.isNotEmpty()) {
                vh.tvGenre.visibility = View.VISIBLE

                strGenre = vo.bitrate
                if (vo.strGenre.isNotEmpty()) {
                    strGenre += " | " + vo.strGenre
                }
                if (vo.strGroupName.isNotEmpty()) {
                    // A group name is added only while grouping is turned on, even though a group
                    // name alone is enough to show the line.
                    if ((m_context.applicationContext as MyApp).m_bGroupUse) {
                        strGenre += " | " + vo.strGroupName
                    }
                }
                vh.tvGenre.text = strGenre
            } else {
                vh.tvGenre.visibility = View.GONE
            }

            vh.tvTitle.text = vo.deTitle
            vh.llFav.visibility = View.VISIBLE

            vh.v_tvNew.visibility = if (vo.nNew == 1) View.VISIBLE else View.GONE

            if (vo.bFav) vh.tvFav.setBackgroundResource(R.drawable.ic_like_on_medium)
            else vh.tvFav.setBackgroundResource(R.drawable.ic_like_off_medium)

            // A state of 1 clears the state icon and sets the title colour, 3 shows the error icon
            // and 2 shows the unstable icon. Any other value leaves the icon as the recycled
            // holder had it.
            if (vo.nPstate == 1) {
                vh.v_ivState.background = null
                vh.tvTitle.setTextColor(Color.parseColor("#deffffff"))
            } else if (vo.nPstate == 3) {
                vh.v_ivState.setBackgroundResource(R.drawable.ic_error)
            } else if (vo.nPstate == 2) {
                vh.v_ivState.setBackgroundResource(R.drawable.ic_unstable)
            }

            vh.llFav.setOnClickListener {
                // When BlockTouchTimer.sendTry returns false, the tap is dropped before it reaches
                // the listener.
                if (!BlockTouchTimer.sendTry()) return@setOnClickListener
                m_hOnFavClickedListener?.onFavClickListener(i)
            }

            vh.ConRoot.setOnClickListener {
                if (!BlockTouchTimer.sendTry()) return@setOnClickListener
                m_hOnItemClickListener?.onItemClickListener(i)
            }

            // The icon is loaded at 50 dp converted to pixels, and the launcher icon is shown if
            // the load fails.
            GlideApp.with(m_context)
                    .load(Uri.parse(vo.deIcon))
                    .error(R.mipmap.ic_launcher)
                    .override(ComEtc.getPxFromDp(m_context, 50))
                    .into(vh.ivIcon)
        }
    }

    /**
     * With 10 links and the flag set, the count is 11 and the More row is at position 10.
     */
    override fun getItemCount(): Int {
        return if (m_bShowMore) m_arrLink.size + 1 else m_arrLink.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position < m_arrLink.size) return SEARCH_LIST_NORMAL
        return if (!m_bShowMore) SEARCH_LIST_NORMAL else SEARCH_LIST_MORE
    }

    inner class MoreViewHolder(v: View) : RecyclerView.ViewHolder(v)

    fun setMoreListener(hOnMoreListener: OnMoreListListener?) {
        m_hOnMoreListener = hOnMoreListener
    }

    /**
     * Does nothing while the More row is already shown. The flag change and the insertion are
     * posted to run on the RecyclerView's queue, and the More listener is posted to run 400 ms
     * later.
     */
    fun showMore(recyclerView: RecyclerView) {

        if (!m_bShowMore) {
            recyclerView.post {
                m_bShowMore = true
                // The More row is the last position once the flag is set.
                notifyItemInserted(itemCount - 1)
            }
            recyclerView.postDelayed({
                m_hOnMoreListener?.onMoreListListener()
            }, 400)
        }
    }

    fun hideMore(recyclerView: RecyclerView) {

        if (m_bShowMore) {
            // The More row is still counted here, as the last position.
            notifyItemRemoved(itemCount - 1)
            // The flag is cleared only after the notify. With 10 links, for example, position 10
            // is removed while the count is still 11, and after that the count is 10.
            m_bShowMore = false
        }
    }
}
