/*
 * Tests scheduling helpers without the app: ScheduleUtils.filterTours on start times in epoch
 * seconds, and Tour.getLocalizedInfo lookups. at builds a schedule with only its start set. starts
 * maps results back to those numbers, so both the membership and the order of the filtered list
 * can be compared directly.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.utility.ScheduleUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ScheduleRulesTest {

  private static GuideSchedule at(long start) {
    return new Gson().fromJson("{startDate:" + start + "}", GuideSchedule.class);
  }

  private static List<Long> starts(List<GuideSchedule> schedules) {
    return schedules.stream().map(s -> (long) s.getStartDate()).collect(Collectors.toList());
  }

  @Test
  public void todayKeepsBothMidnightsAndAllIsSorted() {
    // today and next are the local midnights of today and tomorrow in seconds. The inputs sit
    // exactly on each edge and one second outside it.
    long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    long next = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    List<GuideSchedule> schedules = Arrays.asList(at(next + 1), at(next), at(today - 1), at(today));
    // With true, both midnights are kept, including tomorrow's, while one second either side is
    // dropped. With false, everything is kept, sorted ascending from the shuffled input.
    assertEquals(Arrays.asList(today, next), starts(ScheduleUtils.filterTours(schedules, true)));
    assertEquals(Arrays.asList(today - 1, today, next, next + 1),
        starts(ScheduleUtils.filterTours(schedules, false)));
  }

  @Test
  public void localizedInfoIgnoresCaseFirstMatchElseEmpty() {
    Tour tour = new Gson().fromJson("{localizedInfo:[{locale:'fr',values:[{id:'title',value:'Phare'}]},"
        + "{locale:'EN',values:[{id:'Title',value:'Lighthouse'},{id:'title',value:'Second'}]},"
        + "{locale:'en',values:[{id:'description',value:'Later block'}]}]}", Tour.class);
    // Locale and id both match regardless of case, and the first matching entry wins, so the EN
    // block's Title beats its later title, Second.
    assertEquals("Lighthouse", tour.getLocalizedInfo("TITLE", "en"));
    assertEquals("Phare", tour.getLocalizedInfo("title", "FR"));
    // Only the first block whose locale matches is searched, so description in the later en block
    // is not found. An empty string comes back, just as it does for a locale with no block.
    assertEquals("", tour.getLocalizedInfo("description", "en"));
    assertEquals("", tour.getLocalizedInfo("title", "de"));
  }
}
