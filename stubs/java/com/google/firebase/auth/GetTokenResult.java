// Stand-in for Firebase Authentication (sign-in service): an ID token and the claims of its payload.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims = new HashMap<>();

    GetTokenResult(String token, JSONObject payload) {
        this.token = token;
        for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            String key = keys.next();
            claims.put(key, payload.opt(key));
        }
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }
}
