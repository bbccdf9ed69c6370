package com.veldeto.country.at.global

/**
 * Server addresses. The base URL is a setting (system property radio.server.url) and points at
 * this machine when it is not set; it ends with '/'.
 */
object AppConfig {
    val RETRO_BASIC_URL: String = System.getProperty("radio.server.url") ?: "http://localhost:8088/"
    val URL_HOME: String = RETRO_BASIC_URL
    const val MIDDLE_SCRIPT = "wapi/lib/"
    val XW_INTEGRATION_ADS_URL: String = RETRO_BASIC_URL + "xw_ads.php"
}
