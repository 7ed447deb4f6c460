// Stand-in for Google Pay (billing service): a ready-to-pay request in its JSON form.
package com.google.android.gms.wallet;

import org.json.JSONObject;

public class IsReadyToPayRequest {
    final JSONObject json;

    private IsReadyToPayRequest(JSONObject json) {
        this.json = json;
    }

    /** Null for text that is not a JSON object. */
    public static IsReadyToPayRequest fromJson(String json) {
        try {
            return new IsReadyToPayRequest(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
