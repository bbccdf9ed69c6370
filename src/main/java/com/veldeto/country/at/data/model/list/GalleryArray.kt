/*
 * Named ArrayList type for GalleryVo pictures, with no behaviour of its own.
 */
package com.veldeto.country.at.data.model.list

import com.veldeto.country.at.data.model.vodata.GalleryVo

class GalleryArray : ArrayList<GalleryVo>()
