/*
 * Keeps the station groups in tb_group. resetData swaps the whole table in one transaction, and
 * getGroupAll refills a caller's TubeGroupArray in the order the rows were inserted.
 */
package com.veldeto.country.at.data.db.helper

import android.content.ContentValues
import android.content.Context
import com.veldeto.country.at.data.db.AppDatabase
import com.veldeto.country.at.data.db.int
import com.veldeto.country.at.data.db.resetTable
import com.veldeto.country.at.data.db.str
import com.veldeto.country.at.data.model.list.TubeGroupArray
import com.veldeto.country.at.data.model.vodata.TubeGroupVo

/**
 * Station groups of tb_group, in the order they were stored
 * */
object GroupHelper {
    private const val TABLE = "tb_group"

    fun getGroupAll(context: Context, arrGroup: TubeGroupArray) {
        arrGroup.clear()
        // After resetTable empties the table, rowid grows with each insert, so this returns
        // resetData's list order; TubeGroupArray.sort can reorder the groups by sort key
        // afterwards.
        AppDatabase.get(context).query(TABLE, null, null, null, null, null, "rowid").use { c ->
            while (c.moveToNext()) {
                arrGroup.add(TubeGroupVo().apply {
                    nGroupId = c.int("id")
                    strGroupName = c.str("name")
                    strGkey = c.str("gkey")
                    // The skey column holds the group's sort key.
                    strSortKey = c.str("skey")
                    nShowMode = c.int("smode")
                })
            }
        }
    }

    fun resetData(context: Context, arrGroup: TubeGroupArray) {
        // Only the five group fields are stored. A group's m_arrLink is not saved, and after
        // loading it is refilled by TubeArray.getGroupList.
        AppDatabase.get(context).resetTable(TABLE, arrGroup.map { vo ->
            ContentValues().apply {
                put("id", vo.nGroupId)
                put("name", vo.strGroupName)
                put("gkey", vo.strGkey)
                put("skey", vo.strSortKey)
                put("smode", vo.nShowMode)
            }
        })
    }
}
