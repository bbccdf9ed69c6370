package com.veldeto.country.at.data.model.vodata

/**
 * Drawer menu (drawer_menu.php)
 * seq - key sent back with drawer_hit.php
 * menu_name - title
 * icon_url - icon URL (encoded)
 * package_name - row hidden when this package is installed
 * act - 1 open url, 2 default browser, 3 market
 * click_link - target
 * sort_key - order, highest first
 * */
class MenuVo {
    var seq: Int = 0
    var menu_name: String = ""
    var icon_url: String = ""
    var package_name: String = ""
    var act: Int = 0
    var click_link: String = ""
    var sort_key: Int = 0
}
