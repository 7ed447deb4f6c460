/*
 * Describes which web view to open, either by two Boolean flags for profile and guide portal or by
 * a WebviewPath value. Gson, the parcel constructor or one of the other constructors fills it.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebviewModel implements Serializable, Parcelable {

    private final static long serialVersionUID = 5519197839465239801L;
    @Expose
    @SerializedName("isProfile")
    private Boolean isProfile;
    @Expose
    @SerializedName("isGuidePortal")
    private Boolean isGuidePortal;

    @Expose
    @SerializedName("feature")
    private WebviewPath feature;
    public final static Parcelable.Creator<WebviewModel> CREATOR = new Creator<WebviewModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public WebviewModel createFromParcel(Parcel in) {
            return new WebviewModel(in);
        }

        public WebviewModel[] newArray(int size) {
            return (new WebviewModel[size]);
        }

    }
            ;

    /**
     * Reads the two flags and then the enum, the order writeToParcel uses. The enum goes through
     * writeValue's Serializable path, because every Java enum is Serializable. Flags that were
     * never set come back as null.
     */
    protected WebviewModel(Parcel in) {
        this.isProfile = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isGuidePortal = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.feature = ((WebviewPath) in.readValue((WebviewPath.class.getClassLoader())));
    }

    public WebviewModel() {
    }

    /**
     * Leaves feature null, and the WebviewPath constructor leaves both flags null, so callers must
     * check whichever form they expect.
     */
    public WebviewModel(Boolean isProfile, Boolean isGuidePortal) {
        super();
        this.isProfile = isProfile;
        this.isGuidePortal = isGuidePortal;
    }

    public WebviewModel(WebviewPath path) {
        this.feature = path;
    }

    public Boolean getIsProfile() {
        return isProfile;
    }


    public WebviewPath getFeature() {
        return feature;
    }

    public void setFeature(WebviewPath feature) {
        this.feature = feature;
    }



    public void setIsProfile(Boolean isProfile) {
        this.isProfile = isProfile;
    }

    public Boolean getIsGuidePortal() {
        return isGuidePortal;
    }

    public void setIsGuidePortal(Boolean isGuidePortal) {
        this.isGuidePortal = isGuidePortal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isProfile);
        dest.writeValue(isGuidePortal);
        dest.writeValue(feature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getId returns the number given to each constant. That number is separate from ordinal(),
     * though the two are equal in the present declaration order.
     */
    public  enum WebviewPath {
        PROFILE(0), GUIDE_PORTAL(1), GUIDE_ADMIN(2);

         private Integer id;

         WebviewPath(Integer id) {
            this.id = id;
         }

        public Integer getId() {
            return id;
        }
    }
}
