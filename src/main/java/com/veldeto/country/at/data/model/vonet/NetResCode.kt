/*
 * Carries only a result code, which stays -1 until a value is assigned.
 */
package com.veldeto.country.at.data.model.vonet

/**
 * res_code - 0 ok
 * */
class NetResCode {
    var res_code: Int = -1
}
