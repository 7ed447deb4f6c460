/*
 * Runs SchedulesActivity against the configured server and checks what its two ViewPager tabs
 * show: Today on page 0 and All on page 1. tab reaches into a tab's ScheduleFragment view. titles
 * reads the tvTitle text of every row the RecyclerView currently has as a child. The tests cover a
 * fresh fetch that is shown and cached, a refused session that falls back on the cache, the empty
 * state without a session or without a picked property, and a row rebind that must clear an
 * earlier image. ScheduleUtils' cache is seeded or read directly to tie what is shown to what is
 * stored.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velraria.guidepost.activity.SchedulesActivity;
import com.velraria.guidepost.adapter.TabAdapter;
import com.velraria.guidepost.fragment.ScheduleFragment;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.model.UserSessionModel;
import com.velraria.guidepost.utility.ScheduleUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.disposables.CompositeDisposable;

public class SchedulesTest extends AppTestBase {

  /** A view of a tab's ScheduleFragment (page 0 "Today", 1 "All"). */
  private static <T extends View> T tab(SchedulesActivity a, int page, int id) {
    androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewPager);
    // The fragment comes from the pager's TabAdapter for that page, and the view is looked up
    // under that fragment's root view.
    return ((TabAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
  }

  /** The rows' tour titles of a tab. */
  private static List<String> titles(SchedulesActivity a, int page) {
    RecyclerView rv = tab(a, page, R.id.rvRecentAlerts);
    List<String> titles = new ArrayList<>();
    // Only rows attached as children are read, so the list reflects the laid-out rows rather than
    // the adapter's whole data set.
    for (int i = 0; i < rv.getChildCount(); i++) {
      titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
    }
    return titles;
  }

  @Test
  public void guideSchedulesFromServerAreShownAndCached() {
    signIn("mara.quill@ferry-line.example");
    // The property id is set before the activity starts, so the schedule load has a property to
    // work with.
    app().getSessionManager().setProppertyId("101");
    SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
    // All showing two rows is taken as the sign that the load has finished.
    waitFor(() -> ((RecyclerView) tab(activity, 1, R.id.rvRecentAlerts)).getChildCount() == 2);
    // Today lists only the first tour, so the second tour's schedule falls outside today.
    assertEquals(Arrays.asList("Harbor Lights Cruise"), titles(activity, 0));
    assertEquals(Arrays.asList("Harbor Lights Cruise", "Seal Point Walk"), titles(activity, 1));
    assertEquals(View.GONE, tab(activity, 1, R.id.llEmpty).getVisibility());
    // The cache holds the fetched schedules in the same order as the All tab.
    assertEquals(Arrays.asList("te-1", "te-2"), ScheduleUtils.getCachedTours(app()).stream()
        .map(GuideSchedule::getTourEventId).collect(Collectors.toList()));
    // The signed-in user's ID token must not appear in any captured log message.
    String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
    assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(token)));
  }

  @Test
  public void aRefusedSessionShowsAndKeepsTheCachedSchedulesAndItsTourQueryAnswersNull() {
    // This session is refused, so the screen has to fall back on the cache seeded just below.
    signIn("nobody@ferry-line.example");
    app().getSessionManager().setProppertyId("101");
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(new Gson().fromJson("{tourEventId:'te-9',"
        + "bookingTypeId:502,startDate:0,tour:{bookingTypeId:502}}", GuideSchedule.class)));
    SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
    waitFor(() -> ((RecyclerView) tab(activity, 1, R.id.rvRecentAlerts)).getChildCount() == 1);
    // The refused load leaves the seeded cache in place instead of clearing or replacing it.
    assertEquals("te-9", ScheduleUtils.getCachedTours(app()).get(0).getTourEventId());

    AtomicReference<UserSessionModel> session = new AtomicReference<>();
    app().getSessionManager().getUserSession(session::set);
    waitFor(() -> session.get() != null);
    // The reference starts non-null, so waiting for null proves that the callback ran and handed
    // over null for booking type 501 under the refused session.
    AtomicReference<List<Tour>> tours = new AtomicReference<>(new ArrayList<>());
    ScheduleUtils.fetchTours(Collections.singleton(501), session.get(), app(), new CompositeDisposable(), tours::set);
    waitFor(() -> tours.get() == null);
  }

  @Test
  public void withoutSessionAnEmptyCacheShowsEmptyViewAndACachedListItsRows() {
    // There is no signIn here, so the screen starts with no session and an empty cache.
    SchedulesActivity empty = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
    waitFor(() -> tab(empty, 0, R.id.llEmpty).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, tab(empty, 1, R.id.llEmpty).getVisibility());

    // The start is the current time in seconds, and the localized title gives the row its text.
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(new Gson().fromJson("{tourEventId:'te-9',"
        + "bookingTypeId:502,startDate:" + System.currentTimeMillis() / 1000 + ",tour:{bookingTypeId:502,"
        + "localizedInfo:[{locale:'en',values:[{id:'title',value:'Seal Point Walk'}]}]}}", GuideSchedule.class)));
    SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
    waitFor(() -> ((RecyclerView) tab(activity, 1, R.id.rvRecentAlerts)).getChildCount() == 1);
    assertEquals(View.GONE, tab(activity, 1, R.id.llEmpty).getVisibility());
  }

  @Test
  public void withoutAPickedPropertyBothTabsShowTheEmptyView() {
    signIn("theo.brand@ferry-line.example");
    DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    // The dashboard shows a dialog fragment tagged frgmnt, which is dismissed so that the audio
    // guide entry can be clicked.
    waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("frgmnt") != null);
    ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("frgmnt")).dismiss();
    dashboard.findViewById(R.id.llAudioGuide).performClick();
    // The intent the dashboard started is passed into a new SchedulesActivity, so whatever extras
    // it carries reach the screen.
    SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class, nextStarted(dashboard)).setup().get();
    waitFor(() -> tab(activity, 0, R.id.llEmpty).isShown() && tab(activity, 1, R.id.llEmpty).isShown());
    // With no property picked, nothing is written to the schedule cache.
    assertTrue(ScheduleUtils.getCachedTours(app()).isEmpty());
  }

  @Test
  public void aRecycledRowOfATourWithoutImageShowsNoEarlierImage() {
    signIn("mara.quill@ferry-line.example");
    SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
    waitFor(() -> tab(activity, 1, R.id.llEmpty).isShown());
    androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
    ((ScheduleFragment) ((TabAdapter) pager.getAdapter()).getItem(1)).setSchedules(Arrays.asList(
        new Gson().fromJson("{tourEventId:'te-1',startDate:0,tour:{media:[{url:'tour1.png'}]}}", GuideSchedule.class),
        new Gson().fromJson("{tourEventId:'te-2',startDate:0,tour:{}}", GuideSchedule.class)));
    RecyclerView rv = tab(activity, 1, R.id.rvRecentAlerts);
    waitFor(() -> rv.getChildCount() == 2);
    ImageView image = rv.getChildAt(0).findViewById(R.id.ivPicture);
    // Picasso hands its results over after a short delay on the looper clock
    waitFor(() -> { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); return image.getDrawable() != null; });
    // Rebinding the first row's holder to position 1, the tour without media, acts like recycling.
    // The image view must then be empty rather than still showing te-1's picture.
    rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(rv.getChildAt(0)), 1);
    assertNull(image.getDrawable());
  }
}
