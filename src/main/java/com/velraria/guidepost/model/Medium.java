/*
 * Gson-mapped tour image that can move between components either as a Serializable or as a
 * Parcelable. writeToParcel and the Parcel constructor both handle only the url field, so adding a
 * field means changing both, in the same order.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tour image; url is relative to the session's image prefix.
 */
public class Medium implements Serializable, Parcelable
{

    /**
     * A fixed id keeps Java serialization compatible as long as the class shape stays the same.
     */
    private final static long serialVersionUID = 1680490732736907042L;
    @Expose
    @SerializedName("url")
    private String url;
    public final static Parcelable.Creator<Medium> CREATOR = new Creator<Medium>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Medium createFromParcel(Parcel in) {
            return new Medium(in);
        }

        public Medium[] newArray(int size) {
            return (new Medium[size]);
        }

    }
            ;

    protected Medium(Parcel in) {
        // readValue returns what writeValue wrote, a null url included.
        this.url = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Medium() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
