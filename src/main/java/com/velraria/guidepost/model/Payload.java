/*
 * Gson-mapped payload pairing a currency with an Order, also passable as a Parcelable. It is
 * written as currency, then order, and the Parcel constructor reads them back in that same order.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "payload" object of the order-complete message that the web page posts.
 */
public class Payload implements Serializable, Parcelable
{

    private final static long serialVersionUID = 6742787359027594307L;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("order")
    private Order order;
    public final static Parcelable.Creator<Payload> CREATOR = new Creator<Payload>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Payload createFromParcel(Parcel in) {
            return new Payload(in);
        }

        public Payload[] newArray(int size) {
            return (new Payload[size]);
        }

    }
            ;

    protected Payload(Parcel in) {
        this.currency = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores a Parcelable together with its class name. Reading with Order's class
        // loader lets the Parcel find Order.CREATOR and rebuild it, and a null order comes back as
        // null.
        this.order = ((Order) in.readValue((Order.class.getClassLoader())));
    }

    public Payload() {
    }

    public String getCurrency() {
        return currency;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currency);
        // Must stay after currency to match the read order in the Parcel constructor.
        dest.writeValue(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
