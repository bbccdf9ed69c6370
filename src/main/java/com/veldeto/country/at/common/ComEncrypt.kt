package com.veldeto.country.at.common

import android.util.Base64

/**
 * Server values (keys, list and image URLs, titles) arrive as standard Base64 of UTF-8 text.
 */
object ComEncrypt {
    /** Decoded text; "" for null, blank or invalid input. */
    fun decodeText(text: String?): String {
        if (text.isNullOrBlank()) return ""
        return try {
            String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
