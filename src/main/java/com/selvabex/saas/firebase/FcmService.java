/*
 * Receives Firebase Cloud Messaging events: each incoming message becomes a NotificationItem that
 * a coroutine on the IO dispatcher processes, and a token refresh re-subscribes the device to a
 * fixed topic. onCreate injects the bootstrap and notification store from the application
 * component, obtained through a component holder that generatedComponent creates lazily under a
 * lock. The title, body and message id each fall back through the notification payload, the data
 * map and finally fixed or time-based values.
 */
package com.selvabex.saas.firebase;

import listeners.TokenSubscribeListener;

import app.di.ServiceComponent;
import app.di.ApplicationComponent;

import app.bootstrap.HostBootstrap;

import app.notifications.NotificationStore;

import app.di2.ServiceComponentHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.SupervisorKt;

import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScopeKt;

import messaging.RemoteNotification;
import messaging.RemoteMessage;

import app.notifications.NotificationItem;

import fcm.FcmNotificationAction;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class FcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
   private static final String TAG = "FcmService";
   /**
    * Always 0, assigned in the static initializer.
    */
   public static final int NO_FLAGS;

   public volatile ServiceComponentHolder componentManager;
   /**
    * Both stay null until onCreate injects them.
    */
   public HostBootstrap hostBootstrap;
   public NotificationStore notificationStore;
   public final Object componentManagerLock = new Object();
   /**
    * Guards onCreate so the two providers are read only once per service instance.
    */
   public boolean injected = false;

   /**
    * The SupervisorJob keeps one failed notification job from cancelling the scope or the other
    * jobs, and the IO dispatcher keeps the work off the calling thread.
    */
   public final CoroutineScope serviceScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

   static {
      NO_FLAGS = 0;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on a dedicated lock object, so at most one holder is created. The
      // volatile field makes the unlocked first check see a fully built holder.
      if (componentManager == null) {
         Object lock = componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentHolder(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      BaseBundle bundle = remoteMessage.bundle;
      String from = bundle.getString("from");
      Map<String, String> data = remoteMessage.getData();
      RemoteNotification notification = remoteMessage.getNotification();
      // A data-only message has no notification payload, so both values are null and the data map
      // is used instead.
      String notifTitle = notification != null ? notification.title : null;
      String notifBody = notification != null ? notification.body : null;


      Log.i(TAG, "FCM message received from=" + from + " data=" + data + " notif=" + notifTitle + "/" + notifBody);

      // Precedence is notification title, then the data "title" entry, then a fixed default. A
      // data-only message with {"title":"X"} gives "X", and one with neither gives the default.
      String title = notifTitle;
      if (title == null) {
         title = data.get("title");
         if (title == null) {
            title = "Nova Player";
         }
      }

      // The body follows the same order: notification body, then data "body", then a fixed generic
      // sentence.
      String message = notifBody != null ? notifBody :
              data.get("body") != null ? data.get("body") :
                      ("New content is available. Open the app to see the latest updates.");


      String messageId = bundle.getString("google.message_id") != null ? bundle.getString("google.message_id") :
              bundle.getString("message_id");

      // Without either id key, the current time in milliseconds becomes the id, so two such
      // messages received in the same millisecond share an id.
      if (messageId == null) messageId = String.valueOf(System.currentTimeMillis());

      NotificationItem item = new NotificationItem(
              messageId, title, message,
              System.currentTimeMillis(), false
      );


      // The item is handed to a coroutine on the service scope, and this method returns without
      // waiting for it to be processed.
      CoroutineBuilders.launch(serviceScope, null, null, new FcmNotificationAction(this, item, null), 3);



   }

   @Override
   public final void onNewToken(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      // Only the first 20 characters are logged (the whole token if it is shorter).
      String tokenPrefix = StringsKt.take(token, 20);
      final String topic = "host_update_".concat("novaplayer");
      Log.i(TAG, "onNewToken: token=" + tokenPrefix + "\u2026 re-subscribing to " + topic);
      // The subscription runs asynchronously, and its outcome is delivered to the listener rather
      // than returned here.
      FirebaseMessaging.getInstance().subscribeToTopic(topic)
              .addOnCompleteListener(new TokenSubscribeListener(16));
   }

   @Override
   public final void onCreate() {
      // Injection happens before super.onCreate, so the fields are set before the base service
      // starts.
      if (!injected) {
         injected = true;
         ApplicationComponent appComponent = ((ServiceComponent) generatedComponent()).appComponent;
         hostBootstrap = appComponent.hostBootstrapProvider.get();
         notificationStore = appComponent.notificationStoreProvider.get();
      }
      super.onCreate();
   }
}
