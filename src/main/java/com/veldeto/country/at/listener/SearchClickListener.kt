/*
 * Callback that receives a clicked SearchVo together with its Int position.
 */
package com.veldeto.country.at.listener

import com.veldeto.country.at.data.model.vodata.SearchVo

interface SearchClickListener {
    fun SearchClick(vo: SearchVo, position: Int)
}
