package com.veldeto.country.at.data.model.vodata

/**
 * Recently played station (tb_recent), newest first
 * */
data class RecentVo(
    var nAppLinkId: Int = 0,
    var nLinkId: Int = 0,
    var strTitle: String = "",
    var strLink: String = "",
    var strIcon: String = "",
    var strGroupName: String = "",
    var nPlayType: Int = 0,
    var nPlayMode: Int = 0,
    var nRadioType: Int = 0,
    var nNew: Int = 0,
    var nPstate: Int = 0
)
