// Stand-in for Google Pay (billing service): a payment request in its JSON form.
package com.google.android.gms.wallet;

import org.json.JSONObject;

public class PaymentDataRequest {
    final JSONObject json;

    private PaymentDataRequest(JSONObject json) {
        this.json = json;
    }

    /** Null for text that is not a JSON object. */
    public static PaymentDataRequest fromJson(String json) {
        try {
            return new PaymentDataRequest(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
