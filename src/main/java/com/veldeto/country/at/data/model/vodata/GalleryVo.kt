package com.veldeto.country.at.data.model.vodata

/**
 * Picture picked for a question
 * strUri - content Uri of the picture
 * bTemp - true for the placeholder (attach tile)
 * */
class GalleryVo(val strUri: String, val bTemp: Boolean = false)
