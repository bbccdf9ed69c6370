/*
 * Lists question entries in a RecyclerView: each row shows a title, a creation date and an
 * answer-state badge, and a tap on its container reports the row index to the OnItemClickListener
 * given at construction.
 */
package com.veldeto.country.at.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.R
import com.veldeto.country.at.data.model.vonet.NetResQnAList
import com.veldeto.country.at.listener.OnItemClickListener

class QnAListAdapter(
    val m_arrQna: MutableList<NetResQnAList.QnAVo>,
    var m_hOnItemClickListener: OnItemClickListener

) : RecyclerView.Adapter<QnAListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return m_arrQna.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = m_arrQna[position]

        holder.v_tvTitle.text = vo.title
        holder.v_tvDate.text = vo.create_date
        holder.v_tvAnswerState.apply {
            // A reply value of 0 shows the waiting background and text; any other value, such as
            // 1, shows the completed ones, with the background set while the text is chosen.
            text = if (vo.reply == 0) {
                setBackgroundResource(R.drawable.shape_q_answer_wait_button)
                context.getText(R.string.qna_list_tab_wait)
            } else {
                setBackgroundResource(R.drawable.shape_q_answer_compl_button)
                context.getText(R.string.qna_list_tab_completed)
            }
        }
        // Passes the position captured when this row was bound, not the holder's position at tap
        // time.
        holder.v_conGalleryContainer.setOnClickListener {
            m_hOnItemClickListener.onItemClickListener(
                position
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_q_list, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val v_tvTitle: TextView
        val v_tvDate: TextView
        val v_tvAnswerState: TextView
        val v_conGalleryContainer: ConstraintLayout

        /**
         * Looks the four views up once per holder so each bind reuses them; the date field is the
         * view with id v_tvQnaDate.
         */
        init {
            v_conGalleryContainer = v.findViewById(R.id.v_conGalleryContainer)
            v_tvTitle = v.findViewById(R.id.v_tvTitle)
            v_tvDate = v.findViewById(R.id.v_tvQnaDate)
            v_tvAnswerState = v.findViewById(R.id.v_tvAnswerState)
        }
    }
}
