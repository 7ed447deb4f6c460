/*
 * Launches SplashActivity with an ACTION_VIEW intent and an optional link, then checks where it
 * routes and what it stores. routeAfterDelays moves the main looper clock forward by three seconds
 * and then one more, so the splash's delayed steps run before nextStarted reads the started
 * intent. The link test only idles the looper and then reads the managers and raw storage.
 */
package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velraria.guidepost.activity.LoginActivity;
import com.velraria.guidepost.activity.SplashActivity;
import com.velraria.guidepost.model.OrderDeepLink;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash screen's routing and its deep links. */
public class SplashTest extends AppTestBase {

  private static Activity splash(Uri link) {
    // A null link still gives an ACTION_VIEW intent, only without data.
    return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
  }

  private static Intent routeAfterDelays(Activity splash) {
    // The advance is split in two, so work posted during the first three seconds gets another
    // second of clock to run.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    return nextStarted(splash);
  }

  @Test
  public void opensLoginWithoutUserAndFetchesFcmToken() {
    Intent next = routeAfterDelays(splash(null));
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // An FCM token is stored even though no user is signed in.
    assertNotNull(app().getSessionManager().getFcmToken());
  }

  @Test
  public void opensDashboardForSignedInUser() {
    signIn("mara.quill@ferry-line.example");
    Intent next = routeAfterDelays(splash(null));
    assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void storesReferralAndPendingOrderFromLinks() {
    // The hbRefCode and hbRefName query parameters become the stored employee referral, and the
    // stored JSON keeps the name as well.
    splash(Uri.parse("https://links.ferry-line.example/go?hbRefCode=EMP42&hbRefName=Ana"));
    shadowOf(getMainLooper()).idle();
    assertEquals("EMP42", app().getReferralManager().getEmployeeReferral().getHbRefCode());
    assertTrue(app().getStorageManager().getString("employee_referral").contains("\"hbRefName\":\"Ana\""));

    // An orderId parameter becomes a pending order, both through OrderManager and under the
    // pending_orders key in storage.
    splash(Uri.parse("https://links.ferry-line.example/go?orderId=ORD-1001"));
    shadowOf(getMainLooper()).idle();
    OrderDeepLink pending = app().getOrderManager().getPendingOrders().get(0);
    assertEquals("ORD-1001", pending.getOrderId());
    assertTrue(app().getStorageManager().getString("pending_orders").contains("ORD-1001"));
  }
}
