/*
 * Wraps one URL string that Gson reads from JSON and that is passed between components as a
 * Parcelable or Serializable.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Redirect implements Serializable, Parcelable
{

    private final static long serialVersionUID = -8728466093369612879L;
    /**
     * Kept as the raw JSON text, with no parsing or checks here, so callers receive exactly the
     * string that arrived.
     */
    @Expose
    @SerializedName("url")
    private String url;
    public final static Parcelable.Creator<Redirect> CREATOR = new Creator<Redirect>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Redirect createFromParcel(Parcel in) {
            return new Redirect(in);
        }

        public Redirect[] newArray(int size) {
            return (new Redirect[size]);
        }

    }
            ;

    /**
     * Reads the single value writeToParcel writes. A null url comes back as null because
     * writeValue records nulls.
     */
    protected Redirect(Parcel in) {
        this.url = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Redirect() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
