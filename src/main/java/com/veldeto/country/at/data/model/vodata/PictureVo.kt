package com.veldeto.country.at.data.model.vodata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Picture
 * nickname - writer
 * create_time - GMT time
 * thumb_url - image URL (encoded)
 * */
@Parcelize
data class PictureVo(
    var nickname: String = "",
    var create_time: String = "",
    var thumb_url: String = ""
) : Parcelable
