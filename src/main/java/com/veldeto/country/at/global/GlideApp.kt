package com.veldeto.country.at.global

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Written by hand in place of the class Glide's annotation processor generates; it hands every
 * request on to Glide. Glide.with(Context) follows an Activity's lifecycle when given one.
 */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)
}
