/*
 * Callback that asks for a drag to start on the given RecyclerView ViewHolder.
 */
package com.veldeto.country.at.listener

import androidx.recyclerview.widget.RecyclerView

interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
