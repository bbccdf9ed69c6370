/*
 * Shows the one or two images attached to a Q&A entry in a full-screen swipeable pager.
 * openActivity puts the entry and a starting page into the Intent, and onCreate reads them back.
 * onCreate then builds one ZoomFragment per non-empty image URL, and initViewSetting attaches
 * those fragments to ZoomPagerAdapter. The fragment list is shared state: the adapter serves pages
 * from it, and the counter text uses its size as the total. Tapping a page toggles the action bar,
 * and the back button leaves with a left-to-right animation.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.component.fragment.ZoomFragment
import com.veldeto.country.at.data.model.vonet.NetResQnAList
import com.veldeto.country.at.databinding.ActivityZoomBinding
import com.veldeto.country.at.listener.OnItemClickListener

class ZoomActivity : AppCompatActivity() {
    private lateinit var m_binding: ActivityZoomBinding

    /**
     * Seeded from EXTRA_QNA_POSITION (the pager's starting page) and overwritten whenever a page
     * is selected. It feeds the counter text.
     */
    private var m_nPosition = 0
    /**
     * Null when the Intent lacks the extra; every read below uses ?., so the title, date and page
     * list stay empty.
     */
    private var m_qVo: NetResQnAList.QnAVo? = null

    /**
     * Filled in the same order as m_arrPhotoFragment, so index i holds the URL of page i.
     */
    private val m_arrUrl: MutableList<String> = mutableListOf()
    /**
     * Holds 0, 1 or 2 pages, with image 1 always before image 2.
     */
    private val m_arrPhotoFragment: MutableList<ZoomFragment> = mutableListOf()

    private var m_adtPager: ZoomPagerAdapter? = null


    private val m_hOnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.v_ll_back -> {
                closeActivity()
            }
        }
    }

    private val m_hOnViewPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            m_nPosition = position
            // Pages are zero-based, so with two images, selecting position 1 shows "2/2".
            m_binding.vTvPhotoGuide.text = "${m_nPosition + 1}/${m_arrPhotoFragment.size}"
        }
    }

    private val m_hOnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(position: Int) {
            showAppBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        m_binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom)

        m_qVo = intent?.getParcelableExtra(EXTRA_QNA_VO)
        m_nPosition = intent?.getIntExtra(EXTRA_QNA_POSITION, 0) ?: 0

        if (m_qVo == null) {
            closeActivity()
        }

        m_arrPhotoFragment.clear()

        val url1 = m_qVo?.img_url_1
        // A null or empty URL adds no page, so an entry with only img_url_2 gets a single page at
        // index 0.
        if (!url1.isNullOrEmpty()) {
            m_arrUrl.add(url1)
            m_arrPhotoFragment.add(ZoomFragment.newInstance(url1))
        }

        val url2 = m_qVo?.img_url_2
        if (!url2.isNullOrEmpty()) {
            m_arrUrl.add(url2)
            m_arrPhotoFragment.add(ZoomFragment.newInstance(url2))
        }

        initViewSetting()
    }

    private fun initViewSetting() {
        m_binding.vLlBack.setOnClickListener(m_hOnClickListener)
        m_binding.vTvTitle.text = m_qVo?.title
        m_binding.vTvQnaDate.text = m_qVo?.create_date

        m_adtPager = ZoomPagerAdapter(supportFragmentManager)

        // A limit of 3 is more than the two possible pages, so both fragments stay attached while
        // swiping.
        m_binding.vVpPager.offscreenPageLimit = 3
        m_binding.vVpPager.adapter = m_adtPager
        m_binding.vVpPager.addOnPageChangeListener(m_hOnViewPagerChangeListener)
        // Runs after the adapter is attached so the target page exists; false jumps there without
        // animating through the pages before it.
        m_binding.vVpPager.setCurrentItem(m_nPosition, false)

        // With a start page of 0 the current item does not change and onPageSelected does not
        // fire, so the counter is written here directly.
        m_binding.vTvPhotoGuide.text = "${m_nPosition + 1}/${m_arrPhotoFragment.size}"
    }

    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    private fun showAppBar() {
        // Only VISIBLE and GONE swap; any other visibility, such as INVISIBLE, is left as it is.
        when (m_binding.vLlActionBar.visibility) {
            View.VISIBLE -> {
                m_binding.vLlActionBar.visibility = View.GONE
            }
            View.GONE -> {
                m_binding.vLlActionBar.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val EXTRA_QNA_VO = "EXTRA_QNA_VO"
        const val EXTRA_QNA_POSITION = "EXTRA_QNA_POSITION"

        /**
         * vo may be null, and the started activity then calls closeActivity in onCreate; position
         * picks the first page shown, with 0 meaning image 1.
         */
        fun openActivity(act: Activity, vo: NetResQnAList.QnAVo?, position: Int) {
            val intent = Intent(act, ZoomActivity::class.java)

            intent.putExtra(EXTRA_QNA_VO, vo)
            intent.putExtra(EXTRA_QNA_POSITION, position)

            act.startActivity(intent)
            ComAni.openRightToLeftAnimation(act)
        }
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible ZoomFragment is resumed, and
     * off-screen pages stay below RESUMED.
     */
    inner class ZoomPagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Returns the prebuilt instance rather than creating a new one.
            return m_arrPhotoFragment[position]
        }

        override fun getCount(): Int {
            return m_arrPhotoFragment.size
        }

        // Pages restored after a rotation come from here too, so each one gets the app-bar toggle.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (super.instantiateItem(container, position) as ZoomFragment).also {
                it.m_hOnItemClickListener = m_hOnItemClickListener
            }
    }
}
