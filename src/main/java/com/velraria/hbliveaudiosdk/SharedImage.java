package com.velraria.hbliveaudiosdk;

/**
 * An image the guide shares with the listeners, as a base64 string. The "type" field makes the
 * listener SDK dispatch the message as an image.
 */
public class SharedImage {
    private String type = "image";
    private String image;

    public SharedImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
