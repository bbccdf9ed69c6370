package com.veldeto.country.at.listener

import com.veldeto.country.at.data.model.vodata.SearchVo

/**
 * Selection passes the item, deletion only the size, and cancel passes nothing.
 */
interface SearchSelectListener {
    fun SearchSelected(vo: SearchVo)
    fun SearchDeleted(nSize: Int)
    fun SearchCanceled()
}
