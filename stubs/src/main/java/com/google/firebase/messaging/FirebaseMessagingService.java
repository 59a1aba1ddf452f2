package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.RemoteMessage;

/**
 * Stand-in for Firebase Cloud Messaging (firebase-messaging), the cloud push service, which can't be had
 * here: the base of the service the manifest registers for com.google.firebase.MESSAGING_EVENT. As with
 * FCM, the host starts that service with an intent whose extras are the message's fields; a NEW_TOKEN
 * intent carries a new registration token ("token") and goes to onNewToken, any other to
 * onMessageReceived. The message is messaging.RemoteMessage, the name the app gives it.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
