package com.alvator.milcoscutomer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps, in preferences, how many OTPs were sent and when the first of them was, so the sign-in
 * screen can limit sends within a one-minute window.
 */
public class OTPUtils {
    private static final String PREFS_NAME = "otp_prefs";
    private static final String KEY_SEND_COUNT = "send_otp_count";
    private static final String KEY_FIRST_ATTEMPT_TIME = "first_attempt_time";
    /**
     * The window length used by hasOneMinutePassed.
     */
    private static final long ONE_MINUTE_MILLIS = 60 * 1000L;

    private final SharedPreferences preferences;

    public OTPUtils(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getSendOTPCount() {
        return preferences.getInt(KEY_SEND_COUNT, 0);
    }

    public void incrementSendOTPCount() {
        // Read then write with no lock; apply() updates the in-memory value at once and writes to
        // disk later.
        preferences.edit().putInt(KEY_SEND_COUNT, getSendOTPCount() + 1).apply();
    }

    public void resetSendOTPCount() {
        preferences.edit().putInt(KEY_SEND_COUNT, 0).apply();
    }

    /**
     * Records now as the time of the first attempt.
     */
    public void setFirstAttemptTime() {
        preferences.edit().putLong(KEY_FIRST_ATTEMPT_TIME, System.currentTimeMillis()).apply();
    }

    public void resetFirstAttemptTime() {
        // Removed rather than set to zero, so hasOneMinutePassed sees no attempt and returns true.
        preferences.edit().remove(KEY_FIRST_ATTEMPT_TIME).apply();
    }

    /**
     * True when at least a minute has passed since the first attempt, or none is recorded.
     */
    public boolean hasOneMinutePassed() {
        if (!preferences.contains(KEY_FIRST_ATTEMPT_TIME)) {
            return true;
        }
        long first = preferences.getLong(KEY_FIRST_ATTEMPT_TIME, 0L);
        // Example: first attempt at 1,000 ms gives true from 61,000 ms. A clock moved back makes
        // the difference negative, so it stays false.
        return System.currentTimeMillis() - first >= ONE_MINUTE_MILLIS;
    }
}
