package com.velraria.guidepost.utility;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.velraria.guidepost.extras.GooglePayConstants;
import com.velraria.guidepost.extras.RLCallback;

import java.math.BigDecimal;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains helper static methods for dealing with the Payments API.
 */
public class PaymentsUtil {

  private static final BigDecimal MICROS = new BigDecimal(1000000d);

  private PaymentsUtil() {}

  /**
   * Base request object shared by the ready-to-pay and payment data requests.
   *
   * Required by {@link #getIsReadyToPayRequest()}, {@link #getPaymentDataRequest(JSONObject)}.
   */
  private static JSONObject getBaseRequest() throws JSONException {
    // Google Pay API version 2.0; both the ready-to-pay and payment data requests start from this
    // object.
    return new JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0);
  }

  /**
   * Creates an instance of {@link PaymentsClient} for use in an {@link Activity} using the
   * production environment.
   *
   * @param activity is the caller's activity.
   */
  public static PaymentsClient createPaymentsClient(Activity activity) {
    // Production environment, so payments are real; WalletConstants.ENVIRONMENT_TEST is the
    // sandbox alternative.
    Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
    return Wallet.getPaymentsClient(activity, walletOptions);
  }

  /**
   * Gateway Integration: Identify the gateway and the gateway merchant identifier.
   *
   * @return payment data tokenization for the CARD payment method.
   * @throws JSONException
   */
  private static JSONObject getGatewayTokenizationSpecification(JSONObject paymentData) throws JSONException {
    // getString throws JSONException when "gateway" or "gatewayMerchantId" is missing, and that
    // exception reaches the public caller as an empty result.
    return new JSONObject() {{
      put("type", "PAYMENT_GATEWAY");
      put("parameters", new JSONObject() {{
        put("gateway", paymentData.getString("gateway"));
        put("gatewayMerchantId", paymentData.getString("gatewayMerchantId"));
      }});
    }};
  }

  /**
   * Direct Integration: not configured, always throws.
   *
   * @throws RuntimeException always
   */
  private static JSONObject getDirectTokenizationSpecification() throws JSONException, RuntimeException {
    GooglePayConstants.DIRECT_TOKENIZATION_PARAMETERS.isEmpty();
    throw new RuntimeException(
        "Please edit the Constants.java file to add protocol version & public key.");
  }

  /**
   * Card networks supported by the app and the gateway.
   *
   * @return allowed card networks
   */
  private static JSONArray getAllowedCardNetworks() {
    return new JSONArray(GooglePayConstants.SUPPORTED_NETWORKS);
  }

  /**
   * Card authentication methods supported by the app and the gateway.
   *
   * @return allowed card authentication methods
   */
  private static JSONArray getAllowedCardAuthMethods() {
    return new JSONArray(GooglePayConstants.SUPPORTED_METHODS);
  }

  /**
   * Describe the app's support for the CARD payment method.
   *
   * @return a CARD PaymentMethod object describing accepted cards.
   * @throws JSONException
   */
  private static JSONObject getBaseCardPaymentMethod() throws JSONException {
    // This card method has no tokenization, so it can be used on its own for isReadyToPay;
    // getCardPaymentMethod adds tokenization for the payment request.
    JSONObject cardPaymentMethod = new JSONObject();
    cardPaymentMethod.put("type", "CARD");

    JSONObject parameters = new JSONObject();
    parameters.put("allowedAuthMethods", PaymentsUtil.getAllowedCardAuthMethods());
    parameters.put("allowedCardNetworks", PaymentsUtil.getAllowedCardNetworks());
    parameters.put("billingAddressRequired", false);

    JSONObject billingParameters = new JSONObject();
    // The FULL format only applies when billingAddressRequired is true.
    billingParameters.put("format", "FULL");
    parameters.put("billingAddressParameters", billingParameters);
    cardPaymentMethod.put("parameters", parameters);

    return cardPaymentMethod;
  }

  private static JSONObject getCardPaymentMethod(JSONObject paymentData) throws JSONException {
    JSONObject cardPaymentMethod = PaymentsUtil.getBaseCardPaymentMethod();
    cardPaymentMethod.put("tokenizationSpecification",
        PaymentsUtil.getGatewayTokenizationSpecification(paymentData));

    return cardPaymentMethod;
  }

  /**
   * Create a Google Pay API request object used in {@code isReadyToPay()}.
   *
   * @return an API request object, or empty if it could not be built.
   */
  public static Optional<JSONObject> getIsReadyToPayRequest() {
    // A JSON error yields an empty Optional instead of an exception.
    try {
      JSONObject isReadyToPayRequest = PaymentsUtil.getBaseRequest();
      isReadyToPayRequest.put(
          "allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
      return Optional.of(isReadyToPayRequest);
    } catch (JSONException e) {
      return Optional.empty();
    }
  }

  /**
   * Information about the merchant requesting payment information
   *
   * @return Information about the merchant.
   * @throws JSONException
   */
  private static JSONObject getMerchantInfo(JSONObject paymentData) throws JSONException {
    return new JSONObject().put("merchantName", paymentData.getString("googlePayMerchantName"))
        .put("merchantId", paymentData.getString("googlePayMerchantId"));
  }

  /**
   * Provide Google Pay API with a payment amount, currency, and amount status.
   *
   * @return information about the requested payment.
   * @throws JSONException
   */
  private static JSONObject getTransactionInfo(JSONObject paymentData) throws JSONException {
    JSONObject transactionInfo = new JSONObject();
    // The total is passed through as the same string, with no rounding or unit conversion. FINAL
    // status means the amount will not change, and the country is fixed to "US".
    transactionInfo.put("totalPrice", paymentData.getString("total"));
    transactionInfo.put("totalPriceStatus", "FINAL");
    transactionInfo.put("countryCode","US");
    transactionInfo.put("currencyCode",paymentData.getString("currencyCode"));

    return transactionInfo;
  }

  /**
   * An object describing information requested in a Google Pay payment sheet
   *
   * @return payment data expected by the app, or empty if it could not be built.
   */
  public static Optional<JSONObject> getPaymentDataRequest(JSONObject paymentData) {
    // paymentData must contain "gateway", "gatewayMerchantId", "total", "currencyCode",
    // "googlePayMerchantName" and "googlePayMerchantId". Any missing key makes getString throw,
    // and the result is then empty.
    try {
      JSONObject paymentDataRequest = PaymentsUtil.getBaseRequest();
      paymentDataRequest.put(
          "allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod(paymentData)));
      paymentDataRequest.put("transactionInfo", getTransactionInfo(paymentData));
      paymentDataRequest.put("merchantInfo", getMerchantInfo(paymentData));

      paymentDataRequest.put("shippingAddressRequired", false);

      paymentDataRequest.put("shippingAddressParameters", new JSONObject()
          .put("phoneNumberRequired", false)
          .put("allowedCountryCodes", new JSONArray(
              GooglePayConstants.SHIPPING_SUPPORTED_COUNTRIES)));

      return Optional.of(paymentDataRequest);
    } catch (JSONException e) {
      e.printStackTrace();
      return Optional.empty();
    }
  }

  /**
   * Reports false when the request cannot be built or parsed, or the call fails; otherwise the
   * callback receives the readiness value the call returns.
   */
  public static void isGooglePaySupported(PaymentsClient paymentsClient, final RLCallback<Boolean> callback) {
    Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
    if (!isReadyToPayJson.isPresent()) {
      callback.callbackCall(false);
      return;
    }

    // fromJson returns null for JSON it cannot parse, which is checked before the call.
    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
    if (request == null) {
      callback.callbackCall(false);
      return;
    }

    // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
    // OnCompleteListener to be triggered when the result of the call is known.
    Task<Boolean> task = paymentsClient.isReadyToPay(request);
    task.addOnCompleteListener(
            task1 -> callback.callbackCall(task1.isSuccessful() && task1.getResult()));
  }
}
