// Stand-in for Firebase Authentication (sign-in service): email/password sign-in accepts any
// non-empty pair and checks no account; the signed-in user lives in memory for the process.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Email and password must not be empty"));
        }
        return signIn(email.toLowerCase(), email, new JSONObject());
    }

    /**
     * The token's payload claims become the user's token claims; a nested "claims" object (the
     * developer claims of a custom token) is lifted to the top level. The user is the payload's
     * user_id/email, else the one signed in.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        JSONObject claims;
        try {
            byte[] payload = Base64.decode(token.split("\\.")[1], Base64.URL_SAFE);
            claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Object developerClaims = claims.remove("claims");
            if (developerClaims instanceof JSONObject) {
                for (Iterator<String> keys = ((JSONObject) developerClaims).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    claims.put(key, ((JSONObject) developerClaims).get(key));
                }
            }
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The custom token is not a JWT", e));
        }
        String email = claims.optString("email", null);
        String uid = claims.optString("user_id", email == null ? null : email.toLowerCase());
        FirebaseUser user = currentUser;
        if (uid == null && user != null) {
            uid = user.getUid();
            email = user.getEmail();
        }
        return signIn(uid, email, claims);
    }

    private Task<AuthResult> signIn(String uid, String email, JSONObject claims) {
        currentUser = new FirebaseUser(uid, email, claims);
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
