/*
 * Robolectric tests for TubeArray's sorts, its station selection and the ad slots it inserts into
 * the list. Robolectric provides a working android.util.Base64 for link(), which stores titles
 * encoded. The sort tests use inputs that would come out in another order under a wrong key, a
 * case-sensitive comparison or an unstable sort.
 */
package com.veldeto.country.at.data.model.list

import android.util.Base64
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TubeArrayTest {

    /**
     * Titles are stored Base64-encoded, as the model holds them, so sortByTitle has to decode them
     * before it compares.
     */
    private fun link(id: Int, title: String = "", score: Int = 0, ord: Int = 0) = TubeLinkVo().apply {
        nAppLinkId = id
        strTitle = Base64.encodeToString(title.toByteArray(), Base64.NO_WRAP)
        nScore = score
        nOrd = ord
    }

    private fun TubeArray.ids() = map { it.nAppLinkId }

    /**
     * Inside this class this member hides Kotlin's arrayOf, so every arrayOf(...) below builds a
     * TubeArray.
     */
    private fun arrayOf(vararg links: TubeLinkVo) = TubeArray().apply { addAll(links) }

    @Test
    fun sort_ordersByScoreHighestFirst_keepingTheIdOrderOfSortByIdForTies() {
        val arr = arrayOf(link(3, score = 5), link(1, score = 5), link(2, score = 9), link(4, score = 1))
        // The input lists 3 before 1, so the 1-before-3 order of the two links that share score 5
        // can only come from sortById, and sort must keep it.
        arr.sortById()
        arr.sort()
        assertEquals(listOf(2, 1, 3, 4), arr.ids())
    }

    @Test
    fun sortByOrder_ordersFavouritesByOrd() {
        // The orders 3, 1 and 2 put ids 2, 3, 1 first to last.
        val arr = arrayOf(link(1, ord = 3), link(2, ord = 1), link(3, ord = 2))
        arr.sortByOrder()
        assertEquals(listOf(2, 3, 1), arr.ids())
    }

    @Test
    fun sortByTitle_ordersByDecodedTitleIgnoringCase() {
        // If case were not ignored, the capitalised titles would sort before "radio b", giving 3,
        // 2, 1 instead of 3, 1, 2.
        val arr = arrayOf(link(1, "radio b"), link(2, "Radio C"), link(3, "Radio A"))
        arr.sortByTitle()
        assertEquals(listOf(3, 1, 2), arr.ids())
    }

    @Test
    fun getPositionAndSelect_marksOnlyTheStation_andMinusOneClearsAll() {
        val arr = arrayOf(link(10), link(20), link(30))
        // One row is selected in advance, so the check shows that selecting a station clears the
        // other rows.
        arr[0].bSelected = true

        assertEquals(1, arr.getPositionAndSelect(20))
        assertEquals(listOf(false, true, false), arr.map { it.bSelected })

        // No station has id -1, so the call returns -1 and leaves no row selected.
        assertEquals(-1, arr.getPositionAndSelect(-1))
        assertEquals(listOf(false, false, false), arr.map { it.bSelected })
    }

    @Test
    fun makeAdsList_putsOneSlotAfterEveryIntervalAndReplacesOldSlots() {
        val arr = TubeArray().apply { for (i in 1..5) add(link(i)) }
        // With 5 links and an interval of 2, a slot follows links 2 and 4. The single link left
        // after that gets no slot, and each slot has id 0.
        arr.makeAdsList(2)
        assertEquals(listOf(1, 2, 0, 3, 4, 0, 5), arr.ids())
        assertEquals(listOf(2, 5), arr.indices.filter { arr[it].nPlayType == TubeLinkVo.PLAY_TYPE_ADS })

        // again after a re-sort (PublicFragment sort option 2): the old slots do not stay
        arr.sortWith(compareByDescending { it.nAppLinkId })
        arr.makeAdsList(2)
        assertEquals(listOf(5, 4, 0, 3, 2, 0, 1), arr.ids())
    }
}
