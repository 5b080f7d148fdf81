/*
 * Gives activities shared handling of loading, error and connectivity events. onResume registers
 * the activity with the application as its connectivity listener. Progress goes through
 * Singleton's dialog, and both error callbacks show a short Toast.
 */
package com.alvator.milcoscutomer.view.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.application.MilcosApplication;
import com.alvator.milcoscutomer.interfaces.InternetConnectionListener;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.viewinterfaces.BaseView;

/**
 * Base of the app's activities: the BaseView callbacks through Singleton's dialog and Toasts, and
 * a red snack alert when the connection drops while the activity is in front.
 */
public class BaseActivity extends AppCompatActivity implements BaseView, InternetConnectionListener {

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume so the registration is renewed each time this activity comes back to
        // the front.
        MilcosApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(this, "Loading");
    }

    @Override
    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        // onError and onFailure behave alike here. Unlike BaseFragment.onFailure, there is no
        // token-mismatch check.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnInternetChk(boolean isconnected) {
        // Only a lost connection is reported; regaining it shows nothing.
        if (!isconnected) {
            // The alert is anchored to the window's content root, which exists once the content
            // view is set.
            Singleton.getInstance().showSnackAlert(this, findViewById(android.R.id.content),
                    getResources().getString(R.string.dialog_message_no_internet));
        }
    }
}
