/*
 * Firebase Cloud Messaging service: onNewToken passes the refreshed registration token to
 * sendRegistrationToServer, and onMessageReceived has an empty body.
 */
package com.velraria.guidepost.extras;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationService extends FirebaseMessagingService {

  private static final String TAG = "nycf";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {}

  @Override
  public void onNewToken(String token) {
    sendRegistrationToServer(token);
  }

  private void sendRegistrationToServer(String token) {
    Application app = (Application) this.getApplication();
  }
}
