/*
 * Outer wrapper of a scroll-change message whose JSON nests payload, then position, then a top
 * offset. Gson fills the whole chain, and each level is Parcelable, so the chain travels in one
 * parcel.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScrollChange implements Serializable, Parcelable
{

    private final static long serialVersionUID = -7931253524609678816L;
    @Expose
    @SerializedName("payload")
    private ScrollChangePayload payload;
    public final static Parcelable.Creator<ScrollChange> CREATOR = new Creator<ScrollChange>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ScrollChange createFromParcel(Parcel in) {
            return new ScrollChange(in);
        }

        public ScrollChange[] newArray(int size) {
            return (new ScrollChange[size]);
        }

    }
            ;

    /**
     * readValue uses the given class loader to find the nested ScrollChangePayload's CREATOR. A
     * null payload written by writeToParcel comes back as null.
     */
    protected ScrollChange(Parcel in) {
        this.payload = ((ScrollChangePayload) in.readValue((ScrollChangePayload.class.getClassLoader())));
    }

    public ScrollChange() {
    }

    public ScrollChangePayload getPayload() {
        return payload;
    }

    public void setPayload(ScrollChangePayload payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(payload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
