/*
 * Declares the server endpoints as Retrofit calls, mostly form-encoded POSTs to paths relative to
 * the base URL. Each returns a Call that runs only when NetRetrofit enqueues it. The annotation
 * strings are the wire names, so renaming a Kotlin parameter leaves the request unchanged, while
 * editing an annotation string changes it. getFile and getXwAdsList take their address at call
 * time through @Url, and sendQnAData is the only multipart request.
 */
package com.veldeto.country.at.retrofit

import com.veldeto.country.at.data.model.vodata.MenuVo
import com.veldeto.country.at.data.model.vonet.NetResAppRun
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.data.model.vonet.NetResCountryInfo
import com.veldeto.country.at.data.model.vonet.NetResLogin
import com.veldeto.country.at.data.model.vonet.NetResQnAList
import com.veldeto.country.at.data.model.vonet.NetResSearchList
import com.veldeto.country.at.data.model.vonet.NetResXwAds
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface RetrofitService {
    /**
     * 앱 실행 시 호출하는 API
     */
    @FormUrlEncoded
    @POST("login.php")
    fun appRun(@Field("app_key"       ) app_key      : String,
                @Field("user_key"      ) user_key     : String,
                @Field("user_id"       ) user_id      : String,
                @Field("version"       ) version      : String,
                @Field("lang"          ) lang         : String,
                @Field("model"         ) model        : String,
                @Field("os_ver"        ) os_ver       : String,
                @Field("country"       ) country      : String,
                @Field("service_key"   ) service_key  : String
    ): Call<NetResAppRun>

    /**
     * Posts only the three common keys to get_service.php.
     */
    @FormUrlEncoded
    @POST("get_service.php")
    fun getCountryInfo(@Field("app_key" ) app_key : String,
                        @Field("user_key") user_key: String,
                        @Field("version") version: String
    ): Call<NetResCountryInfo>


    @GET
    fun getFile(@Url fileUrl: String): Call<ResponseBody>



    /**
     * The reply is a JSON array, decoded straight into a list of MenuVo.
     */
    @FormUrlEncoded
    @POST("drawer_menu.php")
    fun getMenu(@Field("app_key") app_key: String,
                @Field("user_key") user_key: String,
                @Field("version") version: String
    ): Call<List<MenuVo>>

    @FormUrlEncoded
    @POST("question_list.php")
    fun getQnAList(@Field("app_key") app_key: String,
                    @Field("user_key") user_key: String,
                    @Field("version") version: String,
                    @Field("service_key") service_key: String
    ): Call<NetResQnAList>

    /**
     * snkey comes from the shared fields, while nkey, the previous key, is nullable and dropped
     * from the form when null.
     */
    @FormUrlEncoded
    @POST("get_search.php")
    fun getSearchList(@Field("app_key") app_key: String,
                       @Field("user_key") user_key: String,
                       @Field("version") version: String,
                       @Field("snkey") snkey: String,
                       @Field("input") input: String,
                       @Field("cnt") cnt: Int,
                       @Field("nkey") nkey: Int?    //이전 키 값
    ): Call<NetResSearchList>

    /**
     * ukey carries the update key, and the reply is kept as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("get_list.php")
    fun getTubeList(@Field("app_key") app_key: String,
                 @Field("user_key") user_key: String,
                 @Field("version") version: String,
                @Field("service_key") service_key: String,
                @Field("ukey") ukey: String
    ): Call<JsonObject>


    @FormUrlEncoded
    @POST
    fun getXwAdsList(@Url url: String, @Field("app_key") app_key: String,
                         @Field("version") version: String,
                         @Field("adid") adid: String
    ): Call<NetResXwAds>

    /**
     * The board/ prefix resolves under the base URL like the other relative paths.
     */
    @FormUrlEncoded
    @POST("board/user_logout.php")
    fun logOut(@Field("app_key") app_key: String,
                  @Field("user_key") user_key: String,
                  @Field("version") version: String,
                  @Field("login_key") login_key: String
    ): Call<NetResLogin>

    /**
     * seq is an Int, so Retrofit sends its decimal string form.
     */
    @FormUrlEncoded
    @POST("drawer_hit.php")
    fun sendDrawHit(@Field("app_key") app_key: String,
                        @Field("user_key") user_key: String,
                        @Field("version") version: String,
                        @Field("seq") seq: Int
    ): Call<JsonObject>

    /**
     * Takes only the three common keys, and the reply is read as NetResCode.
     */
    @FormUrlEncoded
    @POST("heartbeat.php")
    fun sendHeartBeat(@Field("app_key") app_key: String,
                    @Field("user_key") user_key: String,
                    @Field("version") version: String
    ): Call<NetResCode>

    /**
     * Three wire names differ from the parameter names: alink_id, link_id and set, which are fed
     * from alinkId, linkId and setNum.
     */
    @FormUrlEncoded
    @POST("hit_count.php")
    fun sendHitCount(@Field("app_key") app_key: String,
                        @Field("user_key") user_key: String,
                        @Field("version") version: String,
                        @Field("service_key") service_key: String,
                        @Field("act") act: Int,
                        @Field("alink_id") alink_id: Int,
                        @Field("link_id") link_id: Int,
                        @Field("set") set: Int
    ): Call<JsonObject>

    @Multipart
    @POST("question_write.php")
    fun sendQnAData(@Part("app_key") app_key: RequestBody,
                        @Part("user_key") user_key: RequestBody,
                        @Part("version") version: RequestBody,
                        @Part("service_key") service_key: RequestBody,
                        @Part("lang") lang: RequestBody,
                        @Part("country") country: RequestBody,
                        @Part("os_ver") os_ver: RequestBody,
                        @Part("app_ver") app_ver: RequestBody,
                        @Part("model") model: RequestBody,
                        @Part("title") title: RequestBody,
                        @Part("contents") contents: RequestBody,
                        @Part file1: MultipartBody.Part?,
                        @Part file2: MultipartBody.Part?
    ): Call<NetResCode>

}
