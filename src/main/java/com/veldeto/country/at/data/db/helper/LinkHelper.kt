/*
 * Stores the full station list in tb_link and reloads it into a TubeArray. resetData writes every
 * server field of each TubeLinkVo plus lower_title, and getLinkAll reads them back in insertion
 * order. Group name, favourite mark, favourite order, selection and display index are not stored
 * here. A reloaded station therefore has the defaults for these until other code sets them, for
 * example FavoriteHelper.markFavorites.
 */
package com.veldeto.country.at.data.db.helper

import android.content.ContentValues
import android.content.Context
import com.veldeto.country.at.data.db.AppDatabase
import com.veldeto.country.at.data.db.int
import com.veldeto.country.at.data.db.resetTable
import com.veldeto.country.at.data.db.str
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo

/**
 * Stations of tb_link, in the order they were stored
 * */
object LinkHelper {
    private const val TABLE = "tb_link"

    fun getLinkAll(context: Context, arrLink: TubeArray) {
        arrLink.clear()
        // Ordering by rowid returns the list in the order resetData inserted it, not by score or
        // by id.
        AppDatabase.get(context).query(TABLE, null, null, null, null, null, "rowid").use { c ->
            while (c.moveToNext()) {
                arrLink.add(TubeLinkVo().apply {
                    nAppLinkId = c.int("app_link_id")
                    nGroupId = c.int("group_id")
                    nLinkId = c.int("link_id")
                    // Title, link and icon come back exactly as they were held in the object,
                    // still encoded; TubeLinkVo's getDeTitle, getDeLink and getDeIcon decode them.
                    strTitle = c.str("title")
                    strDescription = c.str("description")
                    strLink = c.str("link")
                    strIcon = c.str("icon_url")
                    strGenre = c.str("genre")
                    nPlayType = c.int("play_type")
                    nPlayMode = c.int("play_mode")
                    nRadioType = c.int("radio_type")
                    nScore = c.int("score")
                    nNew = c.int("new_flag")
                    nLikeCount = c.int("like_count")
                    nFavCount = c.int("fav_count")
                    nMin = c.int("min_ver")
                    nMax = c.int("max_ver")
                    cid = c.int("cid")
                    nPstate = c.int("pstate")
                    bitrate = c.str("bitrate")
                    // lower_title is stored with the station, so the value survives a reload.
                    strLowerTitle = c.str("lower_title")
                })
            }
        }
    }

    fun resetData(context: Context, arrLink: TubeArray) {
        // Every call replaces the whole table rather than merging, so an empty arrLink leaves
        // tb_link empty.
        AppDatabase.get(context).resetTable(TABLE, arrLink.map { vo ->
            ContentValues().apply {
                put("app_link_id", vo.nAppLinkId)
                put("group_id", vo.nGroupId)
                put("link_id", vo.nLinkId)
                put("title", vo.strTitle)
                put("description", vo.strDescription)
                put("link", vo.strLink)
                put("icon_url", vo.strIcon)
                put("genre", vo.strGenre)
                put("play_type", vo.nPlayType)
                put("play_mode", vo.nPlayMode)
                put("radio_type", vo.nRadioType)
                put("score", vo.nScore)
                put("new_flag", vo.nNew)
                put("like_count", vo.nLikeCount)
                put("fav_count", vo.nFavCount)
                put("min_ver", vo.nMin)
                put("max_ver", vo.nMax)
                put("cid", vo.cid)
                put("pstate", vo.nPstate)
                put("bitrate", vo.bitrate)
                put("lower_title", vo.strLowerTitle)
            }
        })
    }
}
