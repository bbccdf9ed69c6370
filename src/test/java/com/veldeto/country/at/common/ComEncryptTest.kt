/*
 * Checks under Robolectric that ComEncrypt.decodeText turns Base64 of UTF-8 into text and yields
 * an empty string for null, blank or non-Base64 input.
 */
package com.veldeto.country.at.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComEncryptTest {

    @Test
    fun decodeText_decodesBase64OfUtf8_andGivesEmptyForMissingOrInvalid() {
        // base64.b64encode("http://localhost:8088/list/kr.zip".encode()) and a non-ASCII title
        assertEquals("http://localhost:8088/list/kr.zip", ComEncrypt.decodeText("aHR0cDovL2xvY2FsaG9zdDo4MDg4L2xpc3Qva3Iuemlw"))
        // The expected title is non-ASCII, so it only matches if the decoded bytes are read as
        // UTF-8.
        assertEquals("라디오 1", ComEncrypt.decodeText("652865SU7JikIDE="))
        assertEquals("", ComEncrypt.decodeText(null))
        assertEquals("", ComEncrypt.decodeText("  "))
        assertEquals("", ComEncrypt.decodeText("not*base64"))
    }
}
