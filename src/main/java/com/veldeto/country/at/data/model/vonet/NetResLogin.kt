package com.veldeto.country.at.data.model.vonet

/**
 * board/user_logout.php
 * res_code - 0 ok
 * login_type - 0 logged out
 * */
class NetResLogin {
    var res_code: Int = -1
    var login_type: Int = 0
}
