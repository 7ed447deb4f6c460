/*
 * Holds three JSON fields, isCustomer, deviceId and defaultUid, that JwtClaimResponse nests under
 * its "value" key, and moves between Android components as a Parcelable or by serialization. The
 * parcel carries the three fields in declaration order.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClaimValue implements Serializable, Parcelable {

/**
 * Boxed Boolean, so a missing or null key leaves it null rather than false; callers that unbox it
 * need a null check.
 */
@SerializedName("isCustomer")
@Expose
private Boolean isCustomer;
@SerializedName("deviceId")
@Expose
private String deviceId;
@SerializedName("defaultUid")
@Expose
private String defaultUid;
private final static long serialVersionUID = 6334956536447579709L;

public ClaimValue() {
}

/**
 * Reads isCustomer, deviceId and defaultUid in the order writeToParcel writes them; writeValue
 * stores a null marker, so a null field comes back as null.
 */
protected ClaimValue(Parcel in) {
this.isCustomer = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
this.deviceId = ((String) in.readValue((String.class.getClassLoader())));
this.defaultUid = ((String) in.readValue((String.class.getClassLoader())));
}

public static final Creator<ClaimValue> CREATOR = new Creator<ClaimValue>() {


@Override
public ClaimValue createFromParcel(Parcel in) {
return new ClaimValue(in);
}

@Override
public ClaimValue[] newArray(int size) {
return new ClaimValue[size];
}

};

public Boolean getIsCustomer() {
return isCustomer;
}

public void setIsCustomer(Boolean isCustomer) {
this.isCustomer = isCustomer;
}

public String getDeviceId() {
return deviceId;
}

public void setDeviceId(String deviceId) {
this.deviceId = deviceId;
}

public String getDefaultUid() {
return defaultUid;
}

public void setDefaultUid(String defaultUid) {
this.defaultUid = defaultUid;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(isCustomer);
dest.writeValue(deviceId);
dest.writeValue(defaultUid);
}

}
