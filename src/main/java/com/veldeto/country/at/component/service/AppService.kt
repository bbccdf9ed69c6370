/*
 * Started service that runs one network command per start intent, each on a new background thread.
 * The command is either a heartbeat, whose outcome is saved to AppPrefs, or a hit count report.
 * Callers use the companion helpers, which put the command and its parameters into intent extras,
 * and onStartCommand reads them back. When a worker thread returns it posts to ExitHandler, so
 * stopSelf runs on the thread that created the handler. That post happens when the NetRetrofit
 * call returns, not when its Retrofit callback fires.
 */
package com.veldeto.country.at.component.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log

import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Response

class AppService : Service() {
    companion object {
        val TAG: String = AppService::class.java.simpleName
        val EXTRA_CMD = "CMD"
        val EXTRA_ACT = "EXTRA_ACT"
        val EXTRA_APPLINKID = "EXTRA_APPLINKID"
        val EXTRA_LINKID = "EXTRA_LINKID"
        val EXTRA_SET = "EXTRA_SET"

        val CMD_HEARTBEAT = 1
        val CMD_HIT_SEND = 2
        val CMD_HIT_SEND2 = 3


        fun sendLiveHit(
            context: Context, act: Int, applinkId: Int, linkId: Int,
            set: Int
        ) {

            // This always sends CMD_HIT_SEND; CMD_HIT_SEND2 gets the same handling in
            // onStartCommand.
            sendCmd(context, CMD_HIT_SEND, act, applinkId, linkId, set)
        }

        private fun sendCmd(
            context: Context, cmd: Int, act: Int, applinkId: Int,
            linkId: Int, set: Int
        ) {
            val i = Intent(context, AppService::class.java)
            i.putExtra(EXTRA_CMD, cmd)
            i.putExtra(EXTRA_ACT, act)
            i.putExtra(EXTRA_APPLINKID, applinkId)
            i.putExtra(EXTRA_LINKID, linkId)
            i.putExtra(EXTRA_SET, set)
            context.startService(i)
        }


        /**
         * Starts the service with the given command
         * @param context
         * @param cmd
         */
        fun startHeartBeat(context: Context, cmd: Int) {
            // Only the command extra is set here. A hit command started this way fails the -1
            // check in onStartCommand and is dropped, so this helper is only useful for
            // CMD_HEARTBEAT.
            val i = Intent(context, AppService::class.java)
            i.putExtra(EXTRA_CMD, cmd)
            context.startService(i)
        }


    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {}

    private lateinit var m_hThreadExit: ExitHandler

    override fun onCreate() {
        // Handler() with no Looper binds to the thread that runs onCreate, which is the service's
        // main thread, so the worker threads' messages are handled there.
        m_hThreadExit = ExitHandler()

    }


    override fun onStartCommand(it: Intent?, flags: Int, startId: Int): Int {

        try {
            it?.let {
                var cmd = it.getIntExtra(EXTRA_CMD, 0)
                // 0 is the default from getIntExtra, so an intent with no command does nothing.
                if (cmd == 0) return Service.START_NOT_STICKY
                when (cmd) {
                    CMD_HEARTBEAT -> {
                        val t = Thread(Runnable {
                            cmdHeartbeat()
                            m_hThreadExit.sendEmptyMessage(0)
                        })
                        t.start()
                    }
                    CMD_HIT_SEND, CMD_HIT_SEND2 -> {
                        val act = it.getIntExtra(EXTRA_ACT, -1)
                        val applinkId = it.getIntExtra(EXTRA_APPLINKID, -1)
                        val linkId = it.getIntExtra(EXTRA_LINKID, -1)
                        val set = it.getIntExtra(EXTRA_SET, -1)

                        // -1 is the default from getIntExtra, so any missing extra drops the
                        // request. For example, an intent carrying only CMD=2 reads act as -1 and
                        // returns without starting a thread.
                        if (act == -1 || applinkId == -1 || linkId == -1 || set == -1) {
                            return Service.START_NOT_STICKY
                        }
                        val t = Thread(Runnable {
                            // this refers to the service, because the let lambda binds the intent
                            // to it and not to this.
                            cmdHitSend(this, act, applinkId, linkId, set)
                            m_hThreadExit.sendEmptyMessage(0)
                        })
                        t.start()

                    }
                    else -> {

                    }
                }
            }

        } catch (e: Exception) {

        }
        // Every path returns START_NOT_STICKY, including an unknown command or a caught exception,
        // so the system does not restart the service after killing it.
        return Service.START_NOT_STICKY
    }


    inner class ExitHandler : Handler() {
        override fun handleMessage(msg: Message) {
            try {

                // stopSelf() without a start id stops the service even if other start requests are
                // pending, so the first worker to finish ends the service while a second thread
                // may still be running.
                stopSelf()
            } catch (e: Exception) {

            }

        }
    }


    fun cmdHitSend(context: Context, act: Int, applinkId: Int, linkId: Int, set: Int) {
        // Only exceptions that sendHitCount throws while being called are caught here; the
        // response and failure callbacks just log.
        fun sendHit() {
            try {
                NetRetrofit.sendHitCount(context, act, applinkId, linkId, set, object : retrofit2.Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Log.d(TAG, "onFailure: ")
                    }

                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        Log.d(TAG, "onResponse: ")
                    }

                })
            }catch (e:Exception) {
                Log.d(TAG, "cmdHitSend: "+e.message)
            }

        }

        sendHit()
    }

    fun cmdHeartbeat() {
        val retrofitCallback = object : retrofit2.Callback<NetResCode> {
            override fun onFailure(call: Call<NetResCode>, t: Throwable) {
                Log.e(TAG, "heartBeat Fail")
            }

            override fun onResponse(call: Call<NetResCode>, response: Response<NetResCode>) {
                try {
                    val rtCode = response.body()
                    // The time is read when the response arrives, not when the request was sent.
                    val now = ComTime.currentTime

                    // 마지막 하트비트 체크 시간을 저장(다음 체크하기까지 대기시간)
                    AppPrefs.writeLastHeartbeatCheckTime(applicationContext, now)
                    // 하트비트 체크 결과
                    if (rtCode?.res_code == 0) {
                        // Only res_code 0 counts as success. A null body gives null, which is not
                        // 0, so it is saved as a failure, but the check time above is still
                        // updated.
                        AppPrefs.writeLastHeartbeatCheckResult(applicationContext, true)
                        // 마지막 하트비트 성공시간을 저장
                        AppPrefs.writeLastHeartbeatSuccessTime(applicationContext, now)
                    } else {
                        AppPrefs.writeLastHeartbeatCheckResult(applicationContext, false)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "heartBeat Fail")
                }
            }
        }

        // 리트로핏 호출
        NetRetrofit.sendHeartBeat(this, retrofitCallback)

    }

}
