package com.veldeto.country.at.data.model.vonet

/**
 * xw_ads.php (nothing of it is read)
 * */
class NetResXwAds
