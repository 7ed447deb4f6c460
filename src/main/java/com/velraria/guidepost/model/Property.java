/*
 * Gson-mapped property holding an id and a name, passable as a Parcelable or a Serializable. It is
 * parcelled as propertyId, then name, and read back in the same order; serialVersionUID is fixed
 * for the Serializable form.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A property the user may work at. DashboardActivity fills it from GetPropertiesQuery.Property
 * by a Gson round trip, so the JSON names are the query's field names.
 */
public class Property implements Serializable, Parcelable
{

    private final static long serialVersionUID = 915533473134040693L;
    @Expose
    @SerializedName("propertyId")
    private String propertyId;
    @Expose
    @SerializedName("name")
    private String name;
    public final static Parcelable.Creator<Property> CREATOR = new Creator<Property>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Property createFromParcel(Parcel in) {
            return new Property(in);
        }

        public Property[] newArray(int size) {
            return (new Property[size]);
        }

    }
            ;

    protected Property(Parcel in) {
        // Reads must follow the write order in writeToParcel; both fields are strings, so swapping
        // the lines would silently swap id and name.
        this.propertyId = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Property() {
    }

    /**
     * Null when the JSON had no propertyId, since nothing here sets a default.
     */
    public String getPropertyId() {
        return propertyId;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(propertyId);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
