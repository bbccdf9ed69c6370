/*
 * Shows the review prompt from dialog_review, which cannot be cancelled with back or an outside
 * tap. Each of its four clickable views reports a result through sendResult. The review button and
 * the review text both send RES_REVIEW, OK sends RES_OK, and close sends RES_CANCEL.
 */
package com.veldeto.country.at.dlg

import android.content.Context
import android.view.View
import com.veldeto.country.at.R

class ReviewDialog(context: Context) : BaseDialog(context)
{
    var onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.v_btnReview -> sendResult(RES_REVIEW,0)
            R.id.v_tvReview -> sendResult(RES_REVIEW,0)
            R.id.v_btnOK -> sendResult(RES_OK,0)
            R.id.v_btnClose -> sendResult(RES_CANCEL,0)
        }
    }

    init {
        // The layout must be set before initViewSetting, because findViewById only searches the
        // content that has been inflated.
        setContentView(R.layout.dialog_review)
        initViewSetting()
        setCancelable(false)
    }

    private fun initViewSetting() {
        findViewById<View>(R.id.v_btnReview).apply {
            setOnClickListener(onClickListener)
        }
        findViewById<View>(R.id.v_tvReview).apply {
            setOnClickListener(onClickListener)
        }
        findViewById<View>(R.id.v_btnOK).apply {
            setOnClickListener(onClickListener)
        }
        findViewById<View>(R.id.v_btnClose).apply {
            setOnClickListener(onClickListener)
        }
    }

    fun onDestroy() {
        dismiss()
    }
}
