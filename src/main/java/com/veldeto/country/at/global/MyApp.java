package com.veldeto.country.at.global;

import android.app.Application;

import com.veldeto.country.at.data.model.list.TubeArray;

/**
 * The application. It holds, in memory only, the play list that PlayService steps through with
 * next/prev, the position in it, the page the list was started from, and whether the station list
 * uses groups.
 * Java, because callers use both the property form (playLink, m_nRadioPlayTypePage, m_bGroupUse)
 * and the call form (getPlayLink(), setM_nPlayPosition(), ...).
 */
public class MyApp extends Application {

    /** True when get_list.php answers group == 1. */
    public boolean m_bGroupUse = false;

    private TubeArray m_arrPlayLink = new TubeArray();
    /** -1 until a list is played. */
    private int m_nPlayPosition = -1;
    /**
     * Page type the play list came from (1 public, 2 like, 3 region, 4 search, 5 recent); 0 for
     * none.
     */
    private int m_nRadioPlayTypePage = 0;

    public TubeArray getPlayLink() {
        return m_arrPlayLink;
    }

    /**
     * Keeps a copy, so that a page which later clears or re-sorts its own list does not change the
     * play list.
     */
    public void setPlayLink(TubeArray arr) {
        TubeArray copy = new TubeArray();
        copy.addAll(arr);
        m_arrPlayLink = copy;
    }

    public int getM_nPlayPosition() {
        return m_nPlayPosition;
    }

    public void setM_nPlayPosition(int position) {
        m_nPlayPosition = position;
    }

    public int getM_nRadioPlayTypePage() {
        return m_nRadioPlayTypePage;
    }

    public void setM_nRadioPlayTypePage(int page) {
        m_nRadioPlayTypePage = page;
    }
}
