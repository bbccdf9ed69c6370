package com.veldeto.country.at.old

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

/**
 * Reads the favourites (tb_favorite: seq, fav_send, ord) of the old radio.db of earlier versions.
 * */
object DbFavorite {
    private const val DB_NAME = "radio.db"

    class FavoriteItem(val seq: Int, val fav_send: Int, val ord: Int)

    /** Empty when there is no old database or it holds no favourites. */
    fun getFavoriteList(context: Context): List<FavoriteItem> {
        val arrFav = ArrayList<FavoriteItem>()
        val file = context.getDatabasePath(DB_NAME)
        if (!file.exists()) return arrFav
        try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.query("tb_favorite", arrayOf("seq", "fav_send", "ord"), null, null, null, null, null).use { c ->
                    while (c.moveToNext()) arrFav.add(FavoriteItem(c.getInt(0), c.getInt(1), c.getInt(2)))
                }
            }
        } catch (e: SQLiteException) {
        }
        return arrFav
    }
}
