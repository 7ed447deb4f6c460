// Stand-in for Branch (deep-link service): the link data is the opened link's query parameters,
// plus "+click_timestamp" (the time of the open in epoch seconds); no link gives an empty object.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private static boolean logging;
    private JSONObject latestParams = new JSONObject();

    public static void enableLogging() {
        logging = true;
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Null until getAutoInstance has run. */
    public static Branch getInstance() {
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public JSONObject getLatestReferringParams() {
        return latestParams;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Reads the link now and hands its data to the callback on the main thread. */
        public void init() {
            Branch branch = getAutoInstance(activity);
            JSONObject params = new JSONObject();
            try {
                if (data != null) {
                    for (String name : data.getQueryParameterNames()) {
                        params.put(name, data.getQueryParameter(name));
                    }
                    params.put("+click_timestamp", System.currentTimeMillis() / 1000);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (logging) {
                Log.d("BranchSDK", "Link data: " + params);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                branch.latestParams = params;
                if (callback != null) {
                    callback.onInitFinished(params, null);
                }
            });
        }

        /** As init, with the activity's current intent data as the link. */
        public void reInit() {
            data = activity.getIntent() == null ? null : activity.getIntent().getData();
            init();
        }
    }
}
