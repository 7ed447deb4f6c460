package com.velraria.guidepost.model;

/**
 * Contract for a selectable item that has a title, a selected state that can be changed, and an
 * availability flag.
 */
public interface Generic<T> {
    String title();
    boolean isSelected();
    void setSelected(boolean val);
    boolean isAvailable();
}
