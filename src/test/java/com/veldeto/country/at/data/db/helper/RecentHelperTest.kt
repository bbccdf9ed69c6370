/*
 * Robolectric tests for RecentHelper's list of recent plays. insertRecent puts a replayed station
 * back at the front without a second row and posts the list to the LiveData. updateRecent changes
 * a stored row but not its place in the list.
 */
package com.veldeto.country.at.data.db.helper

import android.content.Context
import android.os.Looper
import com.veldeto.country.at.data.model.vodata.RecentVo
import com.veldeto.country.at.data.model.vodata.TubeLinkVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Radio type 1 is what makes isRadioTypeCheck true once the row is converted back to a link.
     */
    private fun play(id: Int) = RecentHelper.insertRecent(context,
        RecentHelper.convertLinkToRecent(TubeLinkVo().apply { nAppLinkId = id; nRadioType = 1 }))

    @Test
    fun insertRecent_putsTheLastPlayedFirstWithoutDuplicates_andPostsTheList() {
        // The LiveData is fetched before any play, so its value can only come from what the
        // inserts post to it.
        val live = RecentHelper.getLiveDataList(context)
        play(1); play(2); play(1)
        // A value posted to the main looper is applied only when that looper runs, so it is idled
        // before live.value is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The plays were 1, 2, 1, which gives 1, 2: the last one played comes first, and playing
        // id 1 again leaves a single row for it.
        assertEquals(listOf(1, 2), RecentHelper.getList(context).map { it.nAppLinkId })
        assertEquals(listOf(1, 2), live.value!!.map { it.nAppLinkId })
        val vo = RecentHelper.convertRecentToLink(live.value!![0])
        assertEquals(true, vo.isRadioTypeCheck)
    }

    @Test
    fun updateRecent_refreshesTheStationAndKeepsTheOrder() {
        play(1); play(2)
        val arrRecent: List<RecentVo> = RecentHelper.getList(context)
        // The icon is changed on row 1 only, which is now second in the list.
        arrRecent[1].strIcon = "aWNvbg=="
        RecentHelper.updateRecent(context, arrRecent[1])

        val arr = RecentHelper.getList(context)
        assertEquals(listOf(2, 1), arr.map { it.nAppLinkId })
        // deIcon is expected to give the decoded form of the strIcon set above.
        assertEquals("icon", RecentHelper.convertRecentToLink(arr[1]).deIcon)
    }
}
