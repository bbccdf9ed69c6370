/*
 * Opens one shared SQLite database through SQLiteOpenHelper and gives out its writable handle. The
 * helper objects call get for every query instead of keeping a handle of their own. onCreate
 * builds the tables the first time the file is opened, and tb_favorite and tb_recent share the
 * STATION_COLUMNS list, so a station row has the same shape in both. The file also provides Cursor
 * readers that look columns up by name, and resetTable, which the helpers use to swap a whole
 * table's contents.
 */
package com.veldeto.country.at.data.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's database (tube_app.db): countries, groups, stations, favourites and recently played
 * stations. The old radio.db of earlier versions is read only by old.DbFavorite.
 */
class AppDatabase private constructor(val context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tb_country (skey TEXT NOT NULL PRIMARY KEY, country TEXT NOT NULL," +
                " sname TEXT NOT NULL, flag_url TEXT NOT NULL, sort_key TEXT NOT NULL)")
        db.execSQL("CREATE INDEX index_tb_country_skey_sort_key ON tb_country (skey, sort_key)")
        // tb_group and tb_link have no primary key, so duplicate ids are stored as given; their
        // readers order rows by rowid to get insertion order.
        db.execSQL("CREATE TABLE tb_group (id INTEGER, name TEXT, gkey TEXT, skey TEXT, smode INTEGER)")
        db.execSQL("CREATE TABLE tb_link (app_link_id INTEGER, group_id INTEGER, link_id INTEGER," +
                " title TEXT, description TEXT, link TEXT, icon_url TEXT, genre TEXT, play_type INTEGER," +
                " play_mode INTEGER, radio_type INTEGER, score INTEGER, new_flag INTEGER, like_count INTEGER," +
                " fav_count INTEGER, min_ver INTEGER, max_ver INTEGER, cid INTEGER, pstate INTEGER," +
                " bitrate TEXT, lower_title TEXT)")
        // Because app_link_id is the primary key, storing the same station again with
        // CONFLICT_REPLACE overwrites its row instead of adding a second one.
        db.execSQL("CREATE TABLE tb_favorite (app_link_id INTEGER PRIMARY KEY, $STATION_COLUMNS," +
                " fav INTEGER, fav_send INTEGER, ord INTEGER)")
        // seq grows with every insert, so the newest play sorts first
        db.execSQL("CREATE TABLE tb_recent (seq INTEGER PRIMARY KEY AUTOINCREMENT," +
                " app_link_id INTEGER UNIQUE, $STATION_COLUMNS)")
    }

    /**
     * The body is empty, so raising DB_VERSION by itself changes no table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val DB_NAME = "tube_app.db"
        private const val DB_VERSION = 1
        private const val STATION_COLUMNS = "link_id INTEGER, title TEXT, link TEXT, icon_url TEXT," +
                " group_name TEXT, play_type INTEGER, play_mode INTEGER, radio_type INTEGER," +
                " new_flag INTEGER, pstate INTEGER"

        private var instance: AppDatabase? = null

        @Synchronized
        fun get(context: Context): SQLiteDatabase {
            // Keying on the application context lets every activity share one helper, and the
            // singleton never holds an activity.
            val app = context.applicationContext
            // The comparison is by identity. It is true on the first call, while instance is null,
            // and later only if a different application context arrives; in that case the old
            // helper is closed first.
            if (instance?.context !== app) {
                instance?.close()
                instance = AppDatabase(app)
            }
            // SQLiteOpenHelper keeps the opened database, so repeated calls return the same open
            // handle and only the first call creates or opens the file.
            return instance!!.writableDatabase
        }
    }
}

/**
 * A NULL column value reads as the empty string. An unknown column name throws
 * IllegalArgumentException from getColumnIndexOrThrow.
 */
fun Cursor.str(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

/**
 * An unknown column name throws here as well, instead of reading some other index.
 */
fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

/** Replaces every row of the table with the given rows, in one transaction. */
fun SQLiteDatabase.resetTable(table: String, rows: List<ContentValues>) {
    // With an empty rows list the table is simply emptied.
    beginTransaction()
    try {
        // If anything throws before setTransactionSuccessful, endTransaction rolls back the delete
        // too, and the old rows stay in place.
        delete(table, null, null)
        for (values in rows) insert(table, null, values)
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
