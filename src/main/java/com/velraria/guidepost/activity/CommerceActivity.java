/*
 * Hosts the web app in a WebView for the signed-in session and bridges it to native features. Once
 * the session manager supplies a UserSessionModel, setupWebview builds the page URL, injects a
 * window.xprops script on app-origin pages and registers four JavaScript bridges. Each bridge acts
 * only while the current page is on the app origin. Order completion logs analytics and fetches
 * the order, redirects load links or open PDFs, scroll events move the WebView, and payment
 * requests launch PaymentsClient. Payment and file chooser results return through onActivityResult
 * and are handed back to the page.
 */
package com.velraria.guidepost.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivityCommerceBinding;
import com.velraria.guidepost.model.OrderCompleteResponse;
import com.velraria.guidepost.model.Redirect;
import com.velraria.guidepost.model.ScrollChange;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.model.UserSessionModel;
import com.velraria.guidepost.model.WebviewModel;
import com.velraria.guidepost.network.CompassApi;
import com.velraria.guidepost.utility.AppUtils;
import com.velraria.guidepost.utility.PaymentsUtil;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceActivity extends BaseActivity {

    private Activity activity;
    private ActivityCommerceBinding binding;
    private PaymentsClient mPaymentsClient;
    /**
     * Passed to AutoResolveHelper so onActivityResult can tell payment results apart from file
     * chooser results, which use 1.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    private Tour tour;
    private WebviewModel webviewModel;
    /**
     * Volatile because JavascriptInterface methods run on a WebView background thread, while
     * onBackPressed and the WebViewClient callbacks that write currentUrl run on the main thread.
     */
    private volatile boolean didPurchase;
    private volatile String currentUrl;

    /**
     * Kept from onShowFileChooser until onActivityResult answers it, then set to null so a later
     * result is not sent to it.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 1;



    public CommerceActivity() {
        activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_commerce);

        if (getIntent().hasExtra("tour")){
            tour = (Tour) getIntent().getSerializableExtra("tour");
        }

        if (getIntent().hasExtra("webview")){
            webviewModel = (WebviewModel) getIntent().getSerializableExtra("webview");
        }

        mPaymentsClient = PaymentsUtil.createPaymentsClient(this);

        // setupWebview runs only once the session manager hands back a session; by then the
        // webview extra must have been supplied, since setupWebview reads its feature.
        app.getSessionManager().getUserSession(this::setupWebview);
    }

    private void fetchOrder(String bookingId, String email) {
        // The email is lowercased before the lookup; the result callback does nothing with the
        // returned orders.
        app.getOrderManager().getOrderBy(bookingId, email.toLowerCase(), null,false, true, orders -> {

        });
    }

    protected void setupWebview(UserSessionModel userSessionModel) {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Third-party cookie control exists only from Lollipop; earlier versions fall back to
        // accepting cookies in general.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        }else{
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Web storage is wiped before DOM storage is enabled, so each setup starts with empty
        // local storage; WebStorage is process-wide, so this clears it for every WebView in the
        // app.
        WebStorage.getInstance().deleteAllData();
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setDatabaseEnabled(true);

        WebView.setWebContentsDebuggingEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                currentUrl = url;
                super.onPageFinished(view, url);
                binding.stateful.showContent();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                // The script, which carries the session token, is evaluated only for app-origin
                // pages, and again on each such navigation because every page load starts with a
                // fresh window.
                if (isAppOrigin(url)) {
                    String jsToInject = getJsString(
                            userSessionModel,
                            AppUtils.getColorString(app, R.color.colorPrimary),
                            AppUtils.getColorString(app, R.color.colorSecondary));

                    binding.webview.evaluateJavascript(jsToInject, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // A URL containing "tel:" anywhere triggers the call prompt; every other URL is
                // loaded in this same WebView and true is returned, so navigation stays inside it.
                if (request.getUrl().toString().contains("tel:")){
                    promptCall(request.getUrl().toString());
                    return true;
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

        });

        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                mUploadMessage = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                activity.startActivityForResult(
                        Intent.createChooser(intent, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
                return true;

            }
        });

        CompassApi.Endpoint endpoint = CompassApi.Endpoint.getEndpoint(app.getSessionManager().getEnvironment());

        binding.stateful.showLoading();
        String appurl = endpoint.getAppUrl();

        // The property id is the first path segment. With app URL A and property P, the page is
        // A/P/edit-user-profile/uid, A/P/guide-portal, or A/P/guide-admin for any other feature.
        // PROFILE needs a signed-in Firebase user, because it reads getCurrentUser().getUid().
        String url = userSessionModel.getPropertyId();

        if (webviewModel.getFeature() == WebviewModel.WebviewPath.PROFILE){
            binding.webview.loadUrl(appurl + "/" + url + "/edit-user-profile/" + FirebaseAuth.getInstance().getCurrentUser().getUid());

        }else if (webviewModel.getFeature() == WebviewModel.WebviewPath.GUIDE_PORTAL){
            binding.webview.loadUrl(appurl + "/" + url + "/guide-portal");

        }else{
            binding.webview.loadUrl(appurl + "/" + url + "/guide-admin");
        }

        // These names are the window objects that the injected script posts to, so each must match
        // its name in getJsString.
        binding.webview.addJavascriptInterface(new JsObject(), "appInterface");
        binding.webview.addJavascriptInterface(new RedirectObject(), "onclickListener");
        binding.webview.addJavascriptInterface(new ScrollListener(), "scrollListener");
        binding.webview.addJavascriptInterface(new GooglePayListener(), "googlePayListener");
    }

    /**
     * True only when scheme and host match ignoring case and the ports are equal. Uri.getPort
     * returns -1 when no port is written, so an explicit :443 against an omitted port counts as a
     * different origin. A null URL or app URL gives false.
     */
    private boolean isAppOrigin(String url) {
        if (url == null) {
            return false;
        }
        String appUrl = CompassApi.Endpoint.getEndpoint(app.getSessionManager().getEnvironment()).getAppUrl();
        if (appUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(appUrl);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    private void promptCall(String url){
        // The prefix is stripped only for the dialog title; redirectToCall receives the original
        // tel: URL.
        String number = url.replace("tel:", "");

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Would you like to call: " + number +" ?");

        // add the buttons
        builder.setPositiveButton("OK", (dialog, id) -> {
            redirectToCall(url);
        });

        builder.setNegativeButton("Cancel", (dialog, id) -> {
            dialog.cancel();
        });

        // create and show the alert dialog
        builder.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call; if no app handles
     * it, the exception is printed and the dialog simply closes.
     */
    private void redirectToCall(String url){
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the script that defines window.xprops for the page: palette colors, a token provider
     * returning the session token, and handlers that post links, stage changes, completed orders
     * and payment requests as JSON to the bridges. googlePayAvailable always resolves false.
     * onStageChange forwards an event only when position.top is truthy, so a top of 0 is dropped.
     * resolvePromise settles and removes the single pending entry kept under 'token'. A null
     * session yields an empty script.
     */
    private String getJsString(UserSessionModel userSessionModel, String primaryColor, String secondaryColor){
        if (userSessionModel == null){
            return "";
        }
        return "window.xprops = { locale: 'en', flags: { hideSidebar: true, hideHeader: true }, source: 'boxoffice', customStyles: { palette: { primary: { main: '"+ primaryColor +"'}, secondary: { main: '"+ secondaryColor +"'}}}, ssoTokenProvider: function() { return '"+ userSessionModel.getToken() +"' },  openLink: function(payload) {      var json = JSON.stringify(payload);      window.onclickListener.postMessage(json); },  onStageChange: function(event) { try { if (event && event.payload && event.payload.position && event.payload.position.top) { var json = JSON.stringify(event);     window.scrollListener.postMessage(json); } } catch (err) { }  }, onOrderComplete: function(response) { var json = JSON.stringify(response);  window.appInterface.postMessage(json); },  captureTrackingData: function(response) { window.webkit.messageHandlers.checkoutListener.postMessage(response); }, googlePayAvailable: function() { return new Promise(function(resolve, reject) {  resolve(false); })}, doGooglePay: function(event) { return new Promise(function(resolve, reject) {  this.promises['token'] = { resolve, reject };  var json = JSON.stringify(event); window.googlePayListener.postMessage(json); })},}; var promises = {};  function resolvePromise(token) { promises['token'].resolve(token);  delete promises['token'];};";
    }

    class JsObject {
        @JavascriptInterface
        public void postMessage(String message) {
            // Bridge methods run off the main thread; checking currentUrl here means messages
            // arriving while a page outside the app origin is shown are ignored.
            if (!isAppOrigin(currentUrl)) {
                return;
            }
            Gson gson = new Gson();
            OrderCompleteResponse response = gson.fromJson(message, OrderCompleteResponse.class);
            // Set as soon as an order-complete message parses; from then on onBackPressed finishes
            // with RESULT_OK instead of navigating back.
            didPurchase = true;
            app.getAnalyticsManager().logPurchase(response);
            fetchOrder(response.getPayload().getOrder().getBookingId(), response.getPayload().getOrder().getEmail());

        }
    }

    class RedirectObject {
        @JavascriptInterface
        public void postMessage(String message) {
            if (!isAppOrigin(currentUrl)) {
                return;
            }
            Gson gson = new Gson();
            Redirect redirect = gson.fromJson(message, Redirect.class);
            redirectLink(redirect);
        }
    }


    class ScrollListener {
        @JavascriptInterface
        public void postMessage(String message) {
            if (!isAppOrigin(currentUrl)) {
                return;
            }
            Gson gson = new Gson();
            ScrollChange scrollChange = gson.fromJson(message, ScrollChange.class);

            if (scrollChange == null){
                return;
            }

            // Posted to the main looper because the WebView must be touched on the UI thread; the
            // sum is truncated after adding, so scrollY 200 and top 150.7 give 350.
            new Handler(getMainLooper()).post(() -> {
                int top = (int) (binding.webview.getScrollY() + scrollChange.getPayload().getPosition().getTop());
                binding.webview.scrollTo(0, top);
            });
        }
    }

    class GooglePayListener {
        @JavascriptInterface
        public void postMessage(String message) {
            if (!isAppOrigin(currentUrl)) {
                return;
            }
            // Runs on the bridge thread; requestPayment posts its cancellations to the main looper
            // itself.
            requestPayment(message);
        }
    }

    /**
     * Called from a bridge thread, so the work is posted to the main looper. A URL containing
     * ".pdf" anywhere, even in a query, opens PDFViewerActivity with the URL under "url_key"; all
     * others load in the WebView.
     */
    public void redirectLink(Redirect redirect){
        String urlToLoad = redirect.getUrl();
        Handler refresh = new Handler(getApplicationContext().getMainLooper());

        refresh.post(() -> {
            if (!urlToLoad.contains(".pdf")) {
                binding.webview.loadUrl(urlToLoad);
            } else{
                Bundle extras = new Bundle();
                extras.putString("url_key", urlToLoad);
                AppUtils.callActivityWithExtras(activity, PDFViewerActivity.class, false, extras);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            // A missing intent or a non-OK result becomes an empty array, which reports to the
            // page that no file was chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null: data.getData();

            Uri[] imageUriArray;
            if (result == null) {
                imageUriArray = new Uri[0];
            } else {
                imageUriArray = new Uri[] { result };
            }

            mUploadMessage.onReceiveValue(imageUriArray);
            mUploadMessage = null;
        }

        // Not an else branch: the file chooser code 1 never equals 991, so each result is handled
        // only once.
        switch (requestCode) {

            // value passed in AutoResolveHelper
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status.getStatusCode());
                        break;
                    case Activity.RESULT_CANCELED:
                    default:
                        handleCancel();
                        break;
                }
                break;
        }

    }

    /**
     * Payment errors are handled like a cancellation.
     */
    private void handleError(int statusCode) {
        handleCancel();
    }

    private  void handlePaymentSuccess(PaymentData data) {
        // A missing paymentMethodData, tokenizationData or token key throws JSONException and
        // cancels. The token text goes into resolvePromise unquoted, so the page receives whatever
        // that text evaluates to as a script expression.
        String paymentData = data.toJson();
        if (paymentData == null) {
            handleCancel();
            return;
        }

        try {
            JSONObject paymentInfo = new JSONObject(paymentData);
            String tokenData = paymentInfo.getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData")
                    .getString("token");


            String jsResolve = "resolvePromise(" + tokenData + ")";
            binding.webview.evaluateJavascript(jsResolve, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });

        } catch (JSONException e) {
            handleCancel();
            return;
        }



    }

    /**
     * Turns the page's JSON into a PaymentDataRequest through PaymentsUtil and launches the
     * payment sheet; the outcome arrives in onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
     * Invalid JSON, an empty Optional, a null request or any other exception resolves the page's
     * promise with undefined through handleCancel on the main thread.
     */
    public void requestPayment(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(jsonObject);
            if (!paymentDataRequestJson.isPresent()) {
                new Handler(getMainLooper()).post(this::handleCancel);
                return;
            }
            PaymentDataRequest request =
                    PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            if (request != null) {
                AutoResolveHelper.resolveTask(
                        mPaymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
            } else {
                new Handler(getMainLooper()).post(this::handleCancel);
            }
        }catch (Exception e){
            e.printStackTrace();
            new Handler(getMainLooper()).post(this::handleCancel);
        }
    }

    @Override
    public void onBackPressed() {
        // After a purchase, back finishes with RESULT_OK and the original intent, skipping any
        // WebView history.
        if (didPurchase){
            setResult(RESULT_OK, this.getIntent());
            activity.finish();
            return;
        }
        if (binding.webview.canGoBack() == true){
            binding.webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The pending payment promise is resolved with undefined rather than rejected, so the page
     * gets a settled result instead of an open promise.
     */
    private void handleCancel() {
        String jsResolve = "resolvePromise(undefined)";
        binding.webview.evaluateJavascript(jsResolve, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }
}
