/*
 * Gson-mapped order that can also travel as a Parcelable. writeToParcel writes bookingId, then
 * email, then the item list, and the Parcel constructor reads them back in exactly that order. A
 * new field must go at the same position in both, or every later value is read into the wrong
 * field.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The order inside an order-complete payload: booking id and email (used to fetch the full
 * order) and the line items logged to analytics.
 */
public class Order implements Serializable, Parcelable
{

    private final static long serialVersionUID = 6987862831916868175L;
    @Expose
    @SerializedName("bookingId")
    private String bookingId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("lineItemsDesc")
    private List<LineItemsDesc> lineItemsDesc = new ArrayList<LineItemsDesc>();
    public final static Parcelable.Creator<Order> CREATOR = new Creator<Order>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        public Order[] newArray(int size) {
            return (new Order[size]);
        }

    }
            ;

    protected Order(Parcel in) {
        this.bookingId = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the existing list and rebuilds each element with LineItemsDesc's
        // class loader; the classes it needs are the app's own.
        in.readList(this.lineItemsDesc, (LineItemsDesc.class.getClassLoader()));
    }

    public Order() {
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this order.
     */
    public List<LineItemsDesc> getLineItemsDesc() {
        return lineItemsDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bookingId);
        dest.writeValue(email);
        dest.writeList(lineItemsDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
