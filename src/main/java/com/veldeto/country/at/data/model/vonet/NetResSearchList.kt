package com.veldeto.country.at.data.model.vonet

import com.veldeto.country.at.data.model.list.TubeArray

/**
 * get_search.php
 * res_code - 0 ok
 * input - the searched text
 * arrSearch - stations found
 * nKey - key of the next page, -1 at the end
 * */
class NetResSearchList {
    var res_code: Int = -1
    var input: String? = null
    var arrSearch: TubeArray = TubeArray()
    var nKey: Int = 0
}
