/*
 * Drives the main screen's list tabs (public list, favourites, region groups, local and remote
 * search, country picker) from a fresh start in each test, with the test server supplying the data
 * and counting requests. Taps go through tap(), which first moves the main looper's clock past the
 * lists' tap guard. A play tap makes the app start PlayService; startPlayService takes that start
 * and runs it in one ServiceController kept in svc, destroyed after the test. mainOnly waits for a
 * result while asserting that an array an adapter reads is never replaced or changed between
 * main-looper turns.
 */
package com.veldeto.country.at.component.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.SearchListAdapter
import com.veldeto.country.at.component.activity.BaseActivity
import com.veldeto.country.at.component.activity.PublicFragment
import com.veldeto.country.at.component.activity.RadioPlayActivity
import com.veldeto.country.at.component.service.PlayService
import com.veldeto.country.at.data.db.helper.FavoriteHelper
import com.veldeto.country.at.data.model.list.TubeArray
import com.veldeto.country.at.global.MyApp
import com.veldeto.country.at.shared.AppPrefs
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/** Lists, favourites, region, searches and country (J6, J12-J16), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ListJobsTest {
    /**
     * Null until the first play; later plays reuse it, so the service is created once per test.
     */
    private var svc: ServiceController<PlayService>? = null

    /** The tap guard's last time outlives a test in this JVM while the clock starts again, as a new process would not. */
    @After
    fun stopService() {
        // Runs only if a play started the service in this test.
        svc?.destroy()
    }

    private fun main(): BaseActivity {
        AppDriver.launch()
        return AppDriver.nextScreen() as BaseActivity
    }

    /**
     * Reified so the `is T` check works at run time; waits until a fragment of that type has its
     * view, then returns the first of that type.
     */
    private inline fun <reified T : Fragment> BaseActivity.frag(): T {
        assertTrue(AppDriver.runUntil { supportFragmentManager.fragments.any { it is T && it.view != null } })
        return supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * requireView throws once the fragment's view is gone; the default id is the tab's main list.
     */
    private fun Fragment.list(id: Int = R.id.v_recyclerView) = requireView().findViewById<RecyclerView>(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * getChildAt counts attached row views, not adapter positions, so row(i) matches position i
     * only while the list sits at its top; it is null past the last attached row.
     */
    private fun RecyclerView.row(i: Int) = getChildAt(i)

    /** Titles of the shown station rows (ad slots left out). */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it) }
        .filter { it.findViewById<View>(R.id.llContents)?.visibility == View.VISIBLE }.map { it.text(R.id.v_tvAppTitle) }

    /** A tap as a person makes it: after the lists' tap guard (BlockTouchTimer) has passed. */
    private fun tap(v: View) {
        // idleFor moves the looper's clock 600 ms and runs what comes due, so a tap right after
        // the previous one is not swallowed by the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(v.performClick())
    }

    /**
     * optInt gives 0 for a path the server has not seen, so a first request counts from 0.
     */
    private fun requests(path: String) = JSONObject(URL(System.getProperty("radio.server.url") + "stats").readText())
        .getJSONObject("requests").optInt(path)

    /** Runs PlayService for the play request the app made: created on the first, one command each. */
    private fun startPlayService() {
        var i: Intent? = null
        // nextStartedService hands out each started service intent once, so every play needs its
        // own call here.
        assertTrue(AppDriver.runUntil { shadowOf(AppDriver.app).nextStartedService?.also { i = it } != null })
        assertEquals(PlayService::class.java.name, i!!.component!!.className)
        // The first call builds and creates the service; each call then delivers the intent
        // through a start command with flags 0 and start id 1.
        svc = (svc ?: Robolectric.buildService(PlayService::class.java, i).create()).withIntent(i).startCommand(0, 1)
    }

    /** Whether row [i] carries the now-playing mark. */
    private fun RecyclerView.marked(i: Int) =
        (row(i).findViewById<View>(R.id.ConRoot).background as? ColorDrawable)?.color == context.getColor(R.color.white_white_015)

    /**
     * In the stored order, which the like tab shows and a drag rewrites.
     */
    private fun favIds() = FavoriteHelper.getListFavorite(AppDriver.app).map { it.nAppLinkId }

    /**
     * Does [action], then runs the app until [done], checking between the main thread's turns that
     * the list an adapter reads ([ids]) changes only on the main thread, where the adapter is told.
     */
    private fun mainOnly(ids: () -> List<Int>, action: () -> Unit = {}, done: () -> Boolean) {
        // Taken before [action], so a change made by the action itself must also happen on the
        // main thread.
        var seen = ids()
        action()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The real-time sleep lets the app's worker threads run; anything they change in the
            // list now fails the assertion, since the main looper has not run since the last
            // snapshot.
            Thread.sleep(20)
            assertEquals("changed off the main thread", seen, ids())
            shadowOf(Looper.getMainLooper()).idle()
            seen = ids()
            // Moving the clock 50 ms makes delayed posts, such as a redraw, due on the next idle.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            if (done()) return
        }
        // Reached only after 20 s of wall-clock time without [done] holding.
        fail("not done")
    }

    private fun TubeArray.ids() = map { it.nAppLinkId }

    @Test
    fun j6_publicRows_sortPopup_emptyAdSlot_andNowPlayingMark() {
        val main = main()
        val rv = main.frag<PublicFragment>().list()
        // Four rows: three stations and the server's ad slot at row 2.
        assertTrue(AppDriver.runUntil { rv.childCount == 4 })
        assertEquals(listOf("Donau Welle", "Alpen Klassik", "Tirol Live"), rv.titles())
        val first = rv.row(0)
        assertEquals("128 | Pop | Wien", first.text(R.id.tvGenre))
        // Only the first station carries the new badge; no favourite is stored yet, so its heart
        // is off.
        assertEquals(View.VISIBLE to View.GONE, first.findViewById<View>(R.id.v_tvNew).visibility to
            rv.row(1).findViewById<View>(R.id.v_tvNew).visibility)
        assertEquals(R.drawable.ic_like_off_medium, shadowOf(first.findViewById<View>(R.id.tvFav).background).createdFromResId)
        assertTrue(AppDriver.runUntil { first.findViewById<ImageView>(R.id.v_ivIcon).drawable != null })
        // The server's ad slot (play type 98): the ad stand-in serves no ad, so it stays empty.
        assertEquals(0, rv.row(2).findViewById<ViewGroup>(R.id.llAds).childCount)

        val pub = main.frag<PublicFragment>()
        // Reads the private array again on each call, so a replaced array is seen, not only
        // changes inside the old one.
        val shown = { ReflectionHelpers.getField<TubeArray>(pub, "m_arrPublic").ids() }
        tap(main.findViewById(R.id.v_llSort))
        // The sort tap shows a popup; choosing an entry closes it and reorders by title.
        var popup = shadowOf(AppDriver.app).latestPopupWindow
        mainOnly(shown, { tap(popup.contentView.findViewById(R.id.v_btnSortName)) }) {
            rv.titles() == listOf("Alpen Klassik", "Donau Welle", "Tirol Live") }
        assertTrue(!popup.isShowing)
        tap(main.findViewById(R.id.v_llSort))
        popup = shadowOf(AppDriver.app).latestPopupWindow
        // Sorting by public brings back the server's order.
        mainOnly(shown, { tap(popup.contentView.findViewById(R.id.v_btnSortPublic)) }) {
            rv.titles() == listOf("Donau Welle", "Alpen Klassik", "Tirol Live") }

        // Row 1 is Alpen Klassik; once it plays, only its row gets the mark and row 0 has no
        // background at all.
        tap(rv.row(1).findViewById(R.id.ConRoot))
        startPlayService()
        assertTrue(AppDriver.runUntil { rv.marked(1) })
        assertNull(rv.row(0).findViewById<View>(R.id.ConRoot).background)
    }

    @Test
    fun j12_heartsFromMiniBoxAndList_likeTabInOrder_dragKeepsOrder_removeDrops() {
        val main = main()
        val rv = main.frag<PublicFragment>().list()
        val like = main.frag<LikeFragment>()
        val likes = like.list()
        assertTrue(AppDriver.runUntil { rv.childCount == 4 })
        tap(rv.row(0).findViewById(R.id.ConRoot))
        startPlayService()
        assertTrue(AppDriver.runUntil { main.findViewById<TextView>(R.id.v_tvRadioBoxTitle).text == "Donau Welle" })
        // The mini box's heart adds the playing station (101) first, so the like tab's order
        // follows the order of the taps.
        tap(main.findViewById(R.id.v_llRadioBoxFav))
        assertTrue(AppDriver.runUntil { favIds() == listOf(101) })
        tap(rv.row(1).findViewById(R.id.llFav))
        assertTrue(AppDriver.runUntil { favIds() == listOf(101, 102) })
        // Row 3 is Tirol Live (104), since row 2 is the ad slot; the like tab then lists 101, 102,
        // 104.
        tap(rv.row(3).findViewById(R.id.llFav))
        assertTrue(AppDriver.runUntil { likes.titles() == listOf("Donau Welle", "Alpen Klassik", "Tirol Live") })
        assertTrue(AppDriver.runUntil { shadowOf(rv.row(3).findViewById<View>(R.id.tvFav).background).createdFromResId == R.drawable.ic_like_on_medium })

        // A drag from row 2 to row 0, one row per move event, as ItemTouchHelper reports it.
        val dragged = likes.findViewHolderForAdapterPosition(2)!!
        // The drag callback is called directly: Tirol Live goes from position 2 to 1, then from 1
        // to 0, so the list reads 104, 101, 102 and the stored order must match.
        like.m_hDragCallback.onMove(likes, dragged, likes.findViewHolderForAdapterPosition(1)!!)
        like.m_hDragCallback.onMove(likes, dragged, likes.findViewHolderForAdapterPosition(0)!!)
        assertTrue(AppDriver.runUntil { likes.titles() == listOf("Tirol Live", "Donau Welle", "Alpen Klassik") })
        assertTrue(AppDriver.runUntil { favIds() == listOf(104, 101, 102) })

        // Like-tab row 1 is Donau Welle (101), the playing station; removing it drops it from the
        // tab and turns off both its heart in the public list and the mini box's heart.
        tap(likes.row(1).findViewById(R.id.llFav))
        assertTrue(AppDriver.runUntil { likes.titles() == listOf("Tirol Live", "Alpen Klassik") && favIds() == listOf(104, 102) })
        assertTrue(AppDriver.runUntil { listOf(rv.row(0).findViewById<View>(R.id.tvFav), main.findViewById(R.id.v_ivRadioBoxFav))
            .all { shadowOf(it.background).createdFromResId == R.drawable.ic_like_off_medium } })
    }

    @Test
    fun j13_regionTabShowsGroupsWithCounts_aTapShowsTheirStations_backReturns() {
        val main = main()
        val region = main.frag<RegionFragment>()
        val groups = region.list()
        assertTrue(AppDriver.runUntil { groups.childCount == 2 })
        // Each group lists its name and the count of its stations as text.
        assertEquals(listOf("Wien" to "2", "Tirol" to "2"),
            (0..1).map { groups.row(it).text(R.id.v_tvAppTitle) to groups.row(it).text(R.id.v_tvRegionCount) })

        val stations = region.list(R.id.v_recyclerViewRegionChild)
        // Tapping Wien fills the child array; mainOnly checks it only changes on the main thread.
        mainOnly({ region.m_arrRegionChild.ids() }, { tap(groups.row(0).findViewById(R.id.v_llContainer)) }) {
            stations.titles() == listOf("Donau Welle", "Alpen Klassik") }
        val page = region.requireView()
        assertEquals("Wien", page.text(R.id.v_tvRegionName))
        // The station list replaces the group list, which goes GONE.
        assertEquals(View.GONE, page.findViewById<View>(R.id.v_clRegionRoot).visibility)
        // A station tapped here plays; the player's next moves the list's now-playing mark with it.
        tap(stations.row(0).findViewById(R.id.ConRoot))
        startPlayService()
        assertTrue(AppDriver.runUntil { stations.marked(0) })
        // The station tap also opened the player, taken here as the next screen.
        val player = AppDriver.nextScreen() as RadioPlayActivity
        tap(player.findViewById(R.id.v_llRadioBoxNext))
        startPlayService()
        // The player's next plays the following station of the same list, so the mark moves from
        // row 0 to row 1.
        assertTrue(AppDriver.runUntil { stations.marked(1) && !stations.marked(0) })

        tap(page.findViewById(R.id.v_llBack))
        assertEquals(View.VISIBLE to View.GONE, page.findViewById<View>(R.id.v_clRegionRoot).visibility to
            page.findViewById<View>(R.id.v_clRegionChildRoot).visibility)
    }

    @Test
    fun j14_localSearchFiltersTheLoadedStationsByTitle_andATapPlays() {
        val main = main()
        // The search filters the stations the main screen already loaded, so it waits for all
        // four.
        assertTrue(AppDriver.runUntil { main.m_arrWhole.size == 4 })
        tap(main.findViewById(R.id.v_llSearch))
        val page = main.frag<SearchLocalFragment>().requireView()
        val rv = page.findViewById<RecyclerView>(R.id.v_recyclerView)
        // Spaces around the text and capitals must still match Alpen Klassik, so the filter trims
        // it and ignores case.
        page.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText(" KLASSIK ")
        mainOnly({ (rv.adapter as SearchListAdapter).m_arrLink.ids() }, { tap(page.findViewById(R.id.v_llSearch)) }) {
            rv.titles() == listOf("Alpen Klassik") }

        tap(rv.row(0).findViewById(R.id.ConRoot))
        startPlayService()
        val app = main.application as MyApp
        // The played link is read from the app's play list at its play position; page 4 is the
        // search's.
        assertEquals(102 to 4, app.playLink[app.m_nPlayPosition].nAppLinkId to app.m_nRadioPlayTypePage)
        tap(page.findViewById(R.id.v_llBack))
        assertTrue(AppDriver.runUntil { main.supportFragmentManager.fragments.none { it is SearchLocalFragment } })
    }

    /** Opens the remote search as BaseActivity opens its overlays and searches [text]. */
    private fun remoteSearch(main: BaseActivity, text: String): View {
        // Added to the content container under the fragment's own tag; [text] is typed into the
        // search view's inner EditText, then the search button is tapped.
        main.supportFragmentManager.beginTransaction()
            .add(R.id.v_flContentContainer, SearchRemoteFragment.newInstance(), SearchRemoteFragment.getTAG()).commit()
        val page = main.frag<SearchRemoteFragment>().requireView()
        page.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText(text)
        tap(page.findViewById(R.id.v_llSearch))
        return page
    }

    @Test
    fun j15_remoteSearchPagesByKeyWithTheLoadMoreFooter() {
        AppPrefs.writeServiceKey(AppDriver.app, "xp")   // a service with 45 stations named Kanal...
        val main = main()
        // The server's count before the search, so exactly this search's requests are checked.
        val before = requests("/get_search.php")
        val page = remoteSearch(main, "kanal")
        val rv = page.findViewById<RecyclerView>(R.id.v_recyclerView)
        val adapter = rv.adapter as SearchListAdapter
        // Where the load-more footer is told to come and go: after the 40 results, then after the 45.
        val footer = ArrayList<String>()
        // Only range inserts and removes are recorded; whole-list changes go to onChanged, which
        // is not overridden.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { footer.add("+$positionStart") }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { footer.add("-$positionStart") }
        })
        // The first page shows 40 results.
        mainOnly({ adapter.m_arrLink.ids() }) { adapter.itemCount == 40 && rv.row(0)?.text(R.id.v_tvAppTitle) == "Kanal" }

        // Scrolling to the last result shows the footer and asks for the next page, which brings
        // the last five.
        rv.scrollToPosition(39)
        assertTrue(AppDriver.runUntil { adapter.m_bShowMore })
        mainOnly({ adapter.m_arrLink.ids() }) { adapter.itemCount == 45 && !adapter.m_bShowMore }
        assertEquals(listOf("+40", "-45"), footer)
        // Two requests in all: the first page and the second.
        assertEquals(before + 2, requests("/get_search.php"))
        rv.scrollToPosition(44)
        AppDriver.runUntil(1_000) { false }
        // After the last page, scrolling to the end again sends no request and adds no rows.
        assertEquals(before + 2 to 45, requests("/get_search.php") to adapter.itemCount)
        // A tapped result plays, from the search's page (4), and opens the player.
        tap(rv.findViewHolderForAdapterPosition(44)!!.itemView.findViewById(R.id.ConRoot))
        startPlayService()
        assertTrue(AppDriver.runUntil { PlayService.curIdx == 345 && PlayService.instance!!.state == 3 })
        // The play is recorded as coming from the search's page.
        assertEquals(4, (main.application as MyApp).m_nRadioPlayTypePage)
        assertTrue(AppDriver.nextScreen() is RadioPlayActivity)
        tap(page.findViewById(R.id.v_llBack))
        assertTrue(AppDriver.runUntil { main.supportFragmentManager.fragments.none { it is SearchRemoteFragment } })
    }

    @Test
    fun remoteSearch_aRefusedRequestShowsNoConnection() {
        val main = main()
        // With this snapshot key the server refuses the search, so the screen shows the
        // no-connection toast and no rows.
        AppPrefs.writeSnapshotKey(main, "sn-none")
        val page = remoteSearch(main, "welle")
        assertTrue(AppDriver.runUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_connected_network) })
        val adapter = page.findViewById<RecyclerView>(R.id.v_recyclerView).adapter!!
        assertEquals(0, adapter.itemCount)
        // Sent again, the same search goes out once more.
        AppPrefs.writeSnapshotKey(main, "sn-at")
        tap(page.findViewById(R.id.v_llSearch))
        assertTrue(AppDriver.runUntil { adapter.itemCount == 1 })
    }

    @Test
    fun j16_countryPickStoresTheServiceKey_andReloadsEveryTabFromGetList() {
        val main = main()
        val pub = main.frag<PublicFragment>().list()
        assertTrue(AppDriver.runUntil { pub.childCount == 4 })
        tap(main.findViewById(R.id.v_llCountry))
        val countries = main.frag<CountryFragment>().list()
        assertTrue(AppDriver.runUntil { countries.childCount == 2 })
        // Countries appear by their own names, Deutschland first.
        assertEquals(listOf("Deutschland", "Österreich"), (0..1).map { countries.row(it).text(R.id.v_tvCountryName) })
        val before = requests("/get_list.php")

        tap(countries.row(0).findViewById(R.id.v_llCountryRoot))
        // Picking a country stores its service key at once.
        assertEquals("de", AppPrefs.readServiceKey(main))
        assertTrue(AppDriver.runUntil { pub.titles() == listOf("Berlin Jazz", "Spree Radio", "Isar Rock") })
        // One new get_list request refills the public list and region groups for the new service.
        assertEquals(before + 1, requests("/get_list.php"))
        assertEquals("128 | Jazz | Berlin", pub.row(0).text(R.id.tvGenre))
        val groups = main.frag<RegionFragment>().list()
        assertTrue(AppDriver.runUntil { (0 until groups.childCount).map { groups.row(it).text(R.id.v_tvAppTitle) } == listOf("Berlin", "Bayern") })
        // The picker closes itself after the pick.
        assertNull(main.supportFragmentManager.findFragmentByTag(CountryFragment.TAG))
    }

    @Test
    fun tabViewsMadeAgain_keepOneSetOfReceivers_andTheClosedMainScreenLeavesNone() {
        // Receivers by class name, sorted, so the comparisons ignore registration order.
        fun receivers() = shadowOf(AppDriver.app).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName }.sorted()
        // Taken before the main screen exists, so it holds only the receivers present without it.
        val manifest = receivers()
        val main = main()
        val pub = main.frag<PublicFragment>()
        assertTrue(AppDriver.runUntil { pub.list().adapter != null })
        // The receivers with every tab's view made, the count each remake must come back to.
        val before = receivers()
        // The list comes again (as after a country pick), with its redraw due 500 ms on; the clock stands still meanwhile.
        val first = pub.list().adapter
        // Fetches the list again; the wait below idles in real time without moving the clock, so
        // the redraw due 500 ms later has not run yet.
        main.loadList()
        val end = System.currentTimeMillis() + 20_000
        while (pub.list().adapter === first && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A new adapter means the new list was delivered.
        assertTrue(pub.list().adapter !== first)
        val fm = main.supportFragmentManager
        val tabs = fm.fragments.filterIsInstance<BaseFragment>()
        // The tabs' views go (here within the 500 ms after the list came, with its redraw due) and are made again.
        fun remake() {
            // Detaching destroys each tab's view and attaching makes it again; the wait between
            // lets posted work, such as the pending redraw, run while no view exists.
            tabs.forEach { fm.beginTransaction().detach(it).commitNow() }
            AppDriver.runUntil(1_000) { false }
            tabs.forEach { fm.beginTransaction().attach(it).commitNow() }
        }
        remake()
        // Made-again views must not add receivers on top of the ones they had.
        assertEquals(before, receivers())
        // A sort whose redraw comes after the view went.
        tap(main.findViewById(R.id.v_llSort))
        tap(shadowOf(AppDriver.app).latestPopupWindow.contentView.findViewById(R.id.v_btnSortName))
        remake()
        assertEquals(before, receivers())
        // A redraw reaching a tab whose view has gone must not throw.
        assertEquals(emptyList<Throwable>(), AppDriver.crashes)

        AppDriver.destroy(main)
        // Closing the main screen unregisters every receiver it and its tabs added.
        assertEquals(manifest, receivers())
        // What the made-again views posted (the recent list's LiveData) is delivered before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
