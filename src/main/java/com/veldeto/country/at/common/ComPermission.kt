package com.veldeto.country.at.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions. getPermissionState requests what is missing; the answer comes back to the
 * activity's onRequestPermissionsResult, which hands it to onRequestPermissionsResult here.
 */
object ComPermission {
    enum class EnumPermission(val requestCode: Int) {
        STORAGE_PERMISSION(2001)
    }

    private fun getPermissions(permission: EnumPermission): Array<String> = when (permission) {
        EnumPermission.STORAGE_PERMISSION -> when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /** True when granted; otherwise the missing permissions are requested and false returned. */
    fun getPermissionState(act: Activity, permission: EnumPermission): Boolean {
        val arrNeed = getPermissions(permission).filter {
            ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED
        }
        if (arrNeed.isEmpty()) return true
        ActivityCompat.requestPermissions(act, arrNeed.toTypedArray(), permission.requestCode)
        return false
    }

    /** True when this result belongs to the request for permission and all of it was granted. */
    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
        permission: EnumPermission
    ): Boolean {
        if (requestCode != permission.requestCode) return false
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
