package com.alvator.milcoscutomer.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.alvator.milcoscutomer.fcm.MyFirebaseMessagingService;

/**
 * Hands a received push message, with its extras, to MyFirebaseMessagingService while holding a
 * wake lock; the service releases it through completeWakefulIntent.
 */
public class FcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Targets the service explicitly and copies the push extras so it sees the same payload.
        Intent service = new Intent(context, MyFirebaseMessagingService.class);
        service.putExtras(intent);
        startWakefulService(context, service);
    }
}
