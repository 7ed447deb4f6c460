// Stand-in for Firebase Authentication (sign-in service): the signed-in user. Its ID token is an
// unsigned JWT "<header>.<payload>." whose payload carries user_id, email and name.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final JSONObject claims;

    FirebaseUser(String uid, String email, JSONObject claims) {
        int at = email == null ? -1 : email.indexOf('@');
        this.uid = uid;
        this.email = email;
        this.displayName = at < 0 ? email : email.substring(0, at);
        try {
            this.claims = claims.put("user_id", uid).put("email", email).put("name", displayName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Ignores forceRefresh and returns an unsigned token (alg none) built from the claims, unlike
     * Firebase, whose ID tokens are signed by the service and expire.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        return Tasks.forResult(new GetTokenResult(token, claims));
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
