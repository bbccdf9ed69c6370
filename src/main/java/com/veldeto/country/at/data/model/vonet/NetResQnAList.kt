package com.veldeto.country.at.data.model.vonet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * question_list.php
 * res_code - 0 ok
 * arrQna - questions
 * */
class NetResQnAList {
    var res_code: Int = -1
    var arrQna: List<QnAVo> = ArrayList()

    /**
     * img_url_1, img_url_2 - image URLs (encoded), may be empty
     * reply - 0 waiting, 1 answered
     * */
    @Parcelize
    data class QnAVo(
        var title: String = "",
        var contents: String = "",
        var create_date: String = "",
        var img_url_1: String? = "",
        var img_url_2: String? = "",
        var reply: Int = 0,
        var reply_details: String = "",
        var reply_date: String = ""
    ) : Parcelable
}
