package com.veldeto.country.at.data.model.vodata

import java.io.Serializable

/**
 * Search item sent through SearchReceiver
 * */
class SearchVo : Serializable
