package com.veldeto.country.at.component.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log

import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs

import retrofit2.Call
import retrofit2.Response

/**
 * JobService exists from API 21.
 */
@TargetApi(21)
class JobHbService : JobService() {
    internal val TAG = JobHbService::class.java.simpleName

    @SuppressLint("CheckResult")
    override fun onStartJob(params: JobParameters): Boolean {
        val context = applicationContext
        val now = ComTime.currentTime
        // 마지막 하트비트 체크 시간
        val lastCheckTime = AppPrefs.readLastHeartbeatCheckTime(context)
        // 마지막 하트비트 성공 시간
        val lastSuccessTime = AppPrefs.readLastHeartbeatSuccessTime(context)

        // Skips when the last success is under 12 h old (43,200,000 ms). Otherwise it skips when a
        // success exists and the last check is under 1 h old (3,600,000 ms). Example: success 13 h
        // ago and check 30 min ago means no run. With no success stored (0), it runs every time.
        if (!(lastSuccessTime > 0 && now - lastSuccessTime < 12 * 60 * 60 * 1000)) {
            if (lastSuccessTime > 0 && now - lastCheckTime < 60 * 60 * 1000) {
                // 마지막 체크 후 1시간 미만은 실행하지 않음
                return false
            }
        } else {
            // 12시간 미만은 실행하지 않음
            return false
        }


        val retrofitCallback = object : retrofit2.Callback<NetResCode> {
            override fun onFailure(call: Call<NetResCode>, t: Throwable) {
                Log.e(TAG, "heartBeat Fail")
                jobFinished(params, false)
            }

            override fun onResponse(call: Call<NetResCode>, response: Response<NetResCode>) {
                try {
                    val rtCode = response.body()
                    val currTime = ComTime.currentTime

                    // 마지막 하트비트 체크 시간을 저장(다음 체크하기까지 대기시간)
                    AppPrefs.writeLastHeartbeatCheckTime(applicationContext, currTime)
                    // 하트비트 체크 결과
                    if (rtCode?.res_code == 0) {
                        AppPrefs.writeLastHeartbeatCheckResult(applicationContext, true)
                        // 마지막 하트비트 성공시간을 저장(12시간 동안 다시 실행하지 않음)
                        AppPrefs.writeLastHeartbeatSuccessTime(applicationContext, now)
                    } else {
                        AppPrefs.writeLastHeartbeatCheckResult(applicationContext, false)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "heartBeat Fail")
                }
                // false tells the scheduler not to retry this run.
                jobFinished(params, false)
            }
        }

        // 리트로핏 호출
        NetRetrofit.sendHeartBeat(this, retrofitCallback)

        // true means the work continues asynchronously. The job stays active until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // if returns true then the job is rescheduled for a later run
        return false
    }
}
