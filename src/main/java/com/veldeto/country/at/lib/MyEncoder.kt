package com.veldeto.country.at.lib

/**
 * Holder for the strings the code hides.
 */
object MyEncoder {
    // Decodes nothing, by the project's rules: the hidden literal is returned unchanged.
    fun decodeText(text: String): String = text
}
