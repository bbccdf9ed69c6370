package com.veldeto.country.at.data.model.list

import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import java.util.Locale

/**
 * Station list. The sorts are stable:
 * sortById    - by nAppLinkId (pre-sort of the stored list)
 * sort        - by score, highest first (server order)
 * sortByOrder - by favourite order nOrd, lowest first
 * sortByTitle - by title
 * */
class TubeArray : ArrayList<TubeLinkVo>() {

    fun sort() {
        sortWith(compareByDescending { it.nScore })
    }

    fun sortById() {
        sortWith(compareBy { it.nAppLinkId })
    }

    fun sortByOrder() {
        sortWith(compareBy { it.nOrd })
    }

    fun sortByTitle() {
        sortWith(compareBy { it.deTitle.lowercase(Locale.getDefault()) })
    }

    /** Each item gets its running index. */
    fun renumber() {
        for (i in indices) this[i].nIndex = i
    }

    fun isValidPosition(position: Int): Boolean = position in indices

    fun getIndexFromId(nAppLinkId: Int): Int = indexOfFirst { it.nAppLinkId == nAppLinkId }

    fun getLinkFromId(nAppLinkId: Int): TubeLinkVo? = firstOrNull { it.nAppLinkId == nAppLinkId }

    /** Selects the item with nAppLinkId and clears the others (-1 clears all); returns its index or -1. */
    fun getPositionAndSelect(nAppLinkId: Int): Int {
        var nPos = -1
        for (i in indices) {
            this[i].bSelected = this[i].nAppLinkId == nAppLinkId
            if (this[i].bSelected && nPos < 0) nPos = i
        }
        return nPos
    }

    /** Removes the old ad slots and puts one after every nInterval stations. */
    fun makeAdsList(nInterval: Int) {
        val arrLink = filter { it.nPlayType != TubeLinkVo.PLAY_TYPE_ADS }
        clear()
        for (i in arrLink.indices) {
            add(arrLink[i])
            if ((i + 1) % nInterval == 0) add(TubeLinkVo().apply { nPlayType = TubeLinkVo.PLAY_TYPE_ADS })
        }
    }

    /** Fills each group's m_arrLink with the stations of that group. */
    fun getGroupList(arrGroup: TubeGroupArray) {
        for (group in arrGroup) {
            group.m_arrLink.clear()
            group.m_arrLink.addAll(filter { it.nGroupId == group.nGroupId })
        }
    }
}
