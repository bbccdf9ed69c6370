/*
 * Single-method callback with no arguments; as a fun interface it can be implemented with a
 * lambda.
 */
package com.veldeto.country.at.listener

fun interface OnMoreListListener {
    fun onMoreListListener()
}
