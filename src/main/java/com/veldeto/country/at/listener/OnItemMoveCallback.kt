/*
 * Connects a RecyclerView's ItemTouchHelper to a row-reorder contract. The helper asks this
 * callback which gestures are allowed and reports each step of a drag to onMove, which forwards
 * both positions to the contract. It also announces the start and end of a drag, which reach
 * onRowSelected and onRowClear for ListAdapter rows.
 */
package com.veldeto.country.at.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.adapter.ListAdapter

/**
 * Drag to reorder rows up or down (no swipe). Long press starts a drag only while draggable;
 * a drag handle can always start one through ItemTouchHelper.startDrag.
 */
class OnItemMoveCallback(private val m_adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: ListAdapter.ViewHolder)
        fun onRowClear(myViewHolder: ListAdapter.ViewHolder)
    }

    /**
     * Starts false, so long-press dragging stays off until setDraggable(true).
     */
    private var m_bDraggable = false

    fun setDraggable(bDraggable: Boolean) {
        m_bDraggable = bDraggable
    }

    override fun isLongPressDragEnabled(): Boolean = m_bDraggable

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Up and down only; the swipe flags are 0, so no swipe starts.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the row now sits at the target position, so
        // the next move is measured from there; this matches the screen only if the contract moves
        // the row in its data.
        m_adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ListAdapter.ViewHolder) {
            m_adapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ListAdapter.ViewHolder) m_adapter.onRowClear(viewHolder)
    }
}
