/*
 * Callback that receives a BaseDialog together with an Int result code and an Int what value.
 */
package com.veldeto.country.at.listener

import com.veldeto.country.at.dlg.BaseDialog

interface OnDialoglistener {
    fun onDialogResult(dlg: BaseDialog, resultCode: Int, what: Int)
}
