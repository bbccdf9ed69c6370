package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.databinding.FragmentZoomBinding
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.listener.OnItemClickListener

/**
 * strUrl holds encoded text. It is decoded just before loading. It is kept in the arguments, so a
 * fragment that the system recreates (with the no-arg constructor) still has it.
 */
class ZoomFragment() : Fragment() {
    val strUrl: String get() = arguments?.getString("strUrl") ?: ""

    constructor(strUrl: String) : this() {
        arguments = Bundle().apply { putString("strUrl", strUrl) }
    }

    private lateinit var m_binding: FragmentZoomBinding

    /** Told when the picture is tapped; ZoomActivity toggles its app bar. */
    var m_hOnItemClickListener: OnItemClickListener? = null


    companion object {
        fun newInstance(_strUrl: String) : ZoomFragment {
            return ZoomFragment(_strUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        m_binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zoom, container, false)
        // onCreateView runs while the fragment is attached, so context is non-null here. If the
        // load fails, the launcher icon is shown.
        GlideApp.with(context!!)
            .load(ComEncrypt.decodeText(strUrl))
            .error(R.mipmap.ic_launcher)
            .into (m_binding.vIvPictureContent)
        m_binding.vIvPictureContent.setOnClickListener { m_hOnItemClickListener?.onItemClickListener(0) }

        return m_binding.root
    }

}
