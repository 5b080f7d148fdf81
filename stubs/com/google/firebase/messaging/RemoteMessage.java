// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not the real
// library: only the members this app calls.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in push message: its data payload as key-value pairs.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
