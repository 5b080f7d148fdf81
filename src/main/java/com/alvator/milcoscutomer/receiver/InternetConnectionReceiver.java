/*
 * Checks connectivity and relays it. onReceive ignores what the broadcast says and re-reads the
 * current network state through isConnected, then passes that boolean to the static listener if
 * one is set.
 */
package com.alvator.milcoscutomer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alvator.milcoscutomer.application.MilcosApplication;
import com.alvator.milcoscutomer.interfaces.InternetConnectionListener;

/**
 * Answers whether the device is online and, on each connectivity broadcast, tells the one
 * registered listener (set through MilcosApplication.setConnectivityListener).
 */
public class InternetConnectionReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance; it holds one listener at a time, and a
     * later assignment replaces the earlier one.
     */
    public static InternetConnectionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.OnInternetChk(isConnected());
        }
    }

    public static boolean isConnected() {
        // Takes the service from the application object, so no Context argument is needed, but
        // MilcosApplication.getInstance() must already return the application here.
        ConnectivityManager cm = (ConnectivityManager) MilcosApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null and so false; an active network that is not yet connected
        // also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
