package com.veldeto.country.at.listener

/**
 * Takes no arguments, so any paging state lives with the implementer.
 */
interface OnMoreListListener {
    fun onMoreListListener()
}
