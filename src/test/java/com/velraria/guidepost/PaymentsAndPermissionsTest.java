/*
 * Checks PaymentsUtil's Google Pay request building and its readiness callback, AppUtils' stream
 * reading, and PermissionUtils' answer for the guideAdmin permission. Payment input is a flat
 * JSONObject of gateway, merchant and transaction fields. The request comes back as an optional
 * that is empty once a required field is missing. guideAdmin seeds the session's cached
 * permissions and reads the answer directly after the call, so that answer must be delivered
 * synchronously from the cache.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.wallet.PaymentsClient;
import com.velraria.guidepost.extras.UserPermission;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.PaymentsUtil;
import com.velraria.guidepost.utility.PermissionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;

public class PaymentsAndPermissionsTest extends AppTestBase {

  @Test
  public void paymentDataRequestCompleteOrEmpty() throws Exception {
    JSONObject data = new JSONObject("{gateway:'stripe',gatewayMerchantId:'gm-1',total:'12.50',"
        + "currencyCode:'USD',googlePayMerchantName:'Harbor Bay',googlePayMerchantId:'m-9'}");
    // The flat input is spread into nested sections. Gateway fields go under the first allowed
    // payment method's tokenization parameters, merchant fields under merchantInfo, and the total
    // and currency under transactionInfo.
    JSONObject request = PaymentsUtil.getPaymentDataRequest(data).get();
    JSONObject gateway = request.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        .getJSONObject("tokenizationSpecification").getJSONObject("parameters");
    assertEquals("stripe gm-1", gateway.getString("gateway") + " " + gateway.getString("gatewayMerchantId"));
    JSONObject merchant = request.getJSONObject("merchantInfo");
    assertEquals("Harbor Bay m-9", merchant.getString("merchantName") + " " + merchant.getString("merchantId"));
    JSONObject transaction = request.getJSONObject("transactionInfo");
    // The total passes through as the string 12.50, and the status for this input is FINAL.
    assertEquals("12.50 USD FINAL", transaction.getString("totalPrice") + " "
        + transaction.getString("currencyCode") + " " + transaction.getString("totalPriceStatus"));
    // Removing a single gateway field is enough to make the builder return nothing rather than a
    // partial request.
    data.remove("gatewayMerchantId");
    assertFalse(PaymentsUtil.getPaymentDataRequest(data).isPresent());
  }

  @Test
  public void googlePayIsNotSupportedWhenNotReadyToPay() {
    AtomicReference<Boolean> answer = new AtomicReference<>();
    // A default PaymentsClient is not ready to pay. The callback must still be called, and with
    // false rather than null.
    PaymentsUtil.isGooglePaySupported(new PaymentsClient(), answer::set);
    waitFor(() -> answer.get() != null);
    assertEquals(false, answer.get());
  }

  @Test
  public void aStreamArrivingInPartsIsReadWhole() throws Exception {
    // The two byte sources are served one after the other, so the reader has to keep going past
    // the first source's end to return the whole text.
    assertEquals("{\"a\":1}", AppUtils.inputStreamToString(new SequenceInputStream(
        new ByteArrayInputStream("{\"a\"".getBytes()), new ByteArrayInputStream(":1}".getBytes()))));
  }

  /** The answer for guideAdmin from these cached permissions. */
  private static Boolean guideAdmin(String id, String... operations) {
    List<VerifyTokenQuery.Permission> cached = Collections.singletonList(
        new VerifyTokenQuery.Permission("Permission", id, Arrays.asList(operations)));
    // Seeding the cache first means the query below is answered from these entries.
    app().getSessionManager().setUserPermissions(cached);
    AtomicReference<Boolean> answer = new AtomicReference<>();
    PermissionUtils.isPermissionEnabled(UserPermission.guideAdmin, new CompositeDisposable(), app(), answer::set);
    // Read straight after the call, so this is null unless the callback has already run.
    return answer.get();
  }

  @Test
  public void permissionNeedsIdIgnoringCaseAndAnOperation() {
    // Permission ids match regardless of case. An entry with no operations does not grant the
    // permission, and neither does a different id that has operations.
    assertEquals(true, guideAdmin("GUIDEADMIN", "read"));
    assertEquals(false, guideAdmin("guideAdmin"));
    assertEquals(false, guideAdmin("vendorPortal", "read"));
  }
}
