/*
 * Robolectric tests for how FavoriteHelper stores favourites: adding and removing them, keeping a
 * dragged order through updateByOrd, honouring an order passed to changeFavorite, and copying the
 * stored flag and order onto an in-memory list with markFavorites. Each test adds rows through
 * like() and reads them back through likeList(), so what is compared is the stored order, not the
 * order of any query. The exact expected lists mean each test must start with no favourites
 * stored.
 */
package com.veldeto.country.at.data.db.helper

import android.content.Context
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Stores a favourite with the given id through changeFavorite, and returns the link it was
     * built from. With the last argument true the helper picks the order itself; the first test
     * shows that new rows land after the earlier ones.
     */
    private fun like(id: Int) = TubeLinkVo().apply {
        nAppLinkId = id
        // This exact title text is checked again in the first test, which shows that a title
        // survives the round trip through the table unchanged.
        strTitle = "dA=="
        bFav = true
        FavoriteHelper.changeFavorite(context, FavoriteHelper.convertLinkToFavorite(this), true, true)
    }

    /**
     * Reads every stored favourite into a new TubeArray and sorts it by nOrd, so a result comes
     * back in the user's order whatever order the rows were read in.
     */
    private fun likeList() = TubeArray().apply {
        FavoriteHelper.getListFavorite(context, this)
        sortByOrder()
    }

    @Test
    fun newFavourites_comeInTheOrderTheyWereAdded_andRemovingDropsOne() {
        // The ids are added out of numeric order, so a list that was sorted by id would fail the
        // assertion below.
        like(30); like(10); like(20)
        assertEquals(listOf(30, 10, 20), likeList().map { it.nAppLinkId })
        assertEquals(true, likeList().all { it.bFav && it.strTitle == "dA==" })

        // A link that carries only the id is enough to remove the row, which shows that the id
        // alone picks the row.
        FavoriteHelper.changeFavorite(context,
            FavoriteHelper.convertLinkToFavorite(TubeLinkVo().apply { nAppLinkId = 10 }), false, true)
        assertEquals(listOf(30, 20), likeList().map { it.nAppLinkId })
    }

    @Test
    fun updateByOrd_keepsTheDraggedOrder() {
        like(1); like(2); like(3)
        // LikeListAdapter.onRowMoved(2, 1): the two rows exchange nOrd and both are written
        val arr = likeList()
        // The two rows swap their nOrd values. With rows 1, 2 and 3 holding ascending orders, row
        // 2 takes row 3's order and row 3 takes row 2's, which reads back as 1, 3, 2.
        val nOrd = arr[2].nOrd
        arr[2].nOrd = arr[1].nOrd
        arr[1].nOrd = nOrd
        // Each updateByOrd call writes the order of one row only, so both swapped rows have to be
        // written.
        FavoriteHelper.updateByOrd(context, FavoriteHelper.convertLinkToFavorite(arr[2]))
        FavoriteHelper.updateByOrd(context, FavoriteHelper.convertLinkToFavorite(arr[1]))

        assertEquals(listOf(1, 3, 2), likeList().map { it.nAppLinkId })
    }

    @Test
    fun changeFavorite_withoutNewOrder_keepsTheGivenOrd() {
        like(1); like(2)
        val fav = FavoriteHelper.convertLinkToFavorite(TubeLinkVo().apply { nAppLinkId = 9 })
        // With no new order asked for, this 0 is stored as it is. Id 9 sorting first shows that
        // the orders like() gave ids 1 and 2 are above 0.
        fav.nOrd = 0
        FavoriteHelper.changeFavorite(context, fav, true, false)
        assertEquals(listOf(9, 1, 2), likeList().map { it.nAppLinkId })
    }

    @Test
    fun markFavorites_setsTheFlagAndOrderFromTheTable() {
        like(5); like(6)
        // LikeFragment adds the broadcast copy first, with no order of its own yet
        val arr = TubeArray().apply {
            add(TubeLinkVo().apply { nAppLinkId = 7 })
            add(TubeLinkVo().apply { nAppLinkId = 6; bFav = false })
            add(TubeLinkVo().apply { nAppLinkId = 5 })
        }
        FavoriteHelper.markFavorites(context, arr)
        arr.sortByOrder()
        // Id 7 keeps its default nOrd and sorts ahead of 5 and 6, whose orders come from the
        // table.
        assertEquals(listOf(7, 5, 6), arr.map { it.nAppLinkId })
        assertEquals(listOf(false, true, true), arr.map { it.bFav })
    }
}
