/*
 * Keeps one wait fragment on screen while overlapping requests are pending, using m_waitCount as a
 * reference count. showWaitFragment puts the fragment up only on the first of several calls.
 * removeWaitFragment takes it down only when the count falls back to zero. removeAllWaitFragment
 * and resetWaitFragment force it down and zero the count.
 */
package com.veldeto.country.at.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class WaitFragmentMgr(
    var m_fragmentManager: FragmentManager,
    var m_fragment: Fragment?,
    var m_container: Int){
    /**
     * Number of show calls not yet matched by a remove; two shows then one remove leave 1, and the
     * fragment stays up.
     */
    internal var m_waitCount = 0

    fun removeAllWaitFragment(){
        // Zeroing first makes the next call skip its decrement and remove the fragment at once,
        // whatever the count was.
        m_waitCount = 0
        removeWaitFragment()
    }

    fun removeWaitFragment(){
        try {
            if(m_waitCount > 0) {
                m_waitCount--
            }

            if(m_fragment != null
                && m_waitCount == 0) {

                m_fragmentManager
                    .beginTransaction()
                    .remove(m_fragment!!)
                    .commit()
            }
        } catch (e: Exception) {
        }
    }


    fun resetWaitFragment(){
        try {
            val arrFragment: List<Fragment?> = m_fragmentManager.getFragments()
            var transaction = m_fragmentManager.beginTransaction()

            for (idx in 0 until arrFragment.size) {
                val fragment = arrFragment.get(idx)

                // Each attached fragment is compared with the one found by WAIT_FRAGMENT_TAG, and
                // matches are removed in one shared transaction.
                if (fragment == m_fragmentManager.findFragmentByTag(WAIT_FRAGMENT_TAG)) {
                    transaction.remove(fragment!!)
                }
            }

            transaction.commit()
            // The screen is down, so the next show puts it up again.
            m_waitCount = 0

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //서버 처리 대기 중에 보이는 화면
    fun showWaitFragment() {
        try {
            if(m_waitCount == 0) {
                m_fragmentManager
                    .beginTransaction()
                    .add(m_fragment!!, WAIT_FRAGMENT_TAG)
                    .replace(m_container, m_fragment!!)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit()
            }

            // The count rises even when the fragment is already up; if the transaction throws,
            // this line is skipped and the count stays unchanged.
            m_waitCount++
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        val WAIT_FRAGMENT_TAG = "WAIT"
    }
}
