package com.veldeto.country.at.data.model.vodata

/**
 * Favourite (tb_favorite): the station's data, so a favourite plays without the station list
 * nAppLinkId - station key
 * nFav - 1 favourite
 * nFavSend - 1 reported to the server
 * nOrd - order in the favourite list, lowest first
 * */
data class FavoriteVo(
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
    var nPstate: Int = 0,
    var nFav: Int = 0,
    var nFavSend: Int = 0,
    var nOrd: Int = 0
)
