/*
 * Reads display text and image URLs out of Tour models and converts a GuideSchedule into the
 * TourInfo type of the live audio SDK. Title, subtitle and description share one lookup: the first
 * localized info whose locale is "en" ignoring case, then the first value in it whose id matches
 * the wanted key, with an empty string when either is missing.
 */
package com.velraria.guidepost.utility;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.firebase.auth.FirebaseAuth;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.model.LocalizedInfo;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.model.Value;
import com.velraria.hbliveaudiosdk.TourInfo;

import java.util.List;

public class TourUtils {
    public static String getTourTitle(Tour tour) {
        List<LocalizedInfo> localizedInfo = Lists.newArrayList(Collections2.filter(tour.getLocalizedInfo(), localizedInfo_ -> {
            return localizedInfo_.getLocale().compareToIgnoreCase("en") == 0;
        }));
        if (localizedInfo == null || localizedInfo.size() < 1) return "";
        List<Value> val = Lists.newArrayList(Collections2.filter(localizedInfo.get(0).getValues(), value -> value.getId().compareToIgnoreCase("title") == 0));
        if (val == null || val.size() < 1) return "";
        return val.get(0).getValue();
    }

    /**
     * Same result as the ScheduleUtils variant: the first medium's URL behind the session's image
     * prefix, or null when there are no media.
     */
    public static String getTourImageUrl(final Application mApplication, Tour tour) {
        if (tour.getMedia() != null && tour.getMedia().size() >= 1) {
            return mApplication.getSessionManager().getImagePrefix() + tour.getMedia().get(0).getUrl();
        }
        return null;
    }

    /**
     * Differs from getTourTitle only in matching the value id "subtitle".
     */
    public static String getTourSubtitle(Tour tour) {
        List<LocalizedInfo> localizedInfo = Lists.newArrayList(Collections2.filter(tour.getLocalizedInfo(), localizedInfo_ -> {
            return localizedInfo_.getLocale().compareToIgnoreCase("en") == 0;
        }));
        if (localizedInfo == null || localizedInfo.size() < 1) return "";
        List<Value> val = Lists.newArrayList(Collections2.filter(localizedInfo.get(0).getValues(), value -> value.getId().compareToIgnoreCase("subtitle") == 0));
        if (val == null || val.size() < 1) return "";
        return val.get(0).getValue();
    }

    public static String getTourDescription(Tour tour) {
        List<LocalizedInfo> localizedInfo = Lists.newArrayList(Collections2.filter(tour.getLocalizedInfo(), localizedInfo_ -> {
            return localizedInfo_.getLocale().compareToIgnoreCase("en") == 0;
        }));
        if (localizedInfo == null || localizedInfo.size() < 1) return "";
        List<Value> val = Lists.newArrayList(Collections2.filter(localizedInfo.get(0).getValues(), value -> value.getId().compareToIgnoreCase("shortDescription") == 0));
        if (val == null || val.size() < 1) return "";
        return val.get(0).getValue();
    }

    /**
     * The schedule must carry a tour and a Firebase user must be signed in, as both are read
     * directly. The start second is formatted twice through DateUtils, once as a date and once as
     * date with 12-hour time; the event id becomes the TourInfo id, the guide name is the user's
     * display name, the images are the tour's stored Base64 list, and the address is set to an
     * empty string.
     */
    public static TourInfo convertGuideScheduleToTourInfo(GuideSchedule guideSchedule) {
        Tour tour = guideSchedule.getTour();
        TourInfo info = new TourInfo();
        info.setImages(tour.getBase64Media());
        info.setGuideName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        info.setBookingTypeId(tour.getBookingTypeId().toString());
        info.setDate(DateUtils.convertTimestampToString(guideSchedule.getStartDate().intValue(), "MM/dd/yyyy", false));
        info.setDateTime(DateUtils.convertTimestampToString(guideSchedule.getStartDate().intValue(), "MM/dd/yyyy hh:mm a", false));
        info.setId(guideSchedule.getEventId());
        info.setAddress("");
        info.setName(TourUtils.getTourTitle(tour));
        info.setDesc(TourUtils.getTourDescription(tour));
        return info;
    }
}
