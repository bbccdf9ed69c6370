package com.veldeto.country.at.dlg

import android.app.Dialog
import android.content.Context
import android.view.Window

import com.veldeto.country.at.listener.OnDialoglistener

/**
 * Base of the app's dialogs. A subclass reports a button through sendResult; the listener then
 * decides whether the dialog closes, since sendResult itself does not dismiss.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    companion object {
        const val RES_OK = 1
        const val RES_CANCEL = 2
        const val RES_REVIEW = 3
    }

    private var m_hOnDialogListener: OnDialoglistener? = null

    init {
        // Runs before the subclass sets its layout; the layouts bring their own title text.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun setOnDialogResult(listener: OnDialoglistener) {
        m_hOnDialogListener = listener
    }

    protected fun sendResult(result: Int, what: Int) {
        m_hOnDialogListener?.onDialogResult(this, result, what)
    }
}
