/*
 * Holds per-session values for the app: the environment, a correlation id built from app name and
 * build version, property data, user permissions, push tokens and device tokens. Some values live
 * only in memory (property id, permissions, current FCM token), while properties, device tokens
 * and the last synced FCM token are also written as JSON through StorageManager. getToken and
 * getUserSession use Firebase asynchronously and report failure to their callback as null.
 */
package com.velraria.guidepost.extras;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.velraria.guidepost.VerifyTokenQuery;
import com.velraria.guidepost.model.Property;
import com.velraria.guidepost.model.UserSessionModel;
import com.velraria.guidepost.utility.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SessionManager {

  /**
   * Its id becomes the prefix of StorageManager's string and long keys, so PROD and UAT values are
   * kept apart.
   */
  public enum Environment {
    PROD("prod"),
    UAT("uat");

    private String id;

    private Environment(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }
  }

  /**
   * Starts as PROD and nothing in this class changes it.
   */
  private Environment environment = Environment.PROD;

  private HashMap<String, String> deviceTokens = new HashMap<>();
  private List<Property> properties;
  private String proppertyId;
  private String correlationId;
  private String fcmToken;
  private String lastStoredFcmToken;
  private String magicLinkEmail;
  private List<VerifyTokenQuery.Permission> userPermissions = new ArrayList<>();
  private Application app;

  public SessionManager(Application app) {
    this.app = app;
    this.correlationId = AppUtils.getAppName(this.app) + "-(" + AppUtils.buildVersion(this.app) + ")-Android";
  }

  public String getImagePrefix() {
    // For PROD, the system property "guidepost.images.url" overrides the default address; UAT uses
    // a fixed address.
    return this.environment == Environment.PROD ? System.getProperty("guidepost.images.url", "https://images.ferry-line.example/")
        : "https://devshop.ferry-line.example/assets/";
  }

  public String getCorrelationId() {
    return correlationId;
  }

  public Environment getEnvironment() {
    return this.environment;
  }

  public String getInAppMessagingChildRef() {
    return getEnvironment().equals(Environment.UAT) ? "active-dev" : "active";
  }

  /**
   * Asynchronous: the callback gets null when the instance-id task fails or the token is empty,
   * and the token string otherwise.
   */
  public void getToken(RLCallback<String> callback) {
    FirebaseInstanceId.getInstance()
        .getInstanceId()
        .addOnCompleteListener(
            task -> {
              if (!task.isSuccessful()) {
                Log.d("hac", "getInstanceId failed", task.getException());
                callback.callbackCall(null);
                return;
              }
              // Get new Instance ID token
              String fcmToken = task.getResult().getToken();

              Log.d("hac", "token received");
              if (fcmToken.isEmpty()) {
                callback.callbackCall(null);
                return;
              }
              callback.callbackCall(fcmToken);
            });
  }

  public String getPropertyId() {
    return this.proppertyId;
  }

  /**
   * Kept in memory only, unlike properties, so it is not restored after the process restarts.
   */
  public void setProppertyId(String propertyId) {
    this.proppertyId = propertyId;
  }

  public void setProperties(List<Property> properties) {
    this.properties = properties;
    String codeJsonString = new Gson().toJson(properties);
    this.app.getStorageManager().putString("key_properties", codeJsonString);
  }

  /**
   * Returns null, not an empty list, when nothing is stored, and a loaded list is not cached, so
   * each call parses the JSON again until setProperties runs.
   */
  public List<Property> getProperties() {
    if (this.properties != null) return this.properties;
    String codePropString = this.app.getStorageManager().getString("key_properties");
    if (codePropString == null || codePropString.isEmpty()) return null;
    return new ArrayList<>(Arrays.asList(new Gson().fromJson(codePropString, Property[].class)));
  }

  /**
   * Returns null at once when no user is signed in; otherwise getIdToken(true) forces a fresh ID
   * token before building the session.
   */
  public void getUserSession(RLCallback<UserSessionModel> callback) {
    if (FirebaseAuth.getInstance().getCurrentUser() == null) {
      callback.callbackCall(null);
      return;
    }
    FirebaseAuth.getInstance()
        .getCurrentUser()
        .getIdToken(true)
        .addOnCompleteListener(
            task -> {
              // task.getResult() throws when the token task failed, and getDeviceToken can throw
              // as well; both land in the catch and produce callback(null).
              try {
                callback.callbackCall(
                    new UserSessionModel(
                        task.getResult().getToken(),
                        SessionManager.this.getCorrelationId(),
                        getPropertyId(),
                        getDeviceToken()));
              } catch (Exception ex) {
                ex.printStackTrace();
                callback.callbackCall(null);
              }
            });
  }

  /**
   * Requires a signed-in user, since it reads the current user's email to key the lookup. A miss
   * in memory merges the stored map into memory and checks again; with nothing stored it returns
   * null.
   */
  public String getDeviceToken() {
    String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
    String deviceToken = this.deviceTokens.get(email);
    if (deviceToken != null) return deviceToken;
    String data = this.app.getStorageManager().getString("device_tokens");
    if (data == null || data.isEmpty()) return null;
    // Parsed as a raw HashMap; the stored values are JSON strings, so they come back as Strings.
    HashMap<String, String> tokens = new Gson().fromJson(data, HashMap.class);
    if (tokens == null) return null;
    this.deviceTokens.putAll(tokens);
    if (this.deviceTokens.containsKey(email)) return this.deviceTokens.get(email);
    return null;
  }

  /**
   * Writes the whole in-memory map, so the stored JSON holds only entries already loaded or set
   * during this run.
   */
  public void setDeviceToken(String token, String email) {
    this.deviceTokens.put(email, token);
    String data = new Gson().toJson(this.deviceTokens);
    this.app.getStorageManager().putString("device_tokens", data);
  }

  public void setUserPermissions(List<VerifyTokenQuery.Permission> permissions) {
    this.userPermissions = permissions;
  }

  public List<VerifyTokenQuery.Permission> getUserPermissions() {
    return this.userPermissions;
  }

  public void setFcmToken(String fcmToken) {
    this.fcmToken = fcmToken;
  }

  public String getFcmToken() {
    return this.fcmToken;
  }

  /**
   * Falls back to storage without caching what it reads, so that read repeats until
   * setLastStoredFcmToken runs.
   */
  public String getLastStoredFcmToken() {
    return this.lastStoredFcmToken != null
        ? this.lastStoredFcmToken
        : this.app.getStorageManager().getString("sycned_fcm_token");
  }

  public void setLastStoredFcmToken(String token) {
    this.app.getStorageManager().putString("sycned_fcm_token", token);
    this.lastStoredFcmToken = token;
  }

  /**
   * False when there is no current token, true when none was synced, and otherwise true only if
   * the two differ ignoring case: stored "abc" and current "ABC" need no sync.
   */
  public boolean syncFcmTokenRequired() {
    if (this.getFcmToken() == null) return false;
    if (this.getLastStoredFcmToken() == null) return true;
    return this.getLastStoredFcmToken().compareToIgnoreCase(this.getFcmToken()) != 0;
  }
}
