package com.veldeto.country.at.data.resource;

/**
 * Background resources of one theme (colour resource ids).
 * Java, because callers use both barBackground and getBarBackground().
 */
public class ThemeSuper {
    private final int mainBackground;
    private final int barBackground;
    private final int playBackground;

    public ThemeSuper(int mainBackground, int barBackground, int playBackground) {
        this.mainBackground = mainBackground;
        this.barBackground = barBackground;
        this.playBackground = playBackground;
    }

    public int getMainBackground() { return mainBackground; }
    public int getBarBackground() { return barBackground; }
    public int getPlayBackground() { return playBackground; }
}
