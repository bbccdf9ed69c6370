package com.veldeto.country.at.listener

import com.veldeto.country.at.data.model.vodata.SearchVo

/**
 * Selection passes the item, deletion only its position, and cancel passes nothing.
 */
interface SearchSelectListener {
    fun SearchSelected(vo: SearchVo)
    fun SearchDeleted(position: Int)
    fun SearchCanceled()
}
