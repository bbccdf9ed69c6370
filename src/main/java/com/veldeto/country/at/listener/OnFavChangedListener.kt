/*
 * Single-method callback that receives a TubeLinkVo; as a fun interface it can be implemented with
 * a lambda.
 */
package com.veldeto.country.at.listener

import com.veldeto.country.at.data.model.vodata.TubeLinkVo

fun interface OnFavChangedListener {
    fun onFavoriteChangedListener(vo: TubeLinkVo)
}
