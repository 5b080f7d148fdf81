/*
 * Callback receiving the connectivity state; MilcosApplication stores it on
 * InternetConnectionReceiver.
 */
package com.alvator.milcoscutomer.interfaces;

public interface InternetConnectionListener {
    void OnInternetChk(boolean isconnected);
}
