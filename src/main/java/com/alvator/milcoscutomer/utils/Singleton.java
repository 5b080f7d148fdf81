package com.alvator.milcoscutomer.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.view.activity.PhoneAuthenticationActivity;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-wide helper reached through getInstance(): the one preferences file under the keys of
 * Constants, the progress dialog, the red snack alert, the keyboard, date formats, the e-mail check
 * and the signed-in-elsewhere dialog. badgeCont holds the last unread-notification count.
 */
public class Singleton {
    /**
     * Every Constants key and the session keys "userid", "user_token" and "logout" are stored in
     * this file.
     */
    private static final String PREFS_NAME = "milcos_prefs";
    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static Singleton instance;

    /**
     * Public and unsynchronised; any caller can read or overwrite it.
     */
    public int badgeCont;

    private ProgressDialog progressDialog;

    private Singleton() {
    }

    /**
     * Synchronised so two threads cannot each create an instance on first use.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public String getValue(Context context, String key) {
        // Callers test for "" rather than null, as the sign-in check in MainActivity does.
        return prefs(context).getString(key, "");
    }

    public void savePhoneNumber(Context context, String phoneNumber) {
        saveValue(context, Constants.VERIFIEDPHONENUMBER, phoneNumber);
    }

    /**
     * Stores the push token the messaging service hands over.
     */
    public void saveToken(Context context, String token) {
        saveValue(context, Constants.TOKEN, token);
    }

    public String getToken(Context context) {
        return getValue(context, Constants.TOKEN);
    }

    /**
     * Shows a non-cancelable progress dialog; one shown earlier is dismissed first, so a single
     * hideProgressDialog() always clears the screen.
     */
    public void showProgressDialog(Context context, String message) {
        // Only one dialog is tracked; without this, the earlier dialog would stay on screen with
        // no reference left to dismiss it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // isShowing guards dismiss for a dialog already closed elsewhere.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared in every case so the next show starts from nothing.
        progressDialog = null;
    }

    /**
     * Shows a red Snackbar with white text on the given view, or on the activity's content view
     * when the view is null.
     */
    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        // When the view is null, the activity must already have a content view, or make() has
        // nothing to attach to.
        View view = viewGroup != null ? viewGroup : activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the window token of a view attached to the window; a null view returns early
        // above.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * "2024-01-05" becomes "05 Jan 2024"; an unparsable date is returned as given.
     */
    public String formatDateddMMMyyyy(String date) {
        return reformat(date, "dd MMM yyyy");
    }

    /**
     * "2024-01-05 10:30:00" or "2024-01-05" becomes "05-01-2024"; an unparsable date is returned
     * as given.
     */
    public String formatDateddMMyyyy(String date) {
        return reformat(date, "dd-MM-yyyy");
    }

    private String reformat(String date, String outputPattern) {
        // A null date stays null instead of throwing.
        if (date == null) {
            return null;
        }
        // New formatters on every call: SimpleDateFormat is not thread-safe. Locale.ENGLISH keeps
        // month names such as "Jan" fixed whatever the device language.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Strict parsing rejects dates such as "2024-02-30" instead of rolling them into March.
        input.setLenient(false);
        // Parses the leading yyyy-MM-dd and ignores a time part after it.
        Date parsed = input.parse(date.trim(), new ParsePosition(0));
        // With a ParsePosition, parse returns null on failure rather than throwing ParseException.
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(parsed);
    }

    public boolean emailValidator(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Tells the user the account was signed in on another device; OK clears the task and opens
     * the phone sign-in screen.
     */
    public void showLogedInAnotherDeviceDialog(final Activity activity) {
        // Not cancelable, so only OK closes it.
        new AlertDialog.Builder(activity)
                .setTitle("Signed in on another device")
                .setMessage("Your account has been signed in on another device. Please sign in again.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, PhoneAuthenticationActivity.class);
                        // Clears the task so back cannot return to screens of the old session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
