/*
 * Wraps the default SharedPreferences with typed get and put methods. String and long keys are
 * prefixed with the session environment id and "_", so "orders" under PROD becomes "prod_orders";
 * int and boolean keys are used as given. Every put applies at once, and missing keys read back as
 * null, 0 or false by type.
 */
package com.velraria.guidepost.extras;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StorageManager {
    private Application app;
    //preferences object
    SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by every put, and each put ends with
     * apply.
     */
    SharedPreferences.Editor editor;

    public StorageManager(Application app) {
        this.app = app;
        this.editor = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).edit();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext());
    }

    public void putString(String key, String value) {
        // Reads the environment through the Application's SessionManager, so that manager must
        // exist before any string or long access.
        String cleanKey = this.app.getSessionManager().getEnvironment().getId() + "_" + key;
        this.editor.putString(cleanKey, value);
        this.editor.apply();
    }

    public String getString(String key) {
        String cleanKey = this.app.getSessionManager().getEnvironment().getId() + "_" + key;
        String value = this.prefs.getString(cleanKey, null);
        return value;
    }

    public void putInt(String key, Integer value) {
        this.editor.putInt(key, value);
        this.editor.apply();
    }

    public Integer getInt(String key) {
        // A missing key and a stored 0 both read back as 0.
        Integer value = this.prefs.getInt(key, 0);
        return value;
    }

    public void putBool(String key, Boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    public Boolean getBool(String key) {
        Boolean value = this.prefs.getBoolean(key, false);
        return value;
    }

    public void putLong(String key, long value) {
        String cleanKey = this.app.getSessionManager().getEnvironment().getId() + "_" + key;
        this.editor.putLong(cleanKey, value);
        this.editor.apply();
    }

    public long getLong(String key) {
        String cleanKey = this.app.getSessionManager().getEnvironment().getId() + "_" + key;
        long value = this.prefs.getLong(cleanKey, 0);
        return value;
    }

    /**
     * Removes both the raw key and the environment-prefixed key, covering int and boolean entries
     * as well as string and long ones.
     */
    public void removeKey(String key) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String cleanKey = this.app.getSessionManager().getEnvironment().getId() + "_" + key;
        editor.remove(key);
        editor.remove(cleanKey);
        editor.apply();
    }
}
