/*
 * Keeps the recently played list in tb_recent and publishes it through one process-wide
 * MutableLiveData. Every write goes to the table first; the whole list is then queried again and
 * posted, so observers receive a complete list ordered newest first. getLiveDataList posts the
 * current list before returning the LiveData. The two convert methods move a station between the
 * list item type and RecentVo.
 */
package com.veldeto.country.at.data.db.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldeto.country.at.data.db.AppDatabase
import com.veldeto.country.at.data.db.int
import com.veldeto.country.at.data.db.str
import com.veldeto.country.at.data.model.vodata.RecentVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo

/**
 * Recently played stations of tb_recent, newest first. Every change is posted to the LiveData list.
 * */
object RecentHelper {
    private const val TABLE = "tb_recent"
    /**
     * The object holds this instance, so every caller of getLiveDataList observes the same
     * LiveData.
     */
    private val m_liveRecent = MutableLiveData<List<RecentVo>>()

    fun getLiveDataList(context: Context): LiveData<List<RecentVo>> {
        // postValue hands the value to the main thread later, so this can run on a background
        // thread. If several posts come before that delivery, only the last one is dispatched.
        m_liveRecent.postValue(getList(context))
        return m_liveRecent
    }

    fun getList(context: Context): List<RecentVo> {
        val arrRecent = ArrayList<RecentVo>()
        // Sorting by seq DESC puts the most recent insert first.
        AppDatabase.get(context).query(TABLE, null, null, null, null, null, "seq DESC").use { c ->
            while (c.moveToNext()) {
                arrRecent.add(RecentVo(c.int("app_link_id"), c.int("link_id"), c.str("title"),
                    c.str("link"), c.str("icon_url"), c.str("group_name"), c.int("play_type"),
                    c.int("play_mode"), c.int("radio_type"), c.int("new_flag"), c.int("pstate")))
            }
        }
        return arrRecent
    }

    /** Stores the station as the newest one; a station played before moves to the front. */
    fun insertRecent(context: Context, vo: RecentVo) {
        // app_link_id is UNIQUE, so the replace deletes the old row and inserts a new one with a
        // higher seq. For example, with A at seq 1 and B at seq 2, playing A again gives A seq 3,
        // and the list reads A, B.
        AppDatabase.get(context).insertWithOnConflict(TABLE, null, values(vo), SQLiteDatabase.CONFLICT_REPLACE)
        m_liveRecent.postValue(getList(context))
    }

    /** Writes the station data (link, icon, new...) in place, keeping the order. */
    fun updateRecent(context: Context, vo: RecentVo) {
        // update leaves seq alone, so the row keeps its position. An id that is not present
        // changes nothing, but a list is still posted.
        AppDatabase.get(context).update(TABLE, values(vo), "app_link_id = ?", arrayOf(vo.nAppLinkId.toString()))
        m_liveRecent.postValue(getList(context))
    }

    fun convertLinkToRecent(vo: TubeLinkVo): RecentVo = RecentVo(vo.nAppLinkId, vo.nLinkId,
        vo.strTitle, vo.strLink, vo.strIcon, vo.strGroupName, vo.nPlayType, vo.nPlayMode,
        vo.nRadioType, vo.nNew, vo.nPstate)

    /**
     * Only the stored station columns are filled; nGroupId, nScore, bFav and the other fields keep
     * their defaults.
     */
    fun convertRecentToLink(vo: RecentVo): TubeLinkVo = TubeLinkVo().apply {
        nAppLinkId = vo.nAppLinkId
        nLinkId = vo.nLinkId
        strTitle = vo.strTitle
        strLink = vo.strLink
        strIcon = vo.strIcon
        strGroupName = vo.strGroupName
        nPlayType = vo.nPlayType
        nPlayMode = vo.nPlayMode
        nRadioType = vo.nRadioType
        nNew = vo.nNew
        nPstate = vo.nPstate
    }

    private fun values(vo: RecentVo) = ContentValues().apply {
        put("app_link_id", vo.nAppLinkId)
        put("link_id", vo.nLinkId)
        put("title", vo.strTitle)
        put("link", vo.strLink)
        put("icon_url", vo.strIcon)
        put("group_name", vo.strGroupName)
        put("play_type", vo.nPlayType)
        put("play_mode", vo.nPlayMode)
        put("radio_type", vo.nRadioType)
        put("new_flag", vo.nNew)
        put("pstate", vo.nPstate)
    }
}
