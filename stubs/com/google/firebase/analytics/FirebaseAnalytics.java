// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), not the real library:
// only the members this app calls. Nothing is sent anywhere; calls are only logged.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in analytics that only logs the screens it is told about.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // Only logs; the real method records a screen view.
        Log.i(TAG, "setCurrentScreen: " + screenName + " (" + screenClassOverride + ")");
    }
}
