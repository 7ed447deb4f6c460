/*
 * Opens SelfServeActivity with an order in its intent and drives its WebView by hand through the
 * shadow's WebViewClient. The order-complete message is posted with CommerceTest's helper. The
 * test checks three things: the message counts only while the SDK page under the configured server
 * url is shown; that page gets a script carrying the order id; and back presses go back in the
 * WebView before an order is stored but finish with RESULT_OK once one is.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velraria.guidepost.activity.SelfServeActivity;
import com.velraria.guidepost.model.OrderModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class SelfServeTest extends AppTestBase {

  @Test
  public void sdkPageOrderComplete() throws Exception {
    OrderModel order = new OrderModel();
    order.setOrderId("ORD-1001");
    // The cast picks the Parcelable overload of putExtra for the order extra.
    Intent intent = new Intent(app(), SelfServeActivity.class).putExtra("order", (Parcelable) order);
    SelfServeActivity activity = Robolectric.buildActivity(SelfServeActivity.class, intent).setup().get();
    WebView web = activity.findViewById(R.id.webview);
    ShadowWebView shadow = shadowOf(web);
    // The SDK page is the guidepost.server.url system property plus /sdk/, and the activity loads
    // it on start.
    String sdkUrl = System.getProperty("guidepost.server.url") + "/sdk/";
    assertEquals(sdkUrl, shadow.getLastLoadedUrl());
    WebViewClient client = shadow.getWebViewClient();

    // a message while another host's page is shown is ignored
    client.onPageStarted(web, "https://other.example/sdk/", null);
    client.onPageFinished(web, "https://other.example/sdk/");
    CommerceTest.post(web, "appInterface", CommerceTest.ORDER_COMPLETE);
    // With history available and no order stored, back is handed to the WebView instead of
    // finishing the activity.
    shadow.setCanGoBack(true);
    activity.onBackPressed();
    assertEquals(1, shadow.getGoBackInvocations());
    assertFalse(activity.isFinishing());
    assertTrue(app().getOrderManager().getOrders().isEmpty());

    // on the SDK page: the order's script, then the message fetches and stores the order
    client.onPageStarted(web, sdkUrl, null);
    // Starting the SDK page evaluates a script that sets window.xprops, with the order id quoted
    // inside it.
    assertTrue(shadow.getLastEvaluatedJavascript().startsWith("window.xprops"));
    assertTrue(shadow.getLastEvaluatedJavascript().contains("orderId: 'ORD-1001'"));
    client.onPageFinished(web, sdkUrl);
    CommerceTest.post(web, "appInterface", CommerceTest.ORDER_COMPLETE);
    // Storing the order happens after a fetch, so the test waits for it. The booking id comes from
    // the fetched order, not from the intent.
    waitFor(() -> !app().getOrderManager().getOrders().isEmpty());
    assertEquals("B1001", app().getOrderManager().getOrders().get(0).getBookingId());
    // Once an order is stored, back finishes the activity with RESULT_OK, even though canGoBack is
    // still true.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }
}
