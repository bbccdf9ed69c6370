/*
 * Shows the host activity's country list and lets the user pick one. Choosing a row stores that
 * country's service key in AppPrefs, closes this fragment through the activity and asks the
 * activity to fetch the list again. The fragment keeps its own copy of the countries, filled in
 * onViewCreated, and the adapter's row positions index into that copy. It must be hosted by a
 * BaseActivity, because onViewCreated casts the activity to that type.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.CountryListAdapter
import com.veldeto.country.at.component.activity.BaseActivity
import com.veldeto.country.at.data.model.list.CountryArray
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.shared.AppPrefs

class CountryFragment : Fragment() {
    /**
     * Assigned in onViewCreated; the click handlers that use it can fire only once the view
     * exists, so it is set by then.
     */
    private lateinit var m_baseActivity: BaseActivity
    private val m_arrCountry = CountryArray()
    private var m_adtCountry: CountryListAdapter? = null

    private val m_hOnItemClickListener = object : OnItemClickListener {
        override fun onItemClickListener(nPosition: Int) {
            // The key is written before the close and the list request, so the new choice is
            // already stored when they run.
            AppPrefs.writeServiceKey(
                m_baseActivity,
                m_arrCountry.get(nPosition).skey
            )
            m_baseActivity.closeCountryFragment()
            m_baseActivity.retroTubeGetList()
        }
    }

    private val m_hOnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.v_llGoBackContainer -> m_baseActivity.closeCountryFragment()

        }
    }

    companion object {
        val TAG: String = this::class.java.simpleName

        fun newInstance(): CountryFragment {
            return CountryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        m_baseActivity = activity as BaseActivity

        // Clearing first stops the copy from doubling when the view is created again for the same
        // fragment instance, since this array is a field that outlives the view.
        m_arrCountry.clear()

        // Copies the items as they are at this moment; later changes to the activity's list do not
        // reach this adapter until the view is rebuilt.
        m_arrCountry.addAll(m_baseActivity.m_arrCountry)


        m_adtCountry = CountryListAdapter(m_baseActivity, m_hOnItemClickListener)
        requireView().findViewById<RecyclerView>(R.id.v_recyclerView).layoutManager =
            LinearLayoutManager(
                m_baseActivity
            )
        requireView().findViewById<RecyclerView>(R.id.v_recyclerView).adapter = m_adtCountry
        m_adtCountry?.submitList(m_arrCountry)
        requireView().findViewById<LinearLayout>(R.id.v_llGoBackContainer)
            .setOnClickListener(m_hOnClickListener)
    }
}
