/*
 * Wraps one private SharedPreferences file in static getters and setters for session values such
 * as the access token, FCM token, score, coordinates and boolean flags. init must run before any
 * other method, since the shared instance and its single Editor are only assigned there, and later
 * init calls are ignored. Every write goes through apply, which saves asynchronously. logout
 * clears the whole file, while clearPreference removes only the user id, profile object and access
 * token entries.
 */
package com.velraria.guidepost.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private static final String MY_PREFERENCE = "FindYourCommunityPreference"; //Shared Preference Name
    private static final String PREF_USERDATA = "PREF_USERDATA";
    public static final String USER_PROFILE_OBJECT = "UserProfileObject", USER_ID = "userId";
    private static final String ACCESS_TOKEN = "AccessToken";
    public static final String FCM_TOKEN = "fcmToken";
    private static final String SCORE = "score";
    public static final String INTRO_ACTIVITY_SEEN = "isIntroActivitySeen";

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(MY_PREFERENCE, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
    }

    public static void putValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void putValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Falls back to the literal "dummy_token" when no FCM token has been stored.
     */
    public static String getFcmToken() {
        return sharedPreferences.getString(FCM_TOKEN, "dummy_token");
    }

    public static void setFcmToken(String token) {
        putValue(FCM_TOKEN, token);
    }

    public static void logout() {
        editor.clear();
        editor.apply();
    }

    public static void clearPreference() {
        editor.remove(USER_ID);
        editor.remove(USER_PROFILE_OBJECT);
        editor.remove(ACCESS_TOKEN);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Latitude and longitude are kept as strings under the short keys "lt" and "ln", which getLat
     * and getLng read back with an empty-string default.
     */
    public static void setLat(String latitude) {
        editor.putString("lt", latitude);
        editor.apply();
    }

    public static void setLng(String longitude) {
        editor.putString("ln", longitude);
        editor.apply();
    }

    public static void setScore(int score) {
        editor.putInt(SCORE, score);
        editor.apply();
    }

    /**
     * An unset score reads as 0.
     */
    public static int getScore() {
        return sharedPreferences.getInt(SCORE, 0);
    }

    public static String getLat() {
        return sharedPreferences.getString("lt", "");
    }

    public static String getLng() {
        return sharedPreferences.getString("ln", "");
    }

    public static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setAccessToken(String accessToken) {
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.apply();
    }

    public static String getAccessToken() {
        return sharedPreferences.getString(ACCESS_TOKEN, "");
    }
}
