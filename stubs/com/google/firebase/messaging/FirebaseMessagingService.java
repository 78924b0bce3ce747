// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase messaging, a push
// service; served, but it can't run without a Firebase project and Google's servers). A plain Service: no push service reaches
// this machine, so nothing calls the two callbacks but the app or its tests.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
