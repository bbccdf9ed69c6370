/*
 * No-argument callback that StopTimeMgr invokes once a reserved stop time has been reached.
 */
package com.veldeto.country.at.listener

interface OnStopTimeListener {
    fun onStopTime()
}
