package com.veldeto.country.at.data.model.vodata

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Country
 * skey - key
 * country - 국가 이름
 * sname - 국가 이름
 * flag_url - 국가 국기 이미지 URL
 * sort_key - 정렬 key
 * */
@Parcelize
@Entity(tableName = "tb_country",indices = [Index(value = ["skey","sort_key"])])
data class CountryVo (
    @SerializedName("skey") @ColumnInfo(name = "skey") @PrimaryKey var skey: String = "",
    @SerializedName("country") @ColumnInfo(name = "country") var country: String = "",
    @SerializedName("sname") @ColumnInfo(name = "sname") var sname: String = "",
    @SerializedName("flag_url") @ColumnInfo(name = "flag_url") var flag_url: String = "",
    @SerializedName("sort_key") @ColumnInfo(name = "sort_key") var sort_key: String = ""
): Parcelable
