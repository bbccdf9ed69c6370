/*
 * Named ArrayList of CountryVo, filled in order by CountryHelper.getCountryAll.
 */
package com.veldeto.country.at.data.model.list

import com.veldeto.country.at.data.model.vodata.CountryVo

class CountryArray : ArrayList<CountryVo>()
