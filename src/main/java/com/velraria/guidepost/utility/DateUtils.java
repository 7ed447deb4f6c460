/*
 * Converts between epoch seconds, epoch milliseconds, Date objects and formatted strings. It also
 * computes day counts, time differences, countdown text and time-of-day buckets. Methods whose
 * name or argument says seconds multiply by 1000 before handing off to Calendar; the Ms variants
 * pass milliseconds straight through. Formatting goes through getDateString, which uses the
 * device's default zone unless the New York flag is set. The weekend checks always read the day in
 * New York time.
 */
package com.velraria.guidepost.utility;

import com.velraria.guidepost.model.DayType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {


    public static int getNumberOfDaysFrom(int seconds) {
        long currentTimestamp = System.currentTimeMillis() / 1000;
        long diffInSeconds = currentTimestamp - seconds;
        // Integer division truncates toward zero, so a timestamp 90000 seconds ago gives 1. A
        // timestamp in the future gives 0 or a negative count.
        return (int) (diffInSeconds / (24*3600));
    }

    /**
     * Takes milliseconds and returns local midnight of that day in the device's default zone.
     */
    private Calendar toCalendar(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static DayType getCurrentDayType() {
        Calendar rightNow = Calendar.getInstance();
        int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
        // Hours 6 to 11 are morning, 12 to 16 afternoon, 17 to 21 evening, and 22 through 5 night,
        // all by the device's local clock.
        if (currentHour >= 6 && currentHour < 12) {
            return DayType.MORNING;
        } else if (currentHour >= 12 && currentHour < 17) {
            return DayType.AFTERNOON;
        } else if (currentHour >= 17 && currentHour < 22) {
            return DayType.EVENING;
        } else {
            return DayType.NIGHT;
        }
    }

    public static long convertDateToSeconds(Date date){
        return date.getTime() / 1000;
    }

    public static String convertTimestampToString(long timestamp, String dateFormat, boolean isNewYorkTimeZone) {
        Calendar cal = Calendar.getInstance();
        // Seconds are scaled to milliseconds here, so passing milliseconds would land far in the
        // future.
        long milliSeconds= timestamp * 1000;
        cal.setTimeInMillis(milliSeconds);
        return getDateString(cal.getTime(), dateFormat, isNewYorkTimeZone);
    }

    public static String convertTimestampMsToString(long timestamp, String dateFormat, boolean isNewYorkTimeZone) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return getDateString(cal.getTime(), dateFormat, isNewYorkTimeZone);
    }

    public static Date getDateFromTimestamp(long timestamp) {
        Calendar cal = Calendar.getInstance();
        long milliSeconds= timestamp * 1000;
        cal.setTimeInMillis(milliSeconds);
        return cal.getTime();
    }

    public static Date getDateFromTimestampMs(long timestampMs) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampMs);
        return cal.getTime();
    }

    public static String getTodayDateString(String dateFormat) {
       // Always formats in New York time, whatever the device zone is.
       return getDateString(new Date(), dateFormat, true);
    }

    public static String getDateString(Date date, String dateFormat, boolean isNewYorkTimeZone){
        DateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        if (isNewYorkTimeZone) {
            dateFormatter.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        }
        String formattedDay = dateFormatter.format(date);
        return formattedDay;
    }

    public static boolean isWeekend(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Setting the zone after the time keeps the same instant but reads the day of week in New
        // York. Friday 23:00 in New York therefore counts as a weekday, even where it is already
        // Saturday.
        c.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        return (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
    }

    public static boolean isWeekend(String dateString, String dateFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // The string is parsed in the device's default zone and only then read in New York
            // time. Any parse failure or null input returns false.
            Date date = format.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            return (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        } catch (Exception ex) {
            return false;
        }
    }




    public static String getDateString(String dateString, String existingFormat, String newFormat, boolean isNewYorkTimeZone) {
        Date date = getDate(dateString, existingFormat);
        // An unparseable string gives "" rather than an exception.
        if (date == null) return "";
        return getDateString(date, newFormat, isNewYorkTimeZone);
    }


    public static Date getDate(String dateString, String dateFormat) {
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // A bad pattern and an unparseable string are both caught and return null.
            return sdf.parse(dateString);
        } catch (Exception ex){

        }
        return null;
    }

    public static Date addDayToDate(Date date, int numDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month and year ends, and a negative count goes back in time.
        calendar.add(Calendar.DAY_OF_YEAR, numDays);
        return calendar.getTime();
    }

    public static Date addSecondsToDate(Date date, int numSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, numSeconds);
        return calendar.getTime();
    }

    public static boolean isToday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime());
    }

    public static int getDifferenceInSeconds(String time1, String time2) {
        String[] t1 = time1.split(":");
        String[] t2 = time2.split(":");
        // Each string must have three colon-separated numeric parts, otherwise an exception is
        // thrown. For example, "09:15:00" to "10:00:30" gives 36030 − 33300 = 2730. There is no
        // wrap past midnight, so a later first time gives a negative result.
        int time1InSeconds = Integer.parseInt(t1[0]) * 60 * 60 + Integer.parseInt(t1[1])*60 + Integer.parseInt(t1[2]);
        int time2InSeconds = Integer.parseInt(t2[0]) * 60  * 60 + Integer.parseInt(t2[1]) * 60 + Integer.parseInt(t2[2]);

        return time2InSeconds-time1InSeconds;
    }

    public static int getDifferenceInMinutes(String time1, String time2) {
        int diffInSeconds = getDifferenceInSeconds(time1, time2);
        // The cast truncates toward zero: 2730 seconds gives 45, and -90 gives -1.
        return (int)(diffInSeconds / 60.0);
    }

    public static long getDifferenceBetweenTwoDates(Date fromDate, Date toDate) {
        long diffInMS = toDate.getTime() - fromDate.getTime();
        // convert truncates, so 47 hours count as 1 day. The result is negative when toDate is
        // earlier than fromDate.
        return TimeUnit.DAYS.convert(diffInMS, TimeUnit.MILLISECONDS);
    }

    public static long getDifferenceBetweentwoDates(Date fromDate, Date toDate, TimeUnit timeUnit) {
        long diffInMS = toDate.getTime() - fromDate.getTime();
        return timeUnit.convert(diffInMS, TimeUnit.MILLISECONDS);
    }

    public static String convertSecondsToCountdownString(long secs) {
        // Hours are not capped at 24: 3725 gives "01:02:05" and 360000 gives "100:00:00".
        long h = secs/3600;
        long m = (secs/60) % 60;
        long s = secs % 60;
        return (  String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
    }

    public static int compareDate(Date date1, Date date2) {
        return date1.compareTo(date2);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares calendar dates in the device's default zone and ignores the time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date1Str = sdf.format(date1);
        String date2Str = sdf.format(date2);
        return date1Str.equalsIgnoreCase(date2Str);
    }



}
