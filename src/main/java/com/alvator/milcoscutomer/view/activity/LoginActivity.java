/*
 * Password sign-in screen. The button handler validates the two fields in order and checks
 * connectivity. It then passes the credentials to LoginPresenterImpl, together with the saved
 * verified phone, the device id and the push token, and the presenter answers through the
 * LoginView callbacks. On success the customer fields and token are written to preferences under
 * the keys MainActivity reads back, and this screen is replaced by MainActivity.
 */
package com.alvator.milcoscutomer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.model.login.LoginResponse;
import com.alvator.milcoscutomer.presenter.LoginPresenter;
import com.alvator.milcoscutomer.presenter.LoginPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseActivity;
import com.alvator.milcoscutomer.view.viewinterfaces.LoginView;

/**
 * Sign-in with login id and password, for a verified phone number whose phone-only login the
 * server refused; on success it saves the session and opens MainActivity.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.loginIdET)
    EditText loginIdET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    LoginPresenter loginPresenter;
    private ViewGroup viewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenterImpl(this, this);
        // Handed to showSnackAlert so the no-internet alert attaches to the activity's content
        // view.
        viewGroup = findViewById(android.R.id.content);
    }

    @OnClick(R.id.loginBtn)
    public void onViewClicked() {
        // Hides the keyboard first, before any validation outcome is shown.
        Singleton.getInstance().hideSoftKeyboard(this, loginBtn);
        // Both values are trimmed, so a field holding only spaces counts as empty and is rejected
        // below.
        String loginId = loginIdET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();
        // Only the first empty field gets an error and focus; the login id is checked before the
        // password.
        if (TextUtils.isEmpty(loginId)) {
            loginIdET.setError("Please enter Login Id");
            loginIdET.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            passwordET.setError("Please enter Password");
            passwordET.requestFocus();
        } else if (InternetConnectionReceiver.isConnected()) {
            // This is "" when no phone was verified, because getValue returns "" for a missing
            // key; it is sent as is.
            String savedPhone = Singleton.getInstance().getValue(this, Constants.VERIFIEDPHONENUMBER);
            // The Android per-device id identifies this handset in the login call.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // The push token saved through Singleton.saveToken; it is "" if none has been stored
            // yet.
            String pushToken = Singleton.getInstance().getToken(this);
            // Endpoint order: mobile, login_id, password, device_id, device_type, device_token, status.
            loginPresenter.onLogin(savedPhone, loginId, password, deviceId, "1", pushToken, "1");
        } else {
            Singleton.getInstance().showSnackAlert(this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullLogin(LoginResponse loginResponse) {
        // MainActivity.isSignedIn requires logout "no" together with a non-empty userid; without
        // this write, the next launch of MainActivity goes back to phone sign-in.
        Singleton.getInstance().saveValue(LoginActivity.this, "logout", "no");
        // A successful answer is expected to carry data; each getter result is stored as a string
        // under the key MainActivity and logout use.
        Singleton.getInstance().saveValue(LoginActivity.this, "userid", loginResponse.getData().getId());
        Singleton.getInstance().saveValue(LoginActivity.this, "user_mail", loginResponse.getData().getEmail());
        Singleton.getInstance().saveValue(LoginActivity.this, "user_mobile", loginResponse.getData().getMobile());
        Singleton.getInstance().saveValue(LoginActivity.this, "user_name", loginResponse.getData().getName());
        // The session token MainActivity later sends with the unread-count call.
        Singleton.getInstance().saveValue(LoginActivity.this, "user_token", loginResponse.getData().getToken());

        Toast.makeText(LoginActivity.this, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
        Intent mainActivity = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(mainActivity);
        // Finishing removes this screen, so back from MainActivity does not return to the login
        // form.
        finish();
    }

    @Override
    public void onLoginFailureUsingPhone(String message) {
        // Only the phone-only login reports here; this screen's login fails through onFailure.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
