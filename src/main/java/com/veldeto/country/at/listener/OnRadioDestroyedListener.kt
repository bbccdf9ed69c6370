/*
 * Callback that carries one success flag through the RadioDestroyed method.
 */
package com.veldeto.country.at.listener

interface OnRadioDestroyedListener {
    fun RadioDestroyed(success: Boolean)
}
