/*
 * Holds a referral record from JSON, a click timestamp with a ref code and ref name, and moves
 * between Android components as a Parcelable or by serialization. Gson fills it through the
 * no-argument constructor, and parcels carry the three fields in declaration order.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeReferral implements Serializable, Parcelable {

/**
 * The JSON key itself begins with a plus sign, so the name must stay exactly "+click_timestamp";
 * being a primitive int, the field stays 0 when the key is missing.
 */
@SerializedName("+click_timestamp")
@Expose
private int clickTimestamp;
@SerializedName("hbRefCode")
@Expose
private String hbRefCode;
@SerializedName("hbRefName")
@Expose
private String hbRefName;
private final static long serialVersionUID = 628545806428910850L;

public EmployeeReferral() {
}

/**
 * writeValue boxed the int as an Integer and the cast unboxes it; the three reads follow the order
 * writeToParcel uses.
 */
protected EmployeeReferral(Parcel in) {
this.clickTimestamp = ((int) in.readValue((int.class.getClassLoader())));
this.hbRefCode = ((String) in.readValue((String.class.getClassLoader())));
this.hbRefName = ((String) in.readValue((String.class.getClassLoader())));
}

public static final Creator<EmployeeReferral> CREATOR = new Creator<EmployeeReferral>() {


@Override
public EmployeeReferral createFromParcel(Parcel in) {
return new EmployeeReferral(in);
}

@Override
public EmployeeReferral[] newArray(int size) {
return new EmployeeReferral[size];
}

};

public int getClickTimestamp() {
return clickTimestamp;
}

public void setClickTimestamp(int clickTimestamp) {
this.clickTimestamp = clickTimestamp;
}

public String getHbRefCode() {
return hbRefCode;
}

public void setHbRefCode(String hbRefCode) {
this.hbRefCode = hbRefCode;
}

public String getHbRefName() {
return hbRefName;
}

public void setHbRefName(String hbRefName) {
this.hbRefName = hbRefName;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(clickTimestamp);
dest.writeValue(hbRefCode);
dest.writeValue(hbRefName);
}

}
