/*
 * Wraps a Payload under the JSON key "payload" so Gson decodes the nested object, and carries it
 * as a Parcelable or by Java serialization, which with a payload set needs Payload to be
 * Serializable too.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderCompleteResponse implements Serializable, Parcelable {

@SerializedName("payload")
@Expose
private Payload payload;
private final static long serialVersionUID = 2534906637271570843L;

public OrderCompleteResponse() {
}

/**
 * readValue uses Payload's class loader to rebuild the nested value; a null payload written by
 * writeToParcel comes back as null.
 */
protected OrderCompleteResponse(Parcel in) {
this.payload = ((Payload) in.readValue((Payload.class.getClassLoader())));
}

public static final Creator<OrderCompleteResponse> CREATOR = new Creator<OrderCompleteResponse>() {


@Override
public OrderCompleteResponse createFromParcel(Parcel in) {
return new OrderCompleteResponse(in);
}

@Override
public OrderCompleteResponse[] newArray(int size) {
return new OrderCompleteResponse[size];
}

};

public Payload getPayload() {
return payload;
}

public void setPayload(Payload payload) {
this.payload = payload;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(payload);
}

}
