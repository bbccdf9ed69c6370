package com.veldeto.country.at.dlg

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.veldeto.country.at.R
import com.veldeto.country.at.databinding.DialogWaitBinding
import com.veldeto.country.at.databinding.DialogWaitUploadBinding

/**
 * Blocking progress dialog with a spinning icon. WAIT_UPLOAD uses the upload layout with its
 * text; the other types share the plain spinner layout.
 */
class WaitDialog(context: Context, nType: Int) : BaseDialog(context) {

    companion object {
        const val WAIT_PROCESS = 0
        const val WAIT_DOWNLOAD = 1
        const val WAIT_BACKGROUND = 2
        const val WAIT_UPLOAD = 3
    }

    private val m_ivLoading: ImageView

    init {
        if (nType == WAIT_UPLOAD) {
            val binding = DialogWaitUploadBinding.inflate(layoutInflater)
            setContentView(binding.root)
            m_ivLoading = binding.vIvLoading
        } else {
            val binding = DialogWaitBinding.inflate(layoutInflater)
            setContentView(binding.root)
            m_ivLoading = binding.ivLoading
        }
        // Only closeDialog ends it: back key and outside taps are ignored.
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        val ani = AnimationUtils.loadAnimation(context, R.anim.wait_dialog)
        ani.repeatCount = Animation.INFINITE
        m_ivLoading.startAnimation(ani)
    }

    override fun onStop() {
        m_ivLoading.clearAnimation()
        super.onStop()
    }

    /**
     * Safe to call when the dialog is not showing; the same instance can be shown again.
     */
    fun closeDialog() {
        if (isShowing) dismiss()
    }
}
