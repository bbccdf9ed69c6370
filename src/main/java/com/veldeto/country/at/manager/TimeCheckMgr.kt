/*
 * Simple stopwatch. The init block and start record the current time; end logs the difference
 * divided by 1000 with integer division and then zeroes both fields.
 */
package com.veldeto.country.at.manager

import android.util.Log

import com.veldeto.country.at.common.ComTime

object TimeCheckMgr {
    internal var start : Long = 0;
    internal var end : Long = 0;

    init {
        start();
    }

   fun start(){
       start = ComTime.getCurrentTime();
   }

    fun end(){
        end = ComTime.getCurrentTime();
       Log.w("시간측정", "${(end - start) / 1000 }얼마나 걸렸니?");
        start = 0;
        end =0;
   }
}
