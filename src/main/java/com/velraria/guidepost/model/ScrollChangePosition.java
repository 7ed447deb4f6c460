/*
 * Innermost level of the scroll-change message; it holds the vertical offset read as a double from
 * the JSON key top.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScrollChangePosition implements Serializable, Parcelable
{

    private final static long serialVersionUID = -5665324231456918822L;
    /**
     * top is a primitive double, so JSON without this key leaves it at 0.0 instead of null.
     */
    @Expose
    @SerializedName("top")
    private double top;
    public final static Parcelable.Creator<ScrollChangePosition> CREATOR = new Creator<ScrollChangePosition>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ScrollChangePosition createFromParcel(Parcel in) {
            return new ScrollChangePosition(in);
        }

        public ScrollChangePosition[] newArray(int size) {
            return (new ScrollChangePosition[size]);
        }

    }
            ;

    /**
     * writeToParcel boxes top as a Double. readValue returns that Double and the cast unboxes it.
     */
    protected ScrollChangePosition(Parcel in) {
        this.top = ((double) in.readValue((double.class.getClassLoader())));
    }

    public ScrollChangePosition() {
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(top);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
