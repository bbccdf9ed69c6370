/*
 * Base fragment that holds a URL string, readable by subclasses through a protected getter and
 * settable by any caller. The string starts empty and may be set to null.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class SettHelperBaseFragment : Fragment() {

    private var m_strLoadUrl: String? = ""
    private var m_nDozType = 0

    protected fun getLoadUrl() : String?{
        return m_strLoadUrl
    }


    fun setLoadUrl(_url : String?){
        m_strLoadUrl = _url
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Defers to Fragment, which gives no view unless a layout is supplied, so subclasses provide
     * their own.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
