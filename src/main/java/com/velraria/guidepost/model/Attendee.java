/*
 * Holds an attendee's first and last name as decoded by Gson from their JSON keys, and moves
 * between Android components as a Parcelable or by Java serialization. Gson builds it through the
 * no-argument constructor. The Parcel constructor rebuilds it from the two values that
 * writeToParcel writes.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attendee implements Serializable, Parcelable {

@SerializedName("firstName")
@Expose
private String firstName;
/**
 * Typed as Object, so Gson stores whatever JSON value it finds here (a string, a number as Double,
 * null), and callers of getLastName must cast it themselves.
 */
@SerializedName("lastName")
@Expose
private Object lastName;
private final static long serialVersionUID = 5816372209090641542L;

public Attendee() {
}

/**
 * Reads firstName then lastName; this order must match writeToParcel or each value lands in the
 * other field.
 */
protected Attendee(Parcel in) {
this.firstName = ((String) in.readValue((String.class.getClassLoader())));
this.lastName = ((Object) in.readValue((Object.class.getClassLoader())));
}

public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {


@Override
public Attendee createFromParcel(Parcel in) {
return new Attendee(in);
}

@Override
public Attendee[] newArray(int size) {
return new Attendee[size];
}

};

public String getFirstName() {
return firstName;
}

public void setFirstName(String firstName) {
this.firstName = firstName;
}

public Object getLastName() {
return lastName;
}

public void setLastName(Object lastName) {
this.lastName = lastName;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(firstName);
dest.writeValue(lastName);
}

}
