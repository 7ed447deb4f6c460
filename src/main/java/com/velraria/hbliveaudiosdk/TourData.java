package com.velraria.hbliveaudiosdk;

/**
 * What a listener gets after the hand-shake: the tour, whether the guide is muted, and the image
 * shown. The server sets type to "data".
 */
public class TourData {
    private String type;
    private Boolean isMute;
    private TourInfo tourInfo;
    private SharedImage image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getIsMute() {
        return isMute;
    }

    public void setIsMute(Boolean isMute) {
        this.isMute = isMute;
    }

    public TourInfo getTourInfo() {
        return tourInfo;
    }

    public void setTourInfo(TourInfo tourInfo) {
        this.tourInfo = tourInfo;
    }

    public SharedImage getImage() {
        return image;
    }

    public void setImage(SharedImage image) {
        this.image = image;
    }
}
