package com.veldeto.country.at.data.model.list

import com.veldeto.country.at.data.model.vodata.TubeGroupVo

class TubeGroupArray : ArrayList<TubeGroupVo>() {

    /** The groups shown in the region list (show mode 1), in list order. */
    val runGroup: List<TubeGroupVo>
        get() = filter { it.nShowMode == 1 }

    fun getName(nGroupId: Int): String = firstOrNull { it.nGroupId == nGroupId }?.strGroupName ?: ""

    /** By sort key. */
    fun sort() {
        sortWith(compareBy { it.strSortKey })
    }
}
