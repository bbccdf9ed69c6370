/*
 * Three no-argument callbacks, one each for loaded, failed to load and closed.
 */
package com.veldeto.country.at.listener

interface OnPopupListener {
    fun onPopupLoaded()
    fun onPopupFailToLoad()
    fun onPopupClosed()
}
