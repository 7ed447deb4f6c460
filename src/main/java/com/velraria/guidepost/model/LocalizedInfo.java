/*
 * Holds a locale string and its list of Value entries decoded by Gson, and carries them between
 * Android components as a Parcelable or by serialization. The parcel holds the locale first and
 * then the list.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalizedInfo implements Serializable, Parcelable {

@SerializedName("locale")
@Expose
private String locale;
@SerializedName("values")
@Expose
private List<Value> values = new ArrayList<Value>();
private final static long serialVersionUID = -913817034445132923L;

public LocalizedInfo() {
}

protected LocalizedInfo(Parcel in) {
this.locale = ((String) in.readValue((String.class.getClassLoader())));
// The field initializer has already created the empty list that getValues returns, so readList
// appends the parcelled entries into it; Value's class loader lets each entry be rebuilt.
in.readList(getValues(), (Value.class.getClassLoader()));
}

public static final Creator<LocalizedInfo> CREATOR = new Creator<LocalizedInfo>() {


@Override
public LocalizedInfo createFromParcel(Parcel in) {
return new LocalizedInfo(in);
}

@Override
public LocalizedInfo[] newArray(int size) {
return new LocalizedInfo[size];
}

};

public String getLocale() {
return locale;
}

public void setLocale(String locale) {
this.locale = locale;
}

public List<Value> getValues() {
return values;
}

public void setValues(List<Value> values) {
this.values = values;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(locale);
dest.writeList(values);
}

}
