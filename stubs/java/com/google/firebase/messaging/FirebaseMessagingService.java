// Stand-in for Firebase Cloud Messaging (push service): a plain service; no messages arrive here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onNewToken(String token) {}
}
