/*
 * Describes a tour: per-locale text entries, media, base64 images, booking type, property id and a
 * scaled weight string, filled by Gson or from a parcel. getLocalizedInfo finds text by taking the
 * first locale block whose locale matches and then the first value in it whose id matches.
 * getAboutTour, getOverviewTour and getLocationTour are fixed lookups of English entries.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tour implements Serializable, Parcelable
{

    private final static long serialVersionUID = -5951795665565518148L;
    /**
     * The three lists start empty, so the parcel constructor's readList calls have lists to append
     * to. Callers get null only if a setter or Gson assigns another value.
     */
    @Expose
    @SerializedName("localizedInfo")
    private List<LocalizedInfo> localizedInfo = new ArrayList<LocalizedInfo>();
    @Expose
    @SerializedName("media")
    private List<Medium> media = new ArrayList<Medium>();
    @Expose
    @SerializedName("base64Media")
    private List<String> base64Media = new ArrayList<String>();
    @Expose
    @SerializedName("bookingTypeId")
    private Integer bookingTypeId;
    @Expose
    @SerializedName("propertyId")
    private String propertyId;
    @Expose
    @SerializedName("weightScaled")
    private String weightScaled;
    public final static Parcelable.Creator<Tour> CREATOR = new Creator<Tour>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Tour createFromParcel(Parcel in) {
            return new Tour(in);
        }

        public Tour[] newArray(int size) {
            return (new Tour[size]);
        }

    }
            ;

    public Tour() {
    }

    /**
     * Reads the three scalars and then the three lists, the order writeToParcel uses. Each list
     * element is rebuilt with the class loader of its element type.
     */
    protected Tour(Parcel in) {
        this.bookingTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.propertyId = ((String) in.readValue((String.class.getClassLoader())));
        this.weightScaled = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.localizedInfo, (LocalizedInfo.class.getClassLoader()));
        in.readList(this.media, (Medium.class.getClassLoader()));
        in.readList(this.base64Media, (String.class.getClassLoader()));
    }

    public Integer getBookingTypeId() {
        return bookingTypeId;
    }

    public void setBookingTypeId(Integer bookingTypeId) {
        this.bookingTypeId = bookingTypeId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getWeightScaled() {
        return weightScaled;
    }

    public void setWeightScaled(String weightScaled) {
        this.weightScaled = weightScaled;
    }

    public List<LocalizedInfo> getLocalizedInfo() {
        return localizedInfo;
    }

    public void setLocalizedInfo(List<LocalizedInfo> localizedInfo) {
        this.localizedInfo = localizedInfo;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bookingTypeId);
        dest.writeValue(propertyId);
        dest.writeValue(weightScaled);
        dest.writeList(localizedInfo);
        dest.writeList(media);
        dest.writeList(base64Media);
    }

    /**
     * Looks up the whatYouGet entry in the en locale and returns an empty string when either the
     * locale or the entry is absent.
     */
    public String getAboutTour() {
        return getLocalizedInfo("whatYouGet", "en");
    }

    public String getOverviewTour() {
        return getLocalizedInfo("description", "en");
    }

    public String getLocationTour() {
        return getLocalizedInfo("whereToMeet", "en");
    }

    public List<String> getBase64Media() {
        return base64Media;
    }

    public void setBase64Media(List<String> base64Media) {
        this.base64Media = base64Media;
    }

    /**
     * Both matches ignore case, so locale "EN" finds a block stored as "en". Only the first
     * matching locale block is searched, so if two blocks share a locale, values in the second are
     * never found. With blocks [fr, en], where en holds {description: "Walk"}, ("description",
     * "en") returns "Walk" and ("whereToMeet", "en") returns "". An empty string is also returned
     * when no block has the locale.
     */
    public String getLocalizedInfo(String infoId, String localeId) {
        // Lists.newArrayList copies the lazy filter view, so the predicate runs once per element
        // and the list size is the number of matches.
        List<LocalizedInfo> collection = Lists.newArrayList(Collections2.filter(this.getLocalizedInfo(), x -> x.getLocale().compareToIgnoreCase(localeId) == 0));
        if (collection != null && collection.size() >= 1) {
            List<Value> list = Lists.newArrayList(Collections2.filter(collection.get(0).getValues(), x -> x.getId().compareToIgnoreCase(infoId) == 0));
            if(list != null && list.size() >= 1){
                return list.get(0).getValue();
            }
        }
        return "";
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
