/*
 * Handles Firebase Cloud Messaging callbacks by logging them: the current token when init is
 * called, each refreshed token, and each incoming message's sender and data payload. Nothing is
 * stored or forwarded.
 */
package io.buildrelease.notifications;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessaging extends FirebaseMessagingService {

    public static final String TAG = "FirebaseService";

    public void init(Context context) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // The listener runs later, once the token request ends. On failure it logs and
                    // returns before getResult, which would throw for a failed task. The context
                    // argument is not used.
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }

                    // Get new Instance ID token
                    String token = task.getResult().getToken();

                    // Log the token
                    Log.d(TAG, token);
                });
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A message with an empty data map logs only its sender.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
    }


}
