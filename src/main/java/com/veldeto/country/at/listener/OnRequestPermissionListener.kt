/*
 * Callback that receives a request code, an array of permission names and an IntArray of grant
 * results.
 */
package com.veldeto.country.at.listener

interface OnRequestPermissionListener {
    fun onRequestPermissionListener(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    )
}
