// Stand-in for com.yklib.radioplayer.data.RadioConst (private radio player library, see
// RadioPlayerMgr.kt): the library's switch for reconnecting a stream that drops while playing.
package com.yklib.radioplayer.data

object RadioConst {
    @JvmField
    var AUTO_RECONNECT: Boolean = true
}
