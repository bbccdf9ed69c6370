/*
 * Keeps the country list in tb_country. resetData replaces the whole table in one transaction, and
 * getCountryAll reloads it into an array owned by the caller, using the shared AppDatabase handle.
 */
package com.veldeto.country.at.data.db.helper

import android.content.ContentValues
import android.content.Context
import com.veldeto.country.at.data.db.AppDatabase
import com.veldeto.country.at.data.db.resetTable
import com.veldeto.country.at.data.db.str
import com.veldeto.country.at.data.model.list.CountryArray
import com.veldeto.country.at.data.model.vodata.CountryVo

/**
 * Countries (services) of tb_country
 * */
object CountryHelper {
    private const val TABLE = "tb_country"

    /** Fills arrCountry by sort_key. */
    fun getCountryAll(context: Context, arrCountry: CountryArray) {
        // Clearing first means an empty table leaves the array empty rather than still holding the
        // previous countries.
        arrCountry.clear()
        // sort_key is a TEXT column, so it sorts as text: "10" comes before "9".
        AppDatabase.get(context).query(TABLE, null, null, null, null, null, "sort_key").use { c ->
            while (c.moveToNext()) {
                arrCountry.add(CountryVo(c.str("skey"), c.str("country"), c.str("sname"),
                    c.str("flag_url"), c.str("sort_key")))
            }
        }
    }

    fun resetData(context: Context, arrCountry: List<CountryVo>) {
        // skey is the primary key. If two entries share an skey, insert returns -1 for the second
        // one without throwing, and the remaining rows are still stored.
        AppDatabase.get(context).resetTable(TABLE, arrCountry.map { vo ->
            ContentValues().apply {
                put("skey", vo.skey)
                put("country", vo.country)
                put("sname", vo.sname)
                put("flag_url", vo.flag_url)
                put("sort_key", vo.sort_key)
            }
        })
    }
}
