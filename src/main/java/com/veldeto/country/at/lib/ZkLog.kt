/*
 * Logs at error level through android.util.Log under the caller's tag.
 */
package com.veldeto.country.at.lib

import android.util.Log

/**
 * App log.
 */
object ZkLog {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
