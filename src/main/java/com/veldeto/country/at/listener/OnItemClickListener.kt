/*
 * Single-method callback that receives an Int position; as a fun interface it can be implemented
 * with a lambda.
 */
package com.veldeto.country.at.listener

fun interface OnItemClickListener {
    fun onItemClickListener(position: Int)
}
