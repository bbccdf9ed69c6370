/*
 * Shows a full-screen wait indicator. onCreateView inflates the layout and looks up the loading
 * image. It then gives the root view focus so that its key listener receives the back key, and
 * starts an endlessly repeating animation on the image. InitViewSetting must run before the
 * animation starts, because reading a lateinit field before it is assigned throws.
 */
package com.veldeto.country.at.component.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.veldeto.country.at.R

class WaitFragment : Fragment() {

    /**
     *  Show loading circle
     */
    fun InitViewSetting(v: View) {
        m_ivLoading = v.findViewById(R.id.ivLoading)
    }

    // Consumes the back key so the wait screen cannot be dismissed
    var onKeyListener = OnKeyListener { view, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK
    }


    /**
     * Assigned only by InitViewSetting.
     */
    lateinit var m_ivLoading: ImageView

    lateinit var m_ani: Animation
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var v = inflater.inflate(R.layout.fragment_wait, container, false)
        InitViewSetting(v)

        // A view gets key events only while it has focus, so without these two steps onKeyListener
        // would never see the back key.
        v.isFocusableInTouchMode = true
        v.requestFocus()
        v.setOnKeyListener(onKeyListener)

        m_ani = AnimationUtils.loadAnimation(activity, R.anim.wait_dialog)
        // With INFINITE the animation runs until the view is gone.
        m_ani.repeatCount = Animation.INFINITE
        m_ivLoading.startAnimation(m_ani)
        return v
    }

}
