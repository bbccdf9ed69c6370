package com.veldeto.country.at.lib

import android.os.SystemClock

/**
 * Debounce for list-row taps and the player's next/prev: sendTry() is false while the last
 * accepted try is less than BLOCK_TIME ms old.
 */
object BlockTouchTimer {
    private const val BLOCK_TIME = 500L
    private var m_nLastTime = 0L

    @Synchronized
    fun sendTry(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (m_nLastTime != 0L && now - m_nLastTime < BLOCK_TIME) return false
        m_nLastTime = now
        return true
    }
}
