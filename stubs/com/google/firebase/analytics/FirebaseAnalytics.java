// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (an analytics service; served,
// but it can't run without a Firebase project and Google's servers). The app only keeps the instance; nothing is logged anywhere.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
