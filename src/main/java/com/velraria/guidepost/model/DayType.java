/*
 * Names the parts of the day, giving each a greeting and a shade of one base color.
 */
package com.velraria.guidepost.model;

import com.velraria.guidepost.utility.AppUtils;

public enum DayType {
    MORNING("Morning"), NOON("Afternoon"), AFTERNOON("Afternoon"), EVENING("Evening"), NIGHT("Night");

    private String title;

    /**
     * NOON and AFTERNOON share a title, so both give "Good Afternoon,".
     */
    public String getTitle() {
        return "Good "+title+",";
    }

    DayType(String title) {
        this.title = title;
    }

    public int getColor(){
        // Darkens the base color by 0 for MORNING and NOON, 30 for AFTERNOON, 50 for EVENING and
        // 60 for NIGHT.
        return AppUtils.darkenColor(AppUtils.getColor("#56b69d"), this == AFTERNOON ? 30 : this== EVENING ? 50 : this == NIGHT ? 60 : 0) ;
    }
}
