package com.veldeto.country.at.data.model.vonet

import com.veldeto.country.at.data.model.vodata.CountryVo

/**
 * get_service.php
 * res_code - 0 ok
 * arrCountry - countries (services)
 * */
class NetResCountryInfo {
    var res_code: Int? = null
    var arrCountry: List<CountryVo> = ArrayList()
}
