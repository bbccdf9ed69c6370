package com.veldeto.country.at.data.model.vodata

import com.google.gson.annotations.SerializedName
import com.veldeto.country.at.data.model.list.TubeArray

/**
 * Group (region) of stations
 * id - group id
 * name - group name ("|" marks a line break)
 * gkey - group key
 * skey - sort key
 * smode - show mode (1 shown in the region list)
 * */
class TubeGroupVo {
    @SerializedName("id") var nGroupId: Int = 0
    @SerializedName("name") var strGroupName: String = ""
    @SerializedName("gkey") var strGkey: String = ""
    @SerializedName("skey") var strSortKey: String = ""
    @SerializedName("smode") var nShowMode: Int = 0

    // the group's stations, filled by TubeArray.getGroupList
    val m_arrLink = TubeArray()
}
