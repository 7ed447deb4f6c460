/*
 * Mutable holder for a broadcast tour, filled field by field through setters. getTourSnippet
 * copies four of the fields into a new JsonObject on each call. A later setter call therefore
 * shows up in the next snippet but not in one already built.
 */
package com.velraria.hbliveaudiosdk;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The tour a guide broadcasts. Listeners get all of it as JSON; the service announcement carries
 * only getTourSnippet().
 */
public class TourInfo {
    private String id;
    private String name;
    private String desc;
    private String address;
    private String guideName;
    private String bookingTypeId;
    private String date;
    /**
     * Kept apart from date; only date goes into the snippet.
     */
    private String dateTime;
    /**
     * Neither setImages nor getImages copies the list, so the caller and this object share one
     * list.
     */
    private List<String> images;

    /**
     * Short summary for the service's "tour" attribute. Attributes are limited to 255 bytes, so
     * the description and images are left out.
     */
    public JsonObject getTourSnippet() {
        // Builds a new object on each call; addProperty stores a JSON null for an unset field, so
        // with date unset the snippet carries "date": null next to id, name and guideName.
        JsonObject snippet = new JsonObject();
        snippet.addProperty("id", id);
        snippet.addProperty("name", name);
        snippet.addProperty("guideName", guideName);
        snippet.addProperty("date", date);
        return snippet;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getBookingTypeId() {
        return bookingTypeId;
    }

    public void setBookingTypeId(String bookingTypeId) {
        this.bookingTypeId = bookingTypeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
