/*
 * Wraps RetrofitService so that callers pass only a Context, their own arguments and a callback.
 * Each wrapper fills the common fields from the shared RetroFieldVo and enqueues the call, so
 * results arrive only through that callback. Wrappers with a nullable callback send nothing when
 * it is null, while the rest always send. The Gson, Retrofit and service instances are built once,
 * when the object is first used.
 */
package com.veldeto.country.at.retrofit

import android.content.Context
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.data.model.vodata.MenuVo
import com.veldeto.country.at.data.model.vonet.NetResAppRun
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.data.model.vonet.NetResCountryInfo
import com.veldeto.country.at.data.model.vonet.NetResLogin
import com.veldeto.country.at.data.model.vonet.NetResQnAList
import com.veldeto.country.at.data.model.vonet.NetResSearchList
import com.veldeto.country.at.data.model.vonet.NetResXwAds
import com.veldeto.country.at.data.model.vonet.RetroFieldVo
import com.veldeto.country.at.global.AppConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Single shared client. Every request reads its common parameters from one RetroFieldVo, which
 * basicDefault refreshes from the context before the call.
 */
object NetRetrofit {
    /**
     * Lenient parsing goes to the converter below, so response bodies that are not strict JSON can
     * still be read.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Relative paths declared in RetrofitService resolve against AppConfig.RETRO_BASIC_URL, and
     * Gson converts each response into the declared type.
     */
    val retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.RETRO_BASIC_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)
    /**
     * Alias of retrofitService; every wrapper below goes through this getter.
     */
    val service: RetrofitService
        get() = retrofitService

    /**
     * Shared mutable state. Each method must call basicDefault before reading fields so values
     * come from the current context.
     */
    private val m_retroFieldVo = RetroFieldVo()


    /**
     * Sends the device profile (user id, language, model, OS version, country) along with the
     * common keys.
     */
    fun appRun(context: Context, callback: retrofit2.Callback<NetResAppRun>?) {
        if(callback == null){
            return
        }

        m_retroFieldVo.basicDefault(context)

        service.appRun(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.user_id,
                                m_retroFieldVo.version, m_retroFieldVo.lang, m_retroFieldVo.model, m_retroFieldVo.os_ver,
                                m_retroFieldVo.country, m_retroFieldVo.service_key)
            .enqueue(callback)
    }

    fun getCountryInfo(context: Context, callback: retrofit2.Callback<NetResCountryInfo>?) {
        if(callback == null){
            return
        }

        m_retroFieldVo.basicDefault(context)

        service.getCountryInfo(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version)
            .enqueue(callback)
    }

    /**
     * Posts to get_list.php through getTubeList; strUpdateKey goes out as the ukey field, and the
     * caller must interpret the raw JsonObject.
     */
    fun getDataList(context: Context, strUpdateKey : String, callback: retrofit2.Callback<JsonObject>?) {
        if(callback == null){
            return
        }

        m_retroFieldVo.basicDefault(context)

        service.getTubeList(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version,
            m_retroFieldVo.service_key, strUpdateKey
                                        )
            .enqueue(callback)
    }

    /**
     * With a non-null listener, this wrapper has no early return and always sends.
     */
    fun getMenuList(context: Context, listener: retrofit2.Callback<List<MenuVo>>) {
        m_retroFieldVo.basicDefault(context)

        service.getMenu(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version)
            .enqueue(listener)
    }

    fun getQnAList(context: Context, listener: retrofit2.Callback<NetResQnAList>) {
        m_retroFieldVo.basicDefault(context)

        service.getQnAList(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version,
                                    m_retroFieldVo.service_key)
            .enqueue(listener)
    }

    /**
     * cnt and nkey pass straight through, and snKey from the shared fields goes out as snkey;
     * Retrofit leaves a null nkey out of the form body.
     */
    fun getSearchList(context: Context, input: String, cnt: Int, nkey: Int?,
        callback: retrofit2.Callback<NetResSearchList>?) {
        if(callback == null){
            return
        }

        m_retroFieldVo.basicDefault(context)

        service.getSearchList(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version
                                        ,m_retroFieldVo.snKey, input, cnt, nkey)
            .enqueue(callback)
    }

    fun getXwAdsUrl(context: Context, strUrl: String, strAdId: String, callback: retrofit2.Callback<NetResXwAds>?) {
        if(callback == null){
            return
        }

        // The key is decoded before basicDefault runs, so it uses whatever the previous refresh
        // left. This call sends the decoded key, while the others send app_key as stored.
        var strAppKey = ComEncrypt.decodeText(m_retroFieldVo.app_key)
        m_retroFieldVo.basicDefault(context)

        // strUrl becomes the full request address through @Url, and user_key is not sent here.
        service.getXwAdsList(strUrl, strAppKey, m_retroFieldVo.version, strAdId)
                    .enqueue(callback)
    }

    fun sendDrawHit(context: Context, seq: Int, listener: retrofit2.Callback<JsonObject>) {
        m_retroFieldVo.basicDefault(context)

        // seq is sent as the seq field to drawer_hit.php.
        service.sendDrawHit(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version, seq)
            .enqueue(listener)
    }

    fun sendHeartBeat(context: Context, listener: retrofit2.Callback<NetResCode>) {
        m_retroFieldVo.basicDefault(context)

        service.sendHeartBeat(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version)
            .enqueue(listener)
    }

    /**
     * act, alinkId, linkId and setNum go out as the form fields act, alink_id, link_id and set.
     */
    fun sendHitCount(context: Context, act: Int, alinkId: Int, linkId: Int, setNum: Int,
        listener: retrofit2.Callback<JsonObject>) {
        m_retroFieldVo.basicDefault(context)

        service.sendHitCount(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version
                                    ,m_retroFieldVo.service_key, act, alinkId, linkId, setNum)
            .enqueue(listener)
    }

    fun sendQnAData(context: Context, title: String, contents: String,
                    filePart1: MultipartBody.Part?, filePart2: MultipartBody.Part?, listener: Callback<NetResCode>
    ) {
        m_retroFieldVo.basicDefault(context)

        // getRequestParam turns each text value into a multipart body; version is sent twice, as
        // version and app_ver, and Retrofit leaves null file parts out.
        service.sendQnAData(
            app_key = ComEtc.getRequestParam(m_retroFieldVo.app_key),
            user_key = ComEtc.getRequestParam(m_retroFieldVo.user_key),
            version = ComEtc.getRequestParam(m_retroFieldVo.version),
            service_key = ComEtc.getRequestParam(m_retroFieldVo.service_key),
            lang = ComEtc.getRequestParam(m_retroFieldVo.lang),
            country = ComEtc.getRequestParam(m_retroFieldVo.country),
            os_ver = ComEtc.getRequestParam(m_retroFieldVo.os_ver),
            app_ver = ComEtc.getRequestParam(m_retroFieldVo.version),
            model = ComEtc.getRequestParam(m_retroFieldVo.model),
            title = ComEtc.getRequestParam(title),
            contents = ComEtc.getRequestParam(contents),
            file1 = filePart1,
            file2 = filePart2
        ).enqueue(listener)
    }

    fun signOut(context: Context, callback: retrofit2.Callback<NetResLogin>?) {
        if(callback == null){
            return
        }
        m_retroFieldVo.basicDefault(context)

        // Adds login_key from the shared fields to the common keys and posts them to
        // board/user_logout.php.
        service.logOut(m_retroFieldVo.app_key, m_retroFieldVo.user_key, m_retroFieldVo.version,
            m_retroFieldVo.login_key)
            .enqueue(callback)
    }
}
