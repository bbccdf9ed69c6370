/*
 * Holds one station as read from server JSON by Gson field names, plus local display state, and
 * passes it between components as a Parcelable. The encoded text fields are kept as received and
 * decoded again on each call of getDeTitle, getDeLink and getDeIcon. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and copy depends on that pairing to
 * produce an independent object with identical values. equals compares every field, local ones
 * included, while hashCode uses a subset of those same fields, so equal objects always hash alike.
 */
package com.veldeto.country.at.data.model.vodata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.veldeto.country.at.common.ComEncrypt;

import java.util.Objects;

/**
 * One station (link) of the list. title, link and icon_url arrive encoded from the server;
 * deTitle, deLink and deIcon give them decoded.
 * rtype (nRadioType): 1 radio, 2 tube. ptype (nPlayType) 98 marks an in-list ad slot.
 * Java, because callers use both the property form (nAppLinkId, bSelected, isRadioTypeCheck) and
 * the call form (getNAppLinkId(), isRadioTypeCheck(), isBSelected).
 */
public class TubeLinkVo implements Parcelable {
    /**
     * Any nRadioType other than these two, including the default 0, makes both isRadioTypeCheck
     * and isTubeTypeCheck false.
     */
    public static final int RADIO_TYPE_RADIO = 1;
    public static final int RADIO_TYPE_TUBE = 2;
    /**
     * TubeArray.makeAdsList inserts otherwise blank items with this play type and removes them
     * again before inserting fresh ones. These slots have app link id 0.
     */
    public static final int PLAY_TYPE_ADS = 98;

    /**
     * Gson creates the object with the public no-argument constructor, so keys missing from the
     * JSON leave the initial 0 or empty string.
     */
    @SerializedName("id") private int nAppLinkId = 0;
    @SerializedName("grp") private int nGroupId = 0;
    @SerializedName("ld") private int nLinkId = 0;
    @SerializedName("title") private String strTitle = "";
    @SerializedName("stitle") private String strDescription = "";
    @SerializedName("link") private String strLink = "";
    @SerializedName("icon_url") private String strIcon = "";
    @SerializedName("genre") private String strGenre = "";
    @SerializedName("ptype") private int nPlayType = 0;
    @SerializedName("pmode") private int nPlayMode = 0;
    @SerializedName("rtype") private int nRadioType = 0;
    @SerializedName("score") private int nScore = 0;
    @SerializedName("new") private int nNew = 0;
    @SerializedName("like") private int nLikeCount = 0;
    @SerializedName("fav") private int nFavCount = 0;
    @SerializedName("min") private int nMin = 0;
    @SerializedName("max") private int nMax = 0;
    @SerializedName("cid") private int cid = 0;
    @SerializedName("pstate") private int nPstate = 0;
    @SerializedName("bitrate") private String bitrate = "";

    // local state
    private String strLowerTitle = "";
    /**
     * Not part of the JSON. The favourite and recent helpers fill it from their stored rows.
     */
    private String strGroupName = "";
    /**
     * Set by FavoriteHelper.markFavorites and FavoriteHelper.getListFavorite, not by the server.
     */
    private boolean bFav = false;
    /**
     * TubeArray.getPositionAndSelect sets this on the items with one id and clears it on all
     * others.
     */
    private boolean bSelected = false;
    /** Favourite order (tb_favorite.ord). */
    private int nOrd = 0;
    /** Running display index, set by TubeArray.renumber(). */
    private int nIndex = 0;

    public TubeLinkVo() {
    }

    /**
     * Nothing is cached, so every call decodes again. TubeArray.sortByTitle reads deTitle inside
     * its comparator, so sorting n items decodes about n log n times.
     */
    public String getDeTitle() { return ComEncrypt.INSTANCE.decodeText(strTitle); }
    public String getDeLink() { return ComEncrypt.INSTANCE.decodeText(strLink); }
    public String getDeIcon() { return ComEncrypt.INSTANCE.decodeText(strIcon); }

    /**
     * Exact match against the constants, so a station is at most one of radio or tube.
     */
    public boolean isRadioTypeCheck() { return nRadioType == RADIO_TYPE_RADIO; }
    public boolean isTubeTypeCheck() { return nRadioType == RADIO_TYPE_TUBE; }

    public TubeLinkVo copy() {
        // Parcel.obtain takes a parcel from a pool. The finally block returns it with recycle even
        // when reading throws.
        Parcel p = Parcel.obtain();
        try {
            writeToParcel(p, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0
            // before the constructor reads.
            p.setDataPosition(0);
            // Every field makes the round trip, including bSelected and nIndex, so the copy starts
            // equal to this object but changes to it do not affect the original.
            return new TubeLinkVo(p);
        } finally {
            p.recycle();
        }
    }

    /**
     * The n, str and b prefixes in these accessor names give Kotlin the properties nAppLinkId,
     * strTitle and so on, matching the field names.
     */
    public int getNAppLinkId() { return nAppLinkId; }
    public void setNAppLinkId(int v) { nAppLinkId = v; }
    public int getNGroupId() { return nGroupId; }
    public void setNGroupId(int v) { nGroupId = v; }
    public int getNLinkId() { return nLinkId; }
    public void setNLinkId(int v) { nLinkId = v; }
    public String getStrTitle() { return strTitle; }
    public void setStrTitle(String v) { strTitle = v; }
    public String getStrDescription() { return strDescription; }
    public void setStrDescription(String v) { strDescription = v; }
    public String getStrLink() { return strLink; }
    public void setStrLink(String v) { strLink = v; }
    public String getStrIcon() { return strIcon; }
    public void setStrIcon(String v) { strIcon = v; }
    public String getStrGenre() { return strGenre; }
    public void setStrGenre(String v) { strGenre = v; }
    public int getNPlayType() { return nPlayType; }
    public void setNPlayType(int v) { nPlayType = v; }
    public int getNPlayMode() { return nPlayMode; }
    public void setNPlayMode(int v) { nPlayMode = v; }
    public int getNRadioType() { return nRadioType; }
    public void setNRadioType(int v) { nRadioType = v; }
    public int getNScore() { return nScore; }
    public void setNScore(int v) { nScore = v; }
    public int getNNew() { return nNew; }
    public void setNNew(int v) { nNew = v; }
    public int getNLikeCount() { return nLikeCount; }
    public void setNLikeCount(int v) { nLikeCount = v; }
    public int getNFavCount() { return nFavCount; }
    public void setNFavCount(int v) { nFavCount = v; }
    public int getNMin() { return nMin; }
    public void setNMin(int v) { nMin = v; }
    public int getNMax() { return nMax; }
    public void setNMax(int v) { nMax = v; }
    public int getCid() { return cid; }
    public void setCid(int v) { cid = v; }
    public int getNPstate() { return nPstate; }
    public void setNPstate(int v) { nPstate = v; }
    public String getBitrate() { return bitrate; }
    public void setBitrate(String v) { bitrate = v; }
    public String getStrLowerTitle() { return strLowerTitle; }
    public void setStrLowerTitle(String v) { strLowerTitle = v; }
    public String getStrGroupName() { return strGroupName; }
    public void setStrGroupName(String v) { strGroupName = v; }
    /**
     * Named getBFav rather than isBFav, so Kotlin sees the property as bFav.
     */
    public boolean getBFav() { return bFav; }
    public void setBFav(boolean v) { bFav = v; }
    public boolean getBSelected() { return bSelected; }
    /**
     * Same value as getBSelected; this form keeps the isBSelected call working.
     */
    public boolean isBSelected() { return bSelected; }
    public void setBSelected(boolean v) { bSelected = v; }
    public int getNOrd() { return nOrd; }
    public void setNOrd(int v) { nOrd = v; }
    public int getNIndex() { return nIndex; }
    public void setNIndex(int v) { nIndex = v; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than a class comparison lets an instance of a subclass compare
        // equal.
        if (!(o instanceof TubeLinkVo)) return false;
        TubeLinkVo v = (TubeLinkVo) o;
        return nAppLinkId == v.nAppLinkId && nGroupId == v.nGroupId && nLinkId == v.nLinkId
                && nPlayType == v.nPlayType && nPlayMode == v.nPlayMode && nRadioType == v.nRadioType
                && nScore == v.nScore && nNew == v.nNew && nLikeCount == v.nLikeCount
                && nFavCount == v.nFavCount && nMin == v.nMin && nMax == v.nMax && cid == v.cid
                && nPstate == v.nPstate && bFav == v.bFav && bSelected == v.bSelected
                && nOrd == v.nOrd && nIndex == v.nIndex
                && Objects.equals(strTitle, v.strTitle) && Objects.equals(strDescription, v.strDescription)
                && Objects.equals(strLink, v.strLink) && Objects.equals(strIcon, v.strIcon)
                && Objects.equals(strGenre, v.strGenre) && Objects.equals(bitrate, v.bitrate)
                && Objects.equals(strLowerTitle, v.strLowerTitle) && Objects.equals(strGroupName, v.strGroupName);
    }

    @Override
    public int hashCode() {
        // The seven hashed fields are all compared in equals, so equal objects always get the same
        // hash. Objects that differ only in other fields may collide, which hashing collections
        // tolerate.
        return Objects.hash(nAppLinkId, strTitle, strLink, strIcon, bFav, bSelected, nOrd);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected TubeLinkVo(Parcel in) {
        nAppLinkId = in.readInt();
        nGroupId = in.readInt();
        nLinkId = in.readInt();
        // A string written as null reads back as null here, not as the empty string.
        strTitle = in.readString();
        strDescription = in.readString();
        strLink = in.readString();
        strIcon = in.readString();
        strGenre = in.readString();
        nPlayType = in.readInt();
        nPlayMode = in.readInt();
        nRadioType = in.readInt();
        nScore = in.readInt();
        nNew = in.readInt();
        nLikeCount = in.readInt();
        nFavCount = in.readInt();
        nMin = in.readInt();
        nMax = in.readInt();
        cid = in.readInt();
        nPstate = in.readInt();
        bitrate = in.readString();
        strLowerTitle = in.readString();
        strGroupName = in.readString();
        // Booleans travel as the ints 1 and 0; any non-zero value reads back as true.
        bFav = in.readInt() != 0;
        bSelected = in.readInt() != 0;
        nOrd = in.readInt();
        nIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nAppLinkId);
        dest.writeInt(nGroupId);
        dest.writeInt(nLinkId);
        dest.writeString(strTitle);
        dest.writeString(strDescription);
        dest.writeString(strLink);
        dest.writeString(strIcon);
        dest.writeString(strGenre);
        dest.writeInt(nPlayType);
        dest.writeInt(nPlayMode);
        dest.writeInt(nRadioType);
        dest.writeInt(nScore);
        dest.writeInt(nNew);
        dest.writeInt(nLikeCount);
        dest.writeInt(nFavCount);
        dest.writeInt(nMin);
        dest.writeInt(nMax);
        dest.writeInt(cid);
        dest.writeInt(nPstate);
        dest.writeString(bitrate);
        dest.writeString(strLowerTitle);
        dest.writeString(strGroupName);
        // Written as ints to match the readInt in the Parcel constructor.
        dest.writeInt(bFav ? 1 : 0);
        dest.writeInt(bSelected ? 1 : 0);
        dest.writeInt(nOrd);
        dest.writeInt(nIndex);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field to rebuild instances, for example from
     * intent extras or a Bundle.
     */
    public static final Creator<TubeLinkVo> CREATOR = new Creator<TubeLinkVo>() {
        @Override
        public TubeLinkVo createFromParcel(Parcel in) {
            return new TubeLinkVo(in);
        }

        @Override
        public TubeLinkVo[] newArray(int size) {
            // The array starts filled with nulls, and the caller fills it.
            return new TubeLinkVo[size];
        }
    };
}
