/*
 * Gson-mapped id/value text pair that can also be passed as a Parcelable or a Serializable. It is
 * parcelled as id, then value, and read back in the same order.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One localized text entry of a tour, looked up by id ("title", "description" ...).
 */
public class Value implements Serializable, Parcelable
{

    private final static long serialVersionUID = 5166499419593367711L;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("value")
    private String value;
    /**
     * Parcel uses CREATOR to rebuild Value objects, and newArray to make typed arrays of them.
     */
    public final static Parcelable.Creator<Value> CREATOR = new Creator<Value>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        public Value[] newArray(int size) {
            return (new Value[size]);
        }

    }
            ;

    /**
     * Reads must follow the write order in writeToParcel; both fields are strings, so a mismatch
     * would silently swap them.
     */
    protected Value(Parcel in) {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.value = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Value() {
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
