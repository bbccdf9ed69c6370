/*
 * Callback pair: onSuccess carries a Boolean result, and onError carries no details.
 */
package com.veldeto.country.at.listener

interface RetrofitResListener {
    fun onSuccess(res: Boolean)
    fun onError()
}
