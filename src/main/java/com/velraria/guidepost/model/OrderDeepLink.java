/*
 * Holds an order id and a click timestamp that Gson reads from JSON, and carries them between
 * Android components as a Parcelable or through Java serialization. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDeepLink implements Serializable, Parcelable {

    private final static long serialVersionUID = -7710562947600819415L;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("+click_timestamp")
    private Integer clickTimestamp;
    public final static Parcelable.Creator<OrderDeepLink> CREATOR = new Creator<OrderDeepLink>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OrderDeepLink createFromParcel(Parcel in) {
            return new OrderDeepLink(in);
        }

        public OrderDeepLink[] newArray(int size) {
            return (new OrderDeepLink[size]);
        }

    };

    /**
     * Reads orderId and then clickTimestamp, the order writeToParcel uses. If the two sides were
     * swapped, the string would reach the Integer cast and fail. writeValue records nulls, so
     * unset fields come back as null.
     */
    protected OrderDeepLink(Parcel in) {
        this.orderId = ((String) in.readValue((String.class.getClassLoader())));
        this.clickTimestamp = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OrderDeepLink() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(Integer clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeValue(clickTimestamp);
    }

    public int describeContents() {
        return 0;
    }

}
