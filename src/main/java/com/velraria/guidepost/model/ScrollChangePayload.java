/*
 * Middle level of the scroll-change message; it holds only the position object found under
 * ScrollChange's payload key.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScrollChangePayload implements Serializable, Parcelable
{

    private final static long serialVersionUID = 6063677626322701190L;
    @Expose
    @SerializedName("position")
    private ScrollChangePosition position;
    public final static Parcelable.Creator<ScrollChangePayload> CREATOR = new Creator<ScrollChangePayload>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ScrollChangePayload createFromParcel(Parcel in) {
            return new ScrollChangePayload(in);
        }

        public ScrollChangePayload[] newArray(int size) {
            return (new ScrollChangePayload[size]);
        }

    }
            ;

    /**
     * Mirrors writeToParcel by reading one value: the nested ScrollChangePosition, rebuilt through
     * its own Parcelable creator, which the class loader locates.
     */
    protected ScrollChangePayload(Parcel in) {
        this.position = ((ScrollChangePosition) in.readValue((ScrollChangePosition.class.getClassLoader())));
    }

    public ScrollChangePayload() {
    }

    /**
     * Returns null when the JSON had no position key, so callers must check it before reading the
     * top offset.
     */
    public ScrollChangePosition getPosition() {
        return position;
    }

    public void setPosition(ScrollChangePosition position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
