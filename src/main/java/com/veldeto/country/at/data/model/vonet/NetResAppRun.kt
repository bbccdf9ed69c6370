/*
 * Holds the fields read back from the app-start request. Each field has a non-null default except
 * res_msg, which starts null. There is no logic here, and callers read the fields directly.
 */
package com.veldeto.country.at.data.model.vonet

/**
 * login.php (app start)
 * res_code - 0 ok, 9001 blocking error with res_msg
 * user_key, sp_type - encoded
 * */
class NetResAppRun {
    /**
     * Starts at -1, which matches neither 0 nor 9001, so an unset code is not read as success.
     */
    var res_code: Int = -1
    var res_msg: String? = null
    var review: Int = 0
    var pop_ver_code: Int = 0
    var user_key: String = ""
    var app_ver_code: Int = 0
    var app_ver_name: String = ""
    var market_url: String = ""
    var val1: String = ""
    var dpmode: Int = 0
    var service_key: String = ""
    var snkey: String = ""
    var cm_service_key: String = ""
    var ph_service_key: String = ""
    var login_key: String = ""
    var login_type: Int = 0
    var doz: String = ""
    var doz_mode: Int = 0
    var service_state: Int = 0
    var sp_type: String = ""
    var sp_pitv: Int = 0
    var rmode: Int = 0
    var ad_id: String = ""
    var main_banner: String = ""
    var etc_banner: String = ""
    var start_popup: String = ""
    var sub_popup: String = ""
    var exit_native: String = ""
    var list_native: String = ""
    var ad_key: String = ""
    var min_ver_code: Int = 0
}
