package com.veldeto.country.at.data.resource

import com.veldeto.country.at.R

/**
 * Theme code (AppPrefs theme code): 1 basic, 2 dark. Any other code gives the basic theme.
 * */
class ThemeSuperFactory {
    fun createTheme(nThemeCode: Int): ThemeSuper = when (nThemeCode) {
        THEME_DARK -> ThemeSuper(R.color.theme_dark_main, R.color.theme_dark_bar, R.color.theme_dark_play)
        else -> ThemeSuper(R.color.theme_basic_main, R.color.theme_basic_bar, R.color.theme_basic_play)
    }

    companion object {
        private const val THEME_DARK = 2
    }
}
