// Stand-in for com.rdev.adfactory.etc.EnumAdsState (private ad library, see AdsMobile.kt): the result
// of the ad library's initialisation.
package com.rdev.adfactory.etc

enum class EnumAdsState { SUCCESS, FAIL }
