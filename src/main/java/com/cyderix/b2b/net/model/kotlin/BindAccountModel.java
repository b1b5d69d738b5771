/*
 * Moves seven account fields through an Android Parcel and uses Gson names to map two hyphenated
 * JSON keys onto Java fields. Reading and writing visit the fields in one fixed order, so both
 * sides must change together whenever a field is added.
 */
package com.cyderix.b2b.net.model.kotlin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The trading account found for a login (tctLoginId, name, address, status), and after binding
 * it (type 1) the new token pair. Passed between the bind screens as an Intent extra.
 */
public class BindAccountModel implements Parcelable {
    private String tctLoginId;
    private String tctLoginName;
    private String tctAddress;
    private String tctStatus;
    private int type;
    /**
     * Gson reads the JSON key "token-t" into tokenT, because a hyphen cannot appear in a Java
     * name.
     */
    @SerializedName("token-t")
    private String tokenT;
    @SerializedName("token-p")
    private String tokenP;

    public BindAccountModel() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them: four strings, the int type, then
     * two strings. Reading out of that order would put, for example, tctAddress into tctLoginName.
     */
    protected BindAccountModel(Parcel in) {
        tctLoginId = in.readString();
        tctLoginName = in.readString();
        tctAddress = in.readString();
        tctStatus = in.readString();
        type = in.readInt();
        tokenT = in.readString();
        tokenP = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<BindAccountModel> CREATOR = new Creator<BindAccountModel>() {
        @Override
        public BindAccountModel createFromParcel(Parcel in) {
            return new BindAccountModel(in);
        }

        @Override
        public BindAccountModel[] newArray(int size) {
            return new BindAccountModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tctLoginId);
        dest.writeString(tctLoginName);
        dest.writeString(tctAddress);
        dest.writeString(tctStatus);
        dest.writeInt(type);
        dest.writeString(tokenT);
        dest.writeString(tokenP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There are no setters; the fields are filled either by the Parcel constructor or by Gson
     * writing the fields directly.
     */
    public String getTctLoginId() {
        return tctLoginId;
    }

    public String getTctLoginName() {
        return tctLoginName;
    }

    public String getTctAddress() {
        return tctAddress;
    }

    public String getTctStatus() {
        return tctStatus;
    }

    public int getType() {
        return type;
    }

    public String getTokenT() {
        return tokenT;
    }

    public String getTokenP() {
        return tokenP;
    }
}
