/*
 * Checks DateUtils: the day type for each hour boundary, day, second and minute differences that
 * truncate toward zero, and countdown text. Day types are tested by moving the JVM's default time
 * zone so that the current instant reads a chosen local hour. The @After method restores the zone
 * because the default is global to the JVM.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;

import com.velraria.guidepost.model.DayType;
import com.velraria.guidepost.utility.DateUtils;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class DateUtilsTest {

  /**
   * Captured when the instance is created, before any test changes the default.
   */
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  /** The day type when the device clock reads hour:30 (moved by the device's time zone). */
  private static DayType at(int hour) {
    // The current minute of the UTC day, 0 to 1439.
    int utcMinute = (int) (System.currentTimeMillis() / 60_000 % 1440);
    // The offset that makes the local clock read hour:30, which sits half an hour from each hour
    // boundary. For example, with UTC at 10:00 (600) and hour 5, 330 - 600 = -270, and floorMod
    // gives 1170.
    int offset = Math.floorMod(hour * 60 + 30 - utcMinute, 1440);
    // Offsets over 720 minutes are wrapped to negative ones, so 1170 becomes -270 (UTC-4:30);
    // every zone stays within half a day of UTC.
    TimeZone.setDefault(new SimpleTimeZone((offset > 720 ? offset - 1440 : offset) * 60_000, "test"));
    return DateUtils.getCurrentDayType();
  }

  @Test
  public void dayTypeByHour() {
    assertEquals(DayType.NIGHT, at(5));
    assertEquals(DayType.MORNING, at(6));
    assertEquals(DayType.MORNING, at(11));
    assertEquals(DayType.AFTERNOON, at(12));
    assertEquals(DayType.AFTERNOON, at(16));
    assertEquals(DayType.EVENING, at(17));
    assertEquals(DayType.EVENING, at(21));
    assertEquals(DayType.NIGHT, at(22));
  }

  @Test
  public void dayDifferencesTruncateTowardZero() {
    int now = (int) (System.currentTimeMillis() / 1000);
    // 164_160 s is 1.9 days, which truncates to 1; 129_600 s (1.5 days ahead) gives -1.
    assertEquals(1, DateUtils.getNumberOfDaysFrom(now - 164_160)); // 1.9 days ago
    assertEquals(-1, DateUtils.getNumberOfDaysFrom(now + 129_600)); // in 1.5 days
    Date from = new Date(0);
    // 47 hours is just under two days, so the result is 1, and -1 with the dates swapped.
    assertEquals(1, DateUtils.getDifferenceBetweenTwoDates(from, new Date(47 * 3_600_000L)));
    assertEquals(-1, DateUtils.getDifferenceBetweenTwoDates(new Date(47 * 3_600_000L), from));
    // 09:15:00 to 10:00:30 is 45 min 30 s = 2730 s, and 45 whole minutes; -90 s is -1.5 minutes,
    // which truncates to -1.
    assertEquals(2730, DateUtils.getDifferenceInSeconds("09:15:00", "10:00:30"));
    assertEquals(-90, DateUtils.getDifferenceInSeconds("10:01:30", "10:00:00"));
    assertEquals(45, DateUtils.getDifferenceInMinutes("09:15:00", "10:00:30"));
    assertEquals(-1, DateUtils.getDifferenceInMinutes("10:01:30", "10:00:00"));
  }

  @Test
  public void countdownText() {
    assertEquals("00:00:00", DateUtils.convertSecondsToCountdownString(0));
    assertEquals("01:02:05", DateUtils.convertSecondsToCountdownString(3725));
    // 90_000 s is 25 hours, so the hours do not wrap at 24.
    assertEquals("25:00:00", DateUtils.convertSecondsToCountdownString(90_000));
  }
}
