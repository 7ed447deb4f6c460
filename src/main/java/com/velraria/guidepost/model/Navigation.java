/*
 * Holds one navigation entry, an int icon, its text and a checked flag, set together by the
 * three-argument constructor or one at a time through setters. Unlike the JSON models here, it is
 * neither Parcelable nor Serializable.
 */
package com.velraria.guidepost.model;

public class Navigation {

    private int icon;
    private String navText;
    private boolean isCheck;

    public Navigation() {
    }

    public Navigation(int icon, String navText, boolean isCheck) {
        this.icon = icon;
        this.navText = navText;
        this.isCheck = isCheck;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getNavText() {
        return navText;
    }

    public void setNavText(String navText) {
        this.navText = navText;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
