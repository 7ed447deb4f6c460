/*
 * Drives CommerceActivity's web view through the bridges a page would call, and checks a parcel
 * round trip of a scroll message. The main test opens the portal page, waits until the JavaScript
 * interfaces are registered, and then sends each bridge one message in turn. It checks the session
 * token injected for an app-origin page, the order stored after an order-complete message, and the
 * redirect to the PDF viewer or the web view. It also checks the answer of an unpaid Google Pay
 * request. The shared order and storage managers come from app(), so each check reads state that
 * earlier steps left behind.
 */
package com.velraria.guidepost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velraria.guidepost.activity.CommerceActivity;
import com.velraria.guidepost.activity.PDFViewerActivity;
import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.model.ScrollChange;
import com.velraria.guidepost.model.WebviewModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

public class CommerceTest extends AppTestBase {

  /** Calls postMessage on the JavaScript interface object, as the page would. */
  static void post(WebView view, String name, String message) throws Exception {
    Object target = shadowOf(view).getJavascriptInterface(name);
    Method method = target.getClass().getMethod("postMessage", String.class);
    method.setAccessible(true);
    method.invoke(target, message);
  }

  /**
   * An order-complete message with two line items, which the test expects to produce exactly two
   * purchase events.
   */
  static final String ORDER_COMPLETE = "{\"payload\":{\"currency\":\"USD\",\"order\":{\"bookingId\":\"B1001\","
      + "\"email\":\"Alex.Rowe@example.com\",\"lineItemsDesc\":[{\"desc\":\"Adult\",\"ticketPrice\":\"25.00\"},"
      + "{\"desc\":\"Hot drink\",\"ticketPrice\":\"4.00\"}]}}}";

  @Test
  public void pageCallbacks() throws Exception {
    signIn("mara.quill@ferry-line.example");
    app().getSessionManager().setProppertyId("101");
    Intent intent = new Intent(app(), CommerceActivity.class)
        .putExtra("webview", (Serializable) new WebviewModel(WebviewModel.WebviewPath.GUIDE_PORTAL));
    CommerceActivity activity = Robolectric.buildActivity(CommerceActivity.class, intent).setup().get();
    WebView web = activity.findViewById(R.id.webview);
    ShadowWebView shadow = shadowOf(web);
    // The bridges are registered after setup returns, so posting earlier would find no target;
    // googlePayListener is used as the sign that they are in place.
    waitFor(() -> shadow.getJavascriptInterface("googlePayListener") != null);

    // an app-origin page gets window.xprops with the session token
    String appUrl = System.getProperty("guidepost.server.url") + "/app/101/guide-portal";
    // Starting an app-origin page injects the script straight away, so the last evaluated script
    // can be read without waiting.
    shadow.getWebViewClient().onPageStarted(web, appUrl, null);
    // The injected token must match the one Firebase returns for the signed-in user.
    String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).getResult().getToken();
    assertTrue(shadow.getLastEvaluatedJavascript().startsWith("window.xprops"));
    assertTrue(shadow.getLastEvaluatedJavascript().contains("return '" + token + "'"));

    // order complete: one purchase event per line item, the order fetched and stored
    post(web, "appInterface", ORDER_COMPLETE);
    waitFor(() -> !app().getOrderManager().getOrders().isEmpty());
    List<OrderModel> orders = app().getOrderManager().getOrders();
    assertEquals(1, orders.size());
    assertEquals("B1001", orders.get(0).getBookingId());
    // The stored order has five products, although the message lists only two line items; the
    // product count comes from the order that was fetched.
    assertEquals(5, orders.get(0).getProducts().size());
    assertTrue(app().getStorageManager().getString("orders").contains("B1001"));
    assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
        .filter(log -> log.msg.contains("purchase")).count());

    // redirects: a .pdf opens the viewer, another url loads in the web view
    post(web, "onclickListener", "{\"url\":\"https://docs.example/x.pdf\"}");
    // The redirect is handled through the main looper, so the looper is idled before the started
    // intent or the loaded url is read.
    shadowOf(getMainLooper()).idle();
    Intent pdf = nextStarted(activity);
    assertEquals(PDFViewerActivity.class.getName(), pdf.getComponent().getClassName());
    assertEquals("https://docs.example/x.pdf", pdf.getStringExtra("url_key"));
    post(web, "onclickListener", "{\"url\":\"https://docs.example/page\"}");
    shadowOf(getMainLooper()).idle();
    assertEquals("https://docs.example/page", shadow.getLastLoadedUrl());

    // Google Pay answers unpaid: the page's promise is resolved with undefined
    post(web, "googlePayListener", "{\"gateway\":\"example\",\"gatewayMerchantId\":\"m1\",\"total\":\"54.00\","
        + "\"currencyCode\":\"USD\",\"googlePayMerchantName\":\"Harbor\",\"googlePayMerchantId\":\"g1\"}");
    waitFor(() -> "resolvePromise(undefined)".equals(shadow.getLastEvaluatedJavascript()));

    // an outside page loaded in the view reaches no bridge
    shadow.getWebViewClient().onPageStarted(web, "https://docs.example/page", null);
    post(web, "onclickListener", "{\"url\":\"https://docs.example/other\"}");
    shadowOf(getMainLooper()).idle();
    assertEquals("https://docs.example/page", shadow.getLastLoadedUrl());
  }

  @Test
  public void aScrollMessageSurvivesAParcel() {
    ScrollChange change = new Gson().fromJson("{\"payload\":{\"position\":{\"top\":120.5}}}", ScrollChange.class);
    Parcel parcel = Parcel.obtain();
    change.writeToParcel(parcel, 0);
    // Rewinds the parcel so createFromParcel reads from the first byte written; the delta of 0
    // requires top to come back exactly.
    parcel.setDataPosition(0);
    assertEquals(120.5, ScrollChange.CREATOR.createFromParcel(parcel).getPayload().getPosition().getTop(), 0);
  }
}
