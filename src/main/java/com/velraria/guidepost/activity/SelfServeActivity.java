/*
 * Hosts the environment's SDK page in a WebView and seeds it with window.xprops, which carries the
 * order id and an onOrderComplete function that posts the JSON response to a Java bridge named
 * "appInterface". The bridge accepts a message only while the current page has the SDK URL's host
 * and scheme. It parses the message as OrderCompleteResponse, marks the purchase, logs it and
 * looks up the order by booking id and email. After a purchase, back returns RESULT_OK with the
 * launching intent; before one, back steps through WebView history first.
 */
package com.velraria.guidepost.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.ActivitySelfServeBinding;
import com.velraria.guidepost.model.OrderCompleteResponse;
import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.network.CompassApi;

public class SelfServeActivity extends BaseActivity {

    private ActivitySelfServeBinding binding;
    private Activity activity = this;
    private CommerceActivity.JsObject jsObject;
    private OrderModel orderModel;
    /**
     * The field is volatile because the bridge writes it on the WebView's JavaScript thread and
     * onBackPressed reads it on the main thread.
     */
    private volatile boolean didPurchase = false;
    private Uri sdkUri;
    /**
     * The field is volatile because the client callbacks set it on the main thread and the bridge
     * reads it on another thread.
     */
    private volatile String currentUrl;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_self_serve);

        // The launching intent has to carry an OrderModel under "order", because getjs reads its
        // order id on every page start.
        orderModel = getIntent().getExtras().getParcelable("order");
        binding.webview.getSettings().setJavaScriptEnabled(true);

        binding.webview.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                currentUrl = url;
                super.onPageFinished(view, url);
                binding.stateful.showContent();
            }

            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                currentUrl = url;

                // The script runs at each page start, so xprops is set again after every
                // navigation, and the value it returns is ignored.
                SelfServeActivity.this.binding.webview.evaluateJavascript(getjs(), value -> {
                });
                super.onPageStarted(view, url, facIcon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // that the app has handled it.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

        });

        CompassApi.Endpoint endpoint = CompassApi.Endpoint.getEndpoint(app.getSessionManager().getEnvironment());
        // The SDK URL is parsed once here, so that isSdkPage can compare later pages against its
        // host and scheme.
        sdkUri = Uri.parse(endpoint.getSdkUrl());
        binding.stateful.showLoading();
        binding.webview.loadUrl(endpoint.getSdkUrl());
        binding.webview.addJavascriptInterface(new JsObject(), "appInterface");
    }

    @Override
    public void onBackPressed() {
        if(didPurchase) {
            setResult(RESULT_OK, getIntent());
            activity.finish();
            return;
        }

        if(binding.webview.canGoBack()){
            binding.webview.goBack();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed before teardown so that the page can no longer call into the
        // activity.
        binding.webview.removeJavascriptInterface("appInterface");
        super.onDestroy();
    }

    /**
     * The order id is spliced into a single-quoted JavaScript string. For example, an id of 42
     * yields customerInfo: { orderId: '42' }.
     */
    protected String getjs() {
        String js = "window.xprops = {" +
                " flags: { initialPage: '/service', disableApplePay: true }," +
                " locale: 'en'," +
                " source: 'android'," +
                " customerInfo: {" +
                " orderId: '" + orderModel.getOrderId() + "'" +
                " }," +
                " onOrderComplete: function(response) {" +
                " var json = JSON.stringify(response);" +
                " window.appInterface.postMessage(json);" +
                " }" +
                "}";

        return js;
    }

    class JsObject {
        @JavascriptInterface
        public void postMessage(String value) {
            // currentUrl holds the last page started or finished, and a message that arrives while
            // any other origin is loaded is dropped.
            if (!isSdkPage(currentUrl)) {
                return;
            }
            final OrderCompleteResponse response = new Gson().fromJson(value, OrderCompleteResponse.class);
            didPurchase = true;
            app.getAnalyticsManager().logPurchase(response);
            fetchOrder(response.getPayload().getOrder().getBookingId(), response.getPayload().getOrder().getEmail());
        }
    }

    /**
     * Only the host and scheme are compared, case-insensitively, and the path and port are
     * ignored. A page on the SDK host over the SDK's scheme matches on any path, while the same
     * host over another scheme does not. A null url, a null sdkUri or an sdkUri without a host
     * returns false.
     */
    private boolean isSdkPage(String url) {
        if (url == null || sdkUri == null || sdkUri.getHost() == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return sdkUri.getHost().equalsIgnoreCase(uri.getHost())
                && sdkUri.getScheme() != null
                && sdkUri.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private void fetchOrder(String bookingId, String email) {
        // The email is lowercased before the lookup.
        app.getOrderManager().getOrderBy(bookingId, email.toLowerCase(), null, false, true,
                orderModels -> {
                });
    }
}
