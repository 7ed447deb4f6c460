/*
 * Carries the same firstName and lastName JSON fields, Gson mapping and parcel layout as Attendee,
 * but as its own type with its own serialVersionUID, so Java serialization treats the two classes
 * separately.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attendee_ implements Serializable, Parcelable {

@SerializedName("firstName")
@Expose
private String firstName;
@SerializedName("lastName")
@Expose
private Object lastName;
private final static long serialVersionUID = -2228621300578380561L;

public Attendee_() {
}

/**
 * Fields come back in the order writeToParcel writes them: firstName, then lastName.
 */
protected Attendee_(Parcel in) {
this.firstName = ((String) in.readValue((String.class.getClassLoader())));
this.lastName = ((Object) in.readValue((Object.class.getClassLoader())));
}

public static final Creator<Attendee_> CREATOR = new Creator<Attendee_>() {


@Override
public Attendee_ createFromParcel(Parcel in) {
return new Attendee_(in);
}

@Override
public Attendee_[] newArray(int size) {
return new Attendee_[size];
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

/**
 * Accepts any object, but writeToParcel later hands it to Parcel.writeValue, which throws at run
 * time if its type is not one a Parcel can hold.
 */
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
