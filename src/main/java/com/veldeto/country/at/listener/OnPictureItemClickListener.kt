/*
 * Callback that receives an Int position; it is a plain interface, so Kotlin callers implement it
 * with an object expression.
 */
package com.veldeto.country.at.listener

interface OnPictureItemClickListener {
    fun onItemClickListener(position: Int)
}
