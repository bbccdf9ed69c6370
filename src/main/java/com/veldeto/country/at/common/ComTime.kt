package com.veldeto.country.at.common

import java.util.TimeZone

/**
 * Wall-clock time in ms. Callers use both the currentTime property and getCurrentTime(); the
 * property's JVM getter is renamed so the two do not clash.
 */
object ComTime {
    val currentTime: Long
        @JvmName("currentTimeMillis") get() = System.currentTimeMillis()

    fun getCurrentTime(): Long = System.currentTimeMillis()

    /** Wall-clock time shifted by the default time zone's offset. */
    fun getLocalTime(): Long {
        val now = System.currentTimeMillis()
        return now + TimeZone.getDefault().getOffset(now)
    }

    /** True when at least interval ms have passed since lastTime; a lastTime of 0 is expired. */
    fun isExpired(lastTime: Long, interval: Long): Boolean = getCurrentTime() - lastTime >= interval

    fun isExpired(lastTime: Long, interval: Int): Boolean = isExpired(lastTime, interval.toLong())
}
