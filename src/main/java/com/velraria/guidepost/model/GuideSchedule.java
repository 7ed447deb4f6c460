/*
 * Holds one schedule entry as decoded by Gson: event ids, name, status and types, start, end and
 * boarding times, capacities, a list of guide strings, a nested Tour and a deleted flag. As a
 * Parcelable, writeToParcel writes every field and the Parcel constructor reads them back in one
 * fixed order. Java serialization of an instance with a tour set also needs Tour to be
 * Serializable.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuideSchedule implements Serializable, Parcelable {

/**
 * Times and capacities are boxed Integers, so a missing key leaves null and unboxing without a
 * check throws NullPointerException. A JSON number above 2,147,483,647 does not fit, and Gson
 * fails the parse.
 */
@SerializedName("boardingTime")
@Expose
private Integer boardingTime;
@SerializedName("bookingTypeId")
@Expose
private Integer bookingTypeId;
@SerializedName("cruiseType")
@Expose
private String cruiseType;
@SerializedName("endDate")
@Expose
private Integer endDate;
@SerializedName("eventId")
@Expose
private String eventId;
@SerializedName("eventName")
@Expose
private String eventName;
@SerializedName("eventStatus")
@Expose
private String eventStatus;
@SerializedName("guideCapacities")
@Expose
private Integer guideCapacities;
/**
 * Starts as an empty list. Gson builds the object through the no-argument constructor, so when the
 * key is absent this empty list is kept. The Parcel constructor also relies on it to append into.
 */
@SerializedName("guides")
@Expose
private List<String> guides = new ArrayList<String>();
@SerializedName("propertyId")
@Expose
private String propertyId;
@SerializedName("salesforceEventType")
@Expose
private String salesforceEventType;
@SerializedName("startDate")
@Expose
private Integer startDate;
@SerializedName("totalCapacity")
@Expose
private Integer totalCapacity;
@SerializedName("tourEventId")
@Expose
private String tourEventId;
@SerializedName("type")
@Expose
private String type;
@SerializedName("tour")
@Expose
private Tour tour;
/**
 * Boxed Boolean: null when the JSON omits the key, which is distinct from an explicit false.
 */
@SerializedName("deleted")
@Expose
private Boolean deleted;
private final static long serialVersionUID = -4052696540600418083L;

public GuideSchedule() {
}

/**
 * The reads mirror writeToParcel step by step; adding, removing or reordering a field on one side
 * only shifts every later value into the wrong field, and the casts then throw ClassCastException.
 */
protected GuideSchedule(Parcel in) {
this.boardingTime = ((Integer) in.readValue((Integer.class.getClassLoader())));
this.bookingTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
this.cruiseType = ((String) in.readValue((String.class.getClassLoader())));
this.endDate = ((Integer) in.readValue((Integer.class.getClassLoader())));
this.eventId = ((String) in.readValue((String.class.getClassLoader())));
this.eventName = ((String) in.readValue((String.class.getClassLoader())));
this.eventStatus = ((String) in.readValue((String.class.getClassLoader())));
this.guideCapacities = ((Integer) in.readValue((Integer.class.getClassLoader())));
// readList appends the parcelled strings to the list made by the field initializer, which is
// already in place before this constructor body runs.
in.readList(this.guides, (String.class.getClassLoader()));
this.propertyId = ((String) in.readValue((String.class.getClassLoader())));
this.salesforceEventType = ((String) in.readValue((String.class.getClassLoader())));
this.startDate = ((Integer) in.readValue((Integer.class.getClassLoader())));
this.totalCapacity = ((Integer) in.readValue((Integer.class.getClassLoader())));
this.tourEventId = ((String) in.readValue((String.class.getClassLoader())));
this.type = ((String) in.readValue((String.class.getClassLoader())));
// Tour travels through writeValue and readValue, so it must be a type a Parcel can hold, such as a
// Parcelable, and its class loader lets readValue find how to rebuild it.
this.tour = ((Tour) in.readValue((Tour.class.getClassLoader())));
this.deleted = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
}

public static final Creator<GuideSchedule> CREATOR = new Creator<GuideSchedule>() {


@Override
public GuideSchedule createFromParcel(Parcel in) {
return new GuideSchedule(in);
}

@Override
public GuideSchedule[] newArray(int size) {
return new GuideSchedule[size];
}

};

public Integer getBoardingTime() {
return boardingTime;
}

public void setBoardingTime(Integer boardingTime) {
this.boardingTime = boardingTime;
}

public Integer getBookingTypeId() {
return bookingTypeId;
}

public void setBookingTypeId(Integer bookingTypeId) {
this.bookingTypeId = bookingTypeId;
}

public String getCruiseType() {
return cruiseType;
}

public void setCruiseType(String cruiseType) {
this.cruiseType = cruiseType;
}

public Integer getEndDate() {
return endDate;
}

public void setEndDate(Integer endDate) {
this.endDate = endDate;
}

public String getEventId() {
return eventId;
}

public void setEventId(String eventId) {
this.eventId = eventId;
}

public String getEventName() {
return eventName;
}

public void setEventName(String eventName) {
this.eventName = eventName;
}

public String getEventStatus() {
return eventStatus;
}

public void setEventStatus(String eventStatus) {
this.eventStatus = eventStatus;
}

public Integer getGuideCapacities() {
return guideCapacities;
}

public void setGuideCapacities(Integer guideCapacities) {
this.guideCapacities = guideCapacities;
}

public List<String> getGuides() {
return guides;
}

public void setGuides(List<String> guides) {
this.guides = guides;
}

public String getPropertyId() {
return propertyId;
}

public void setPropertyId(String propertyId) {
this.propertyId = propertyId;
}

public String getSalesforceEventType() {
return salesforceEventType;
}

public void setSalesforceEventType(String salesforceEventType) {
this.salesforceEventType = salesforceEventType;
}

public Integer getStartDate() {
return startDate;
}

public void setStartDate(Integer startDate) {
this.startDate = startDate;
}

public Integer getTotalCapacity() {
return totalCapacity;
}

public void setTotalCapacity(Integer totalCapacity) {
this.totalCapacity = totalCapacity;
}

public String getTourEventId() {
return tourEventId;
}

public void setTourEventId(String tourEventId) {
this.tourEventId = tourEventId;
}

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

public Tour getTour() {
return tour;
}

public void setTour(Tour tour) {
this.tour = tour;
}

public Boolean getDeleted() {
return deleted;
}

public void setDeleted(Boolean deleted) {
this.deleted = deleted;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeValue(boardingTime);
dest.writeValue(bookingTypeId);
dest.writeValue(cruiseType);
dest.writeValue(endDate);
dest.writeValue(eventId);
dest.writeValue(eventName);
dest.writeValue(eventStatus);
dest.writeValue(guideCapacities);
// writeList writes the size and then each element through writeValue; a null guides list is
// written as a size of -1.
dest.writeList(guides);
dest.writeValue(propertyId);
dest.writeValue(salesforceEventType);
dest.writeValue(startDate);
dest.writeValue(totalCapacity);
dest.writeValue(tourEventId);
dest.writeValue(type);
dest.writeValue(tour);
dest.writeValue(deleted);
}

}
