/*
 * Callback that reports a Boolean result together with a local path string.
 */
package com.veldeto.country.at.listener

interface OnDownloadListener {
    fun onDownloadResultListener(ret: Boolean, localPath: String)
}
