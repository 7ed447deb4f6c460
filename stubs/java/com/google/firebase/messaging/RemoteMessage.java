// Stand-in for Firebase Cloud Messaging (push service): a received push message.
package com.google.firebase.messaging;

public class RemoteMessage {
}
