/*
 * Checks HomeActivity's fragments and the lists they show, using tours cached through
 * ScheduleUtils and an order stored through the order manager. rows() waits until the shown
 * fragment has laid out its list, then reads one text view from each row. menu() switches
 * fragments through the navigation list. The tickets and season-pass tests show the same order in
 * both sequences. This checks that showing one list leaves the stored order complete for the
 * other.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velraria.guidepost.activity.HomeActivity;
import com.velraria.guidepost.fragment.FeedBackFragment;
import com.velraria.guidepost.fragment.HomeFragment;
import com.velraria.guidepost.fragment.MyTicketsFragment;
import com.velraria.guidepost.fragment.SeasonPassFragment;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.utility.ScheduleUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTestBase {

  /**
   * The fragment currently placed in R.id.container, which is where the menu and loadFragment put
   * their fragments.
   */
  private static Fragment shown(HomeActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** The texts of view id in the rows of the shown fragment's list. */
  private static List<String> rows(HomeActivity a, int id) {
    // Reading before layout has finished would see fewer or stale rows, so the wait also requires
    // that no layout is pending.
    waitFor(() -> shown(a).getView() != null && !shown(a).getView().isLayoutRequested());
    RecyclerView rv = shown(a).getView().findViewById(R.id.recyclerView);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
    }
    return texts;
  }

  /**
   * Clicks the text view inside the given row of the navigation list; rows 0, 1 and 2 open home,
   * my tickets and feedback.
   */
  private static void menu(HomeActivity a, int row) {
    ((RecyclerView) a.findViewById(R.id.rvNavigation)).getChildAt(row).findViewById(R.id.text).performClick();
    waitFor(() -> true);
  }

  private static void storeOrder() {
    // The callback is ignored; the test waits on the manager's order list instead, since the fetch
    // completes asynchronously.
    app().getOrderManager().getOrderBy("B1001", "alex.rowe@example.com", "ORD-1001", false, true, orders -> {});
    waitFor(() -> !app().getOrderManager().getOrders().isEmpty());
  }

  @Test
  public void menuSwitchesHomeMyTicketsAndFeedback() {
    Gson gson = new Gson();
    // Tours are given in lenient Gson JSON with unquoted keys; each title comes from the "en"
    // localized value with id "title".
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(
        gson.fromJson("{tourEventId:'te-1',tour:{bookingTypeId:501,localizedInfo:[{locale:'en',values:[{id:'title',value:'Harbor Lights Cruise'}]}]}}", GuideSchedule.class),
        gson.fromJson("{tourEventId:'te-2',tour:{bookingTypeId:502,localizedInfo:[{locale:'en',values:[{id:'title',value:'Seal Point Walk'}]}]}}", GuideSchedule.class)));
    storeOrder();
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertTrue(shown(activity) instanceof HomeFragment);
    assertEquals(Arrays.asList("Harbor Lights Cruise", "Seal Point Walk"), rows(activity, R.id.tvTitle));

    menu(activity, 1);
    TextView header = activity.findViewById(R.id.tvHeader);
    assertEquals(View.VISIBLE, header.getVisibility());
    assertEquals(activity.getString(R.string.my_tickets), header.getText().toString());
    assertTrue(shown(activity) instanceof MyTicketsFragment);
    // The order's tickets are grouped into three rows.
    assertEquals(3, rows(activity, R.id.tvProductName).size());

    menu(activity, 2);
    assertTrue(shown(activity) instanceof FeedBackFragment);
    // The header is shown for my tickets and hidden again for feedback.
    assertEquals(View.GONE, header.getVisibility());
    menu(activity, 0);
    assertEquals(Arrays.asList("Harbor Lights Cruise", "Seal Point Walk"), rows(activity, R.id.tvTitle));
  }

  @Test
  public void aRecycledRowOfATourWithoutImageShowsNoEarlierImage() {
    Gson gson = new Gson();
    ScheduleUtils.storeCachedTours(app(), Arrays.asList(
        gson.fromJson("{tourEventId:'te-1',tour:{bookingTypeId:501,media:[{url:'tour1.png'}],localizedInfo:[]}}", GuideSchedule.class),
        gson.fromJson("{tourEventId:'te-2',tour:{bookingTypeId:502,localizedInfo:[]}}", GuideSchedule.class)));
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> shown(activity).getView() != null && !shown(activity).getView().isLayoutRequested());
    RecyclerView rv = shown(activity).getView().findViewById(R.id.recyclerView);
    // Row 0 belongs to the first tour, which has an image.
    ImageView image = rv.getChildAt(0).findViewById(R.id.ivImg);
    // Picasso hands its results over after a short delay on the looper clock
    waitFor(() -> { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200)); return image.getDrawable() != null; });
    // Rebinds that same holder with position 1, a tour without media, as recycling would; the
    // earlier image must be cleared.
    rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(rv.getChildAt(0)), 1);
    assertNull(image.getDrawable());
  }

  private static void showTickets(HomeActivity activity) {
    activity.loadFragment(new MyTicketsFragment(), "tickets");
    waitFor(() -> shown(activity) instanceof MyTicketsFragment);
    // Quantities are prefixed as "Nx" and products of the same name are combined, while a refunded
    // item keeps its own row.
    assertEquals(Arrays.asList("3x Adult Ticket", "Refunded Child Ticket", "2x Cocoa"), rows(activity, R.id.tvProductName));
  }

  private static void showPasses(HomeActivity activity) {
    activity.loadFragment(new SeasonPassFragment(), "passes");
    waitFor(() -> shown(activity) instanceof SeasonPassFragment);
    // Season-pass products appear only in this list and not among the tickets.
    assertEquals(Arrays.asList("1x Harbor Season Pass"), rows(activity, R.id.tvProductName));
  }

  @Test
  public void myTicketsGroupTheOtherProductsThenSeasonPassesStayComplete() {
    storeOrder();
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    showTickets(activity);
    showPasses(activity);
  }

  @Test
  public void seasonPassesShowTheSeasonProductsThenMyTicketsStayComplete() {
    storeOrder();
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    showPasses(activity);
    showTickets(activity);
  }
}
