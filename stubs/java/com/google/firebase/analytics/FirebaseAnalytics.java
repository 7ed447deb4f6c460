// Stand-in for Firebase Analytics (event reporting service): events are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Only writes one log line under the tag FirebaseAnalytics, unlike Firebase Analytics, which
     * records the event for upload.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("Logging event: ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(", ").append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", line.toString());
    }
}
