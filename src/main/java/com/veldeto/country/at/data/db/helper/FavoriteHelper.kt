/*
 * Keeps the favourites list in tb_favorite, storing a full copy of each station's fields plus fav,
 * fav_send and ord. changeFavorite adds or removes a row, updateByOrd rewrites only its position
 * and updateFavorite rewrites only its station data. The read side either returns FavoriteVo rows
 * or turns them into TubeLinkVo items for the list screens. markFavorites works the other way,
 * stamping bFav and nOrd onto a station list that was loaded elsewhere. convertLinkToFavorite
 * builds the FavoriteVo that changeFavorite expects from a list item.
 */
package com.veldeto.country.at.data.db.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.veldeto.country.at.data.db.AppDatabase
import com.veldeto.country.at.data.db.int
import com.veldeto.country.at.data.db.str
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.FavoriteVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo

/**
 * Favourites of tb_favorite. The list order is ord, lowest first; a new favourite goes to the end.
 * */
object FavoriteHelper {
    private const val TABLE = "tb_favorite"
    private const val WHERE_ID = "app_link_id = ?"

    /** All favourites in their order. */
    fun getListFavorite(context: Context): List<FavoriteVo> {
        val arrFav = ArrayList<FavoriteVo>()
        // Rows that share an ord value come back in no fixed order, since ord is the only sort
        // key.
        AppDatabase.get(context).query(TABLE, null, null, null, null, null, "ord").use { c ->
            while (c.moveToNext()) {
                arrFav.add(FavoriteVo(c.int("app_link_id"), c.int("link_id"), c.str("title"),
                    c.str("link"), c.str("icon_url"), c.str("group_name"), c.int("play_type"),
                    c.int("play_mode"), c.int("radio_type"), c.int("new_flag"), c.int("pstate"),
                    c.int("fav"), c.int("fav_send"), c.int("ord")))
            }
        }
        return arrFav
    }

    /** Fills arrLink with the favourites as stations, in their order. */
    fun getListFavorite(context: Context, arrLink: TubeArray) {
        arrLink.clear()
        // This re-reads the table through the other overload, so every call runs a fresh query.
        for (fav in getListFavorite(context)) {
            arrLink.add(TubeLinkVo().apply {
                nAppLinkId = fav.nAppLinkId
                nLinkId = fav.nLinkId
                strTitle = fav.strTitle
                strLink = fav.strLink
                strIcon = fav.strIcon
                strGroupName = fav.strGroupName
                nPlayType = fav.nPlayType
                nPlayMode = fav.nPlayMode
                nRadioType = fav.nRadioType
                nNew = fav.nNew
                nPstate = fav.nPstate
                nOrd = fav.nOrd
                // The table does not store the group id, so nGroupId stays at its default of 0 on
                // these items.
                bFav = true
            })
        }
    }

    /** Sets bFav of every station from the table, and nOrd of the favourites. */
    fun markFavorites(context: Context, arrLink: TubeArray) {
        val mapOrd = HashMap<Int, Int>()
        // Only two columns are read, into a map from id to ord, so each station is matched with
        // one lookup instead of one query per item.
        AppDatabase.get(context).query(TABLE, arrayOf("app_link_id", "ord"), null, null, null, null, null)
            .use { c -> while (c.moveToNext()) mapOrd[c.int("app_link_id")] = c.int("ord") }
        for (vo in arrLink) {
            val nOrd = mapOrd[vo.nAppLinkId]
            // A station missing from the table gets bFav false but keeps whatever nOrd it had
            // before.
            vo.bFav = nOrd != null
            if (nOrd != null) vo.nOrd = nOrd
        }
    }

    /**
     * nFav follows bFav and nFavSend starts at 0. For example, bFav true with nOrd 3 gives fav 1,
     * fav_send 0 and ord 3.
     */
    fun convertLinkToFavorite(vo: TubeLinkVo): FavoriteVo = FavoriteVo(vo.nAppLinkId, vo.nLinkId,
        vo.strTitle, vo.strLink, vo.strIcon, vo.strGroupName, vo.nPlayType, vo.nPlayMode,
        vo.nRadioType, vo.nNew, vo.nPstate, if (vo.bFav) 1 else 0, 0, vo.nOrd)

    /**
     * bFav true stores the favourite, false removes it. bNewOrder true puts it at the end of the
     * list; false keeps fav.nOrd (carried over from the old database).
     */
    fun changeFavorite(context: Context, fav: FavoriteVo, bFav: Boolean, bNewOrder: Boolean) {
        val db = AppDatabase.get(context)
        if (!bFav) {
            // Only the row with this id is deleted. The other rows keep their ord, so removing 2
            // from 1, 2, 3 leaves 1 and 3, and sorting by ord still works with the gap.
            db.delete(TABLE, WHERE_ID, arrayOf(fav.nAppLinkId.toString()))
            return
        }
        if (bNewOrder) {
            // The new position is one past the current maximum: with ords 1, 2 and 5, the new
            // favourite gets 6.
            db.rawQuery("SELECT MAX(ord) FROM $TABLE", null).use { c ->
                c.moveToFirst()
                fav.nOrd = c.getInt(0) + 1
            }
        }
        // Set to 1 whatever the caller passed, so a row written here always reads as a favourite.
        fav.nFav = 1
        // Replacing on the app_link_id key means adding the same station twice keeps one row. With
        // bNewOrder it also moves that row to the end.
        db.insertWithOnConflict(TABLE, null, stationValues(fav).apply {
            put("fav", fav.nFav)
            put("fav_send", fav.nFavSend)
            put("ord", fav.nOrd)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Writes ord alone. An id that is not in the table matches no row, and nothing changes.
     */
    fun updateByOrd(context: Context, fav: FavoriteVo) {
        AppDatabase.get(context).update(TABLE, ContentValues().apply { put("ord", fav.nOrd) },
            WHERE_ID, arrayOf(fav.nAppLinkId.toString()))
    }

    /** Writes the station data (title, link, icon, new...) of a favourite. */
    fun updateFavorite(context: Context, fav: FavoriteVo) {
        // fav, fav_send and ord are not written, so the favourite keeps its place. A station that
        // is not a favourite is not added.
        AppDatabase.get(context).update(TABLE, stationValues(fav), WHERE_ID,
            arrayOf(fav.nAppLinkId.toString()))
    }

    /**
     * Insert and update share this, so both write the same station columns. The update also writes
     * app_link_id, which sets the key to the value it already has.
     */
    private fun stationValues(fav: FavoriteVo) = ContentValues().apply {
        put("app_link_id", fav.nAppLinkId)
        put("link_id", fav.nLinkId)
        put("title", fav.strTitle)
        put("link", fav.strLink)
        put("icon_url", fav.strIcon)
        put("group_name", fav.strGroupName)
        put("play_type", fav.nPlayType)
        put("play_mode", fav.nPlayMode)
        put("radio_type", fav.nRadioType)
        put("new_flag", fav.nNew)
        put("pstate", fav.nPstate)
    }
}
