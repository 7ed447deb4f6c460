/*
 * Holds one line item as decoded by Gson: descriptions, ticket price, quantity and total as
 * strings, ticket and enhancement flags, and a ticket id and refund quantity as ints. Instances
 * move between Android components as a Parcelable, with the nine fields written and read in one
 * fixed order, or by Java serialization.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineItemsDesc implements Serializable, Parcelable {

@SerializedName("desc")
@Expose
private String desc;
@SerializedName("ticketDesc")
@Expose
private String ticketDesc;
/**
 * Price, quantity and total stay strings as sent, so any arithmetic needs parsing first; a missing
 * key leaves them null.
 */
@SerializedName("ticketPrice")
@Expose
private String ticketPrice;
@SerializedName("qty")
@Expose
private String qty;
/**
 * Primitive booleans, so a missing key reads as false; Gson matches fields by their JSON keys, so
 * the isIs getter names do not affect the wire names.
 */
@SerializedName("isTicket")
@Expose
private boolean isTicket;
@SerializedName("isEnhancement")
@Expose
private boolean isEnhancement;
@SerializedName("total")
@Expose
private String total;
/**
 * Primitive ints default to 0 when the key is missing, so a ticketId of 0 cannot be told apart
 * from an absent one.
 */
@SerializedName("ticketId")
@Expose
private int ticketId;
@SerializedName("refundQty")
@Expose
private int refundQty;
private final static long serialVersionUID = -2079350238188859632L;

public LineItemsDesc() {
}

/**
 * Each primitive was boxed by writeValue and is unboxed by its cast; the nine reads must keep
 * exactly the order writeToParcel uses, since a shift would unbox a String as a boolean and throw
 * ClassCastException.
 */
protected LineItemsDesc(Parcel in) {
this.desc = ((String) in.readValue((String.class.getClassLoader())));
this.ticketDesc = ((String) in.readValue((String.class.getClassLoader())));
this.ticketPrice = ((String) in.readValue((String.class.getClassLoader())));
this.qty = ((String) in.readValue((String.class.getClassLoader())));
this.isTicket = ((boolean) in.readValue((boolean.class.getClassLoader())));
this.isEnhancement = ((boolean) in.readValue((boolean.class.getClassLoader())));
this.total = ((String) in.readValue((String.class.getClassLoader())));
this.ticketId = ((int) in.readValue((int.class.getClassLoader())));
this.refundQty = ((int) in.readValue((int.class.getClassLoader())));
}

public static final Creator<LineItemsDesc> CREATOR = new Creator<LineItemsDesc>() {


@Override
public LineItemsDesc createFromParcel(Parcel in) {
return new LineItemsDesc(in);
}

@Override
public LineItemsDesc[] newArray(int size) {
return new LineItemsDesc[size];
}

};

public String getDesc() {
return desc;
}

public void setDesc(String desc) {
this.desc = desc;
}

public String getTicketDesc() {
return ticketDesc;
}

public void setTicketDesc(String ticketDesc) {
this.ticketDesc = ticketDesc;
}

public String getTicketPrice() {
return ticketPrice;
}

public void setTicketPrice(String ticketPrice) {
this.ticketPrice = ticketPrice;
}

public String getQty() {
return qty;
}

public void setQty(String qty) {
this.qty = qty;
}

public boolean isIsTicket() {
return isTicket;
}

public void setIsTicket(boolean isTicket) {
this.isTicket = isTicket;
}

public boolean isIsEnhancement() {
return isEnhancement;
}

public void setIsEnhancement(boolean isEnhancement) {
this.isEnhancement = isEnhancement;
}

public String getTotal() {
return total;
}

public void setTotal(String total) {
this.total = total;
}

public int getTicketId() {
return ticketId;
}

public void setTicketId(int ticketId) {
this.ticketId = ticketId;
}

public int getRefundQty() {
return refundQty;
}

public void setRefundQty(int refundQty) {
this.refundQty = refundQty;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(desc);
dest.writeValue(ticketDesc);
dest.writeValue(ticketPrice);
dest.writeValue(qty);
dest.writeValue(isTicket);
dest.writeValue(isEnhancement);
dest.writeValue(total);
dest.writeValue(ticketId);
dest.writeValue(refundQty);
}

}
