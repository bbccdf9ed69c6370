/*
 * Callback that passes a single success flag through a method with the interface's own name.
 */
package com.veldeto.country.at.listener

interface AdNativeListener {
    fun AdNativeListener(isSuccess: Boolean)
}
