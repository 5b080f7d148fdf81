/*
 * Keeps the running Application in a static field and, at startup, registers a receiver for
 * connectivity-change broadcasts. Screens hand their callback to that receiver through
 * setConnectivityListener.
 */
package com.alvator.milcoscutomer.application;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alvator.milcoscutomer.interfaces.InternetConnectionListener;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;

public class MilcosApplication extends Application {
    private static MilcosApplication mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Connectivity broadcasts reach only receivers registered at run time.
        registerReceiver(new InternetConnectionReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * Returns null until onCreate has run for this process.
     */
    public static synchronized MilcosApplication getInstance() {
        return mInstance;
    }

    /**
     * Writes a static field on the receiver, so only one listener is held at a time and each call
     * replaces the previous one.
     */
    public void setConnectivityListener(InternetConnectionListener listener) {
        InternetConnectionReceiver.listener = listener;
    }

}
