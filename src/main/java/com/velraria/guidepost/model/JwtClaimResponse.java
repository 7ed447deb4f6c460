/*
 * Wraps a ClaimValue under the JSON key "value" so Gson decodes the nested object, and lets the
 * whole response move as a Parcelable or by serialization.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JwtClaimResponse implements Serializable, Parcelable {

@SerializedName("value")
@Expose
private ClaimValue value;

private final static long serialVersionUID = 6334956536447579709L;

public JwtClaimResponse() {
}

/**
 * ClaimValue is Parcelable, so readValue uses its class loader to find ClaimValue.CREATOR and
 * rebuild the nested object; a null value written by writeToParcel comes back as null.
 */
protected JwtClaimResponse(Parcel in) {
this.value = ((ClaimValue) in.readValue((ClaimValue.class.getClassLoader())));
}

public static final Creator<JwtClaimResponse> CREATOR = new Creator<JwtClaimResponse>() {


@Override
public JwtClaimResponse createFromParcel(Parcel in) {
return new JwtClaimResponse(in);
}

@Override
public JwtClaimResponse[] newArray(int size) {
return new JwtClaimResponse[size];
}

};

public ClaimValue getValue() {
return value;
}

public void setValue(ClaimValue value) {
this.value = value;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(value);
}

}
