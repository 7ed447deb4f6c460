/*
 * Checks the dashboard: the greeting, the name and the chosen property, the property sheet for an
 * account with two properties, and tile layout on a phone. It also covers device registration with
 * the FCM token, the pages the tiles open, the guide-admin permission check, and logout. Each test
 * signs in through dashboard(), which builds a fresh DashboardActivity. Most tests wait until the
 * location text shows the property, which marks the dashboard's session work as done. click()
 * performs a tile click and takes the intent it starts. loadedUrl() then opens that intent in
 * CommerceActivity to read the url actually loaded.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.velraria.guidepost.activity.CommerceActivity;
import com.velraria.guidepost.activity.LoginActivity;
import com.velraria.guidepost.extras.StorageManager;
import com.velraria.guidepost.model.WebviewModel;
import com.velraria.guidepost.utility.DateUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The dashboard's greeting and property, device registration, and its tiles. */
public class DashboardTest extends AppTestBase {

  private static final String MARA = "mara.quill@ferry-line.example";
  private static final String THEO = "theo.brand@ferry-line.example";

  /**
   * Signs in before building, so the activity starts with that user's session.
   */
  private static DashboardActivity dashboard(String email) {
    signIn(email);
    return Robolectric.buildActivity(DashboardActivity.class).setup().get();
  }

  /** Signs in, puts the FCM token in the session as SplashActivity does, opens the dashboard. */
  private static DashboardActivity dashboardWithFcmToken(String email) {
    // getToken answers through a callback, so the test waits until the FCM token is in the session
    // before the dashboard opens and uses it.
    app().getSessionManager().getToken(s -> app().getSessionManager().setFcmToken(s));
    waitFor(() -> app().getSessionManager().getFcmToken() != null);
    return dashboard(email);
  }

  private static String location(DashboardActivity dashboard) {
    return ((TextView) dashboard.findViewById(R.id.tvLocation)).getText().toString();
  }

  /**
   * Waits until an activity start is recorded, then takes it with nextStarted so that later clicks
   * see only their own intent.
   */
  private static Intent click(DashboardActivity dashboard, int tile) {
    dashboard.findViewById(tile).performClick();
    waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
    return nextStarted(dashboard);
  }

  /** Opens CommerceActivity with the intent the dashboard started and gives the url it loads. */
  private static String loadedUrl(Intent commerce) {
    assertEquals(CommerceActivity.class.getName(), commerce.getComponent().getClassName());
    CommerceActivity activity = Robolectric.buildActivity(CommerceActivity.class, commerce).setup().get();
    WebView webview = activity.findViewById(R.id.webview);
    // The web view loads its url asynchronously after setup, so the test waits for the first url
    // loaded.
    waitFor(() -> shadowOf(webview).getLastLoadedUrl() != null);
    return shadowOf(webview).getLastLoadedUrl();
  }

  private static boolean showsSnackbar(DashboardActivity dashboard, int text) {
    // Searches the whole decor view for the string, which is where the snackbar's text appears.
    return showsText(dashboard.getWindow().getDecorView(), dashboard.getString(text));
  }

  @Test
  public void greetsAndChoosesTheOnlyProperty() {
    // Built before any sign-in, which shows the greeting does not depend on a signed-in user.
    DashboardActivity signedOut = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    assertEquals(DateUtils.getCurrentDayType().getTitle(),
        ((TextView) signedOut.findViewById(R.id.tvIntro)).getText().toString());

    DashboardActivity dashboard = dashboard(MARA);
    assertEquals(DateUtils.getCurrentDayType().getTitle(),
        ((TextView) dashboard.findViewById(R.id.tvIntro)).getText().toString());
    // The name shown is the part of the email before the @.
    assertEquals("mara.quill", ((TextView) dashboard.findViewById(R.id.tvName)).getText().toString());
    waitFor(() -> "Harbor Bay".equals(location(dashboard)));
    // With a single property, it is chosen without a sheet and its id is stored in the session.
    assertEquals("101", app().getSessionManager().getPropertyId());
  }

  @Test
  public void twoPropertiesOpenTheSheetAndThePickIsStored() {
    signIn(THEO);
    ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
    // The sheet is shown asynchronously, and only the tag "frgmnt" identifies it.
    waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("frgmnt") != null);
    controller.recreate();  // e.g. a rotation while the sheet shows
    DashboardActivity dashboard = controller.get();
    // The recreated activity has a new fragment manager, so the sheet is looked up again and must
    // be found there after the recreation.
    waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("frgmnt") != null);
    DialogFragment sheet = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("frgmnt");
    RecyclerView rows = sheet.getView().findViewById(R.id.rvLanguages);
    waitFor(() -> rows.getChildCount() == 2);
    // The second row picks the second property, which shows as "Gull Island" with id "102".
    rows.getChildAt(1).performClick();
    waitFor(() -> "Gull Island".equals(location(dashboard)));
    assertEquals("102", app().getSessionManager().getPropertyId());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void onAPhoneTheLastTilesAreShownAfterAScroll() {
    DashboardActivity dashboard = dashboard(MARA);
    waitFor(() -> "Harbor Bay".equals(location(dashboard)));
    View notifications = dashboard.findViewById(R.id.llNotifications);
    ScrollView scroll = (ScrollView) notifications.getParent().getParent();
    // Scrolls by the full height of the scroll view's content, which reaches its bottom.
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    waitFor(() -> true);
    for (View tile : new View[] {dashboard.findViewById(R.id.llGuideAdmin), notifications}) {
      Rect shown = new Rect();
      assertTrue(tile.getGlobalVisibleRect(shown));
      // A tile counts as fully shown when its visible height equals the height of the logout tile.
      assertEquals(dashboard.findViewById(R.id.llLogout).getHeight(), shown.height());
    }
    notifications.performClick();
    waitFor(() -> showsSnackbar(dashboard, R.string.feature_coming_soon));
  }

  @Test
  public void registersTheDevice() {
    DashboardActivity first = dashboardWithFcmToken(MARA);
    waitFor(() -> app().getStorageManager().getString("device_tokens") != null);
    String deviceId = app().getSessionManager().getDeviceToken();
    assertNotNull(deviceId);
    // device_tokens maps each email to its device id in JSON text, so the exact "email":"id" pair
    // is searched for.
    assertTrue(app().getStorageManager().getString("device_tokens").contains("\"" + MARA + "\":\"" + deviceId + "\""));
    assertEquals(app().getSessionManager().getFcmToken(), app().getStorageManager().getString("sycned_fcm_token"));

    // the same FCM token again: no second upsert (one request fewer than the first open)
    waitFor(() -> "Harbor Bay".equals(location(first)));
    DashboardActivity second = dashboard(MARA);
    waitFor(() -> "Harbor Bay".equals(location(second)));
    // A repeated FCM token skips the upsert, so the second dashboard holds one subscription fewer
    // than the first.
    assertEquals(first.mCompositeDisposable.size() - 1, second.mCompositeDisposable.size());

    // a new FCM token is synced
    app().getSessionManager().setFcmToken("fcm-token-2");
    dashboard(MARA);
    waitFor(() -> "fcm-token-2".equals(app().getStorageManager().getString("sycned_fcm_token")));
    // A new FCM token is synced without replacing the device id.
    assertEquals(deviceId, app().getSessionManager().getDeviceToken());
  }

  @Test
  public void portalAndProfileLoadTheirPages() {
    DashboardActivity dashboard = dashboard(MARA);
    waitFor(() -> "Harbor Bay".equals(location(dashboard)));
    // Portal urls are built from the server url, "/app/" and the property id chosen earlier (101).
    String app = System.getProperty("guidepost.server.url") + "/app/101";
    Intent portal = click(dashboard, R.id.llGuidePortal);
    assertEquals(WebviewModel.WebviewPath.GUIDE_PORTAL,
        ((WebviewModel) portal.getSerializableExtra("webview")).getFeature());
    assertEquals(app + "/guide-portal", loadedUrl(portal));
    assertEquals(app + "/edit-user-profile/" + MARA, loadedUrl(click(dashboard, R.id.llProfile)));
  }

  @Test
  public void guideAdminOnlyWithPermission() {
    DashboardActivity mara = dashboard(MARA);
    waitFor(() -> "Harbor Bay".equals(location(mara)));  // its session work done before theo signs in
    Intent admin = click(mara, R.id.llGuideAdmin);
    assertEquals(CommerceActivity.class.getName(), admin.getComponent().getClassName());
    assertEquals(WebviewModel.WebviewPath.GUIDE_ADMIN,
        ((WebviewModel) admin.getSerializableExtra("webview")).getFeature());

    // This account has two properties, so the sheet appears; waiting for it lets its session work
    // finish before the tile click.
    DashboardActivity theo = dashboard(THEO);
    waitFor(() -> theo.getSupportFragmentManager().findFragmentByTag("frgmnt") != null);
    theo.findViewById(R.id.llGuideAdmin).performClick();
    waitFor(() -> showsSnackbar(theo, R.string.no_access));
    // Without the permission, only the snackbar shows and no activity starts.
    assertNull(nextStarted(theo));
  }

  @Test
  public void notificationsComeSoonAndLogoutClearsTheSession() {
    DashboardActivity dashboard = dashboardWithFcmToken(MARA);
    dashboard.findViewById(R.id.llNotifications).performClick();
    waitFor(() -> showsSnackbar(dashboard, R.string.feature_coming_soon));

    StorageManager store = app().getStorageManager();
    String[] keys = {"device_tokens", "sycned_fcm_token", "key_properties"};
    // All three keys must be stored first, or the null checks after logout would pass without
    // logout doing anything.
    waitFor(() -> Arrays.stream(keys).allMatch(k -> store.getString(k) != null));
    Intent login = click(dashboard, R.id.llLogout);
    for (String key : keys) {
      assertNull(key, store.getString(key));
    }
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The flags must be exactly these two, so that login opens as a new task with the dashboard's
    // task cleared.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
  }
}
