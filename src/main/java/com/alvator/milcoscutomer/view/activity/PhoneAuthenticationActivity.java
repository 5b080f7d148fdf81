/*
 * Signs a customer in by phone number. The typed number goes to the backend's Send_OTP endpoint,
 * and the six-digit code the user then types is checked against Check_OTP. A confirmed code hands
 * the number, the device's ANDROID_ID, a device type of "1" and a stored token to the login
 * presenter, which answers through the LoginView callbacks to open the main screen or return to
 * the login screen. A Firebase phone-auth path built in verifyPhone and
 * signInWithPhoneAuthCredential shares the same layouts, error fields and presenter call. Sends
 * are capped by a counter in OTPUtils, read and incremented before each send and cleared in
 * onCreate once a minute has passed since the first attempt.
 */
package com.alvator.milcoscutomer.view.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.model.SendOTPModel;
import com.alvator.milcoscutomer.model.login.LoginResponse;
import com.alvator.milcoscutomer.presenter.LoginPresenter;
import com.alvator.milcoscutomer.presenter.LoginPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.OTPUtils;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseActivity;
import com.alvator.milcoscutomer.view.viewinterfaces.LoginView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements Constants to get BASE_URL for the OTP endpoints, and LoginView so LoginPresenterImpl
 * can report the outcome of loginByPhoneOnly back to this screen.
 */
public class PhoneAuthenticationActivity extends BaseActivity implements Constants, LoginView {

    private static final String TAG = PhoneAuthenticationActivity.class.getSimpleName();
    private FirebaseAuth mAuth;
    /**
     * Set by onCodeSent in the Firebase path and read by the OTP text watcher to build a
     * credential; it stays null until a code has been sent that way.
     */
    private String mVerificationId;
    @BindView(R.id.sendConfCodeBtn)
    Button sendConfCodeBtn;
    /**
     * Stored by onCodeSent along with the verification id.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Created by verifyPhone during onCreate; it must exist before authenticatePhone passes it to
     * verifyPhoneNumber.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    @BindView(R.id.otpEdit)
    EditText otpEdit;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.resendButton)
    Button resendButton;
    @BindView(R.id.phonenumberEdit)
    EditText phonenumberEdit;
    private ViewGroup viewGroup;
    LoginPresenter loginPresenter;
    /**
     * Filled only after a successful Firebase sign-in; the backend OTP path uses local variables
     * of the same names instead.
     */
    String device_id, device_type, device_token;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    /**
     * Kept in step with the country picker's validity listener registered in
     * registerCarrierEditText.
     */
    boolean numberValid = false;
    private OTPUtils otpUtils;
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.textotpauth)
    TextView textotpauth;
    /**
     * The typed number with spaces removed and no country code, captured when the send button is
     * pressed and reused by the resend and submit handlers, e.g. "98765 43210" becomes
     * "9876543210".
     */
    String phoneNumber;
    /**
     * Ties the hint picker launched in phoneSelection to its result in onActivityResult; results
     * with any other request code are passed over there.
     */
    private static final int CREDENTIAL_PICKER_REQUEST = 420;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        ButterKnife.bind(this);
        // ButterKnife has already bound phonenumberEdit, so the picker's result, which arrives
        // later in onActivityResult, has a field to fill.
        phoneSelection();
        loginPresenter = new LoginPresenterImpl(this, this);
        otpUtils = new OTPUtils(this);
        // Clears the send counter and first attempt time only when OTPUtils reports that a minute
        // has passed since the first attempt; otherwise the count read by the send handlers is
        // left as it is.
        if(otpUtils.hasOneMinutePassed()) {
            otpUtils.resetSendOTPCount();
            otpUtils.resetFirstAttemptTime();
        }

        viewGroup = findViewById(android.R.id.content);
        getWindow().setBackgroundDrawableResource(R.drawable.bg);
        viewGroup = findViewById(android.R.id.content);
        mAuth = FirebaseAuth.getInstance();
        // Only builds the Firebase callbacks; no verification starts until authenticatePhone is
        // called.
        verifyPhone();
    }

    @OnClick({R.id.sendConfCodeBtn, R.id.resendButton, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendConfCodeBtn:
                // An empty field shows a toast and sends nothing; no length check is made on this
                // path.
                if (phonenumberEdit.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
                } else {
                    textotpauth.setText("One Time Password(OTP) has been sent to your mobile number "+phonenumberEdit.getText().toString() + " , please enter the same here to login.");
                    Singleton.getInstance().hideSoftKeyboard(PhoneAuthenticationActivity.this, view);
                    phoneNumber = phonenumberEdit.getText().toString().trim().replace(" ", "");
                    int sendOTPCount = otpUtils.getSendOTPCount();
                    // Allows six sends in total across the send and resend buttons: counts 0 to 5
                    // pass and are incremented, and at 6 every press is refused until onCreate
                    // resets the counter. The first attempt time is recorded only when the count
                    // is 0.
                    if (sendOTPCount < 6) {
                        otpUtils.incrementSendOTPCount();
                        if(sendOTPCount == 0) {
                            otpUtils.setFirstAttemptTime();
                        }
                        // Only queues the request; the layout switch and resend timer happen in
                        // jsonPhoneAuth's response listener.
                        jsonPhoneAuth(this, phoneNumber);
                        Log.e("sendOTPCount", "sendOTPCount " + sendOTPCount);
                    } else {
                        Log.e("sendOTPCount", "GameOver " + sendOTPCount);
                        Toast.makeText(this, "Please try after 24 hours.", Toast.LENGTH_SHORT).show();
                    }


                }
                break;

            case R.id.resendButton:
                Log.i(TAG, "onViewClicked: " + resendButton.isClickable());
                // Shares the counter with the send button, so one send plus five resends uses up
                // the six allowed.
                int sendOTPCounts = otpUtils.getSendOTPCount();
                if (sendOTPCounts < 6) {
                    otpUtils.incrementSendOTPCount();
                    if(sendOTPCounts == 0) {
                        otpUtils.setFirstAttemptTime();
                    }
                    // Reuses phoneNumber from the last send press; the button is hidden at once
                    // and shown again 15 seconds after a successful Send_OTP response.
                    jsonPhoneAuth(this, phoneNumber);
                    resendButton.setVisibility(View.GONE);
                } else {
                    Log.e("sendOTPCounts", "GameOver " + sendOTPCounts);
                    Toast.makeText(this, "Please try after 24 hours.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.submit_button:
                Singleton.getInstance().hideSoftKeyboard(PhoneAuthenticationActivity.this, view);
                String otpcode = otpEdit.getText().toString().trim();
                // Length is the only check made here; exactly six characters go to Check_OTP,
                // anything else marks and focuses the field.
                if (otpcode.length() == 6) {
                    showProgressDialog();
                    jsonOTPCheck(this, phoneNumber, otpcode);
                } else {
                    otpEdit.setError("Please edit 6 digits otp");
                    otpEdit.requestFocus();
                }
                break;
        }
    }

    private void authenticatePhone() {
        // Unlike the backend path, this builds a number with the picker's code in front, e.g.
        // "+91" and "9876543210" give "+919876543210".
        String number = ccp.getSelectedCountryCodeWithPlus() + phonenumberEdit.getText().toString().trim();
        Log.i(TAG, "authenticatePhone: " + number);
        if (!TextUtils.isEmpty(number)) {
            Log.i(TAG, "authenticatePhonepp: " + number);
            // Validation runs on the bare number without the country code; when it fails, valid
            // has already set the field error and nothing is sent.
            if (valid(phonenumberEdit.getText().toString().trim())) {
                Log.i(TAG, "authenticatePhone: valid");
                showProgressDialog();
                // Firebase sends the SMS and reports through mCallbacks. The 60 second timeout
                // governs auto-retrieval, after which onCodeAutoRetrievalTimeOut makes the resend
                // button clickable. Passing the activity scopes the callbacks to it.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        number,
                        60,
                        TimeUnit.SECONDS,
                        this,
                        mCallbacks);
            }
        } else {
            phonenumberEdit.requestFocus();
            phonenumberEdit.setError(getResources().getString(R.string.err_mobile_empty));
        }
    }

    /**
     * Accepts 7 to 15 characters inclusive: "123456" fails and "1234567" passes. On failure it
     * also marks and focuses the phone field before returning false.
     */
    private boolean valid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phonenumberEdit.setError("Please enter Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        } else if (phone.length() < 7 || phone.length() > 15) {
            phonenumberEdit.setError("Please enter Valid Phone Number.");
            phonenumberEdit.requestFocus();
            return false;
        } else return true;
    }

    private void verifyPhone() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                Log.d(TAG, "onVerificationCompleted:" + credential);
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                hideProgressDialog();
                Log.w(TAG, "onVerificationFailed", e);
                // The localized message is set first, then replaced by a fixed text for invalid
                // numbers; quota errors keep the localized message on the field and add a
                // snackbar.
                phonenumberEdit.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    phonenumberEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "onCodeSent:" + verificationId);
                hideProgressDialog();
                // Keeps the id needed to build a credential from the typed code, then swaps the
                // phone layout for the OTP layout.
                mVerificationId = verificationId;
                mResendToken = token;
                phoneLayout.setVisibility(View.GONE);
                otplayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                // Only the clickable state and colour change here; the button's visibility is set
                // separately by the backend path.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        };
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Binding the listener to the activity detaches it when the activity stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            task.getResult().getUser().getPhoneNumber();
                            // The number saved and sent to the presenter is read from the text
                            // field, not from the Firebase user.
                            Singleton.getInstance().savePhoneNumber(PhoneAuthenticationActivity.this, phonenumberEdit.getText().toString().trim());
                            device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            // The same device type the backend path passes to loginByPhoneOnly.
                            device_type = "1";
                            device_token = Singleton.getInstance().getToken(PhoneAuthenticationActivity.this);
                            // Without a connection only a snackbar is shown; the Firebase sign-in
                            // stands, but no backend login is attempted.
                            if (InternetConnectionReceiver.isConnected()) {
                                loginPresenter.loginByPhoneOnly(phonenumberEdit.getText().toString().trim(), device_id, device_type, device_token);
                            } else {
                                Singleton.getInstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }
                        } else {
                            hideProgressDialog();
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                otpEdit.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    /**
     * Signs in as soon as the OTP field reaches six characters, but only after onCodeSent has
     * supplied a verification id; shorter input, or input typed before that, does nothing.
     */
    void textWatcher() {
        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    Log.d(TAG, "afterTextChanged: " + s);
                    if (s.length() == 6) {
                        if (!TextUtils.isEmpty(mVerificationId)) {
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, s.toString());
                            signInWithPhoneAuthCredential(credential);
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the OTP step is shown, back returns to the phone step instead of leaving, so the
        // user can correct the number.
        if (otplayout.getVisibility() == View.VISIBLE) {
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Lets the country picker watch phonenumberEdit and judge the number against the selected
     * country, mirroring each change into numberValid.
     */
    private void registerCarrierEditText() {
        ccp.registerCarrierNumberEditText(phonenumberEdit);
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                if (isValidNumber) {
                    numberValid = true;
                } else {
                    numberValid = false;
                }
            }
        });
    }

    @Override
    public void onSuccessfullLogin(LoginResponse loginResponse) {
        // Each stored value comes from loginResponse.getData() except "logout", which is set to
        // "no"; finish then removes this screen so back from MainActivity does not return to it.
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "logout", "no");
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "userid", loginResponse.getData().getId());
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "user_mail", loginResponse.getData().getEmail());
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "user_mobile", loginResponse.getData().getMobile());
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "user_name", loginResponse.getData().getName());
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this, "user_token", loginResponse.getData().getToken());

        Toast.makeText(PhoneAuthenticationActivity.this, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
        Intent mainActivity = new Intent(PhoneAuthenticationActivity.this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    @Override
    public void onLoginFailureUsingPhone(String msg) {
        // The presenter's message is not shown. FLAG_ACTIVITY_CLEAR_TOP removes activities above
        // an existing LoginActivity in the task before it comes forward.
        Intent loginActivity = new Intent(PhoneAuthenticationActivity.this, LoginActivity.class);
        loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginActivity);
        finish();
    }

    public void jsonPhoneAuth(Context context, String phone) {
        Singleton.getInstance().showProgressDialog(this, "Loading");
        // Uri.encode escapes the number for the query string, so a leading "+" would become "%2B".
        String jsonURL = BASE_URL + "Send_OTP?MobileNumber=" + Uri.encode(phone);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, jsonURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSON object is turned back into text and passed through
                        // Html.fromHtml, which decodes HTML entities, before Gson maps it onto
                        // SendOTPModel.
                        String jsonResponse = Html.fromHtml(String.valueOf(response)).toString();
                        Singleton.getInstance().hideProgressDialog();
                        Gson gson = new Gson();
                        final SendOTPModel sendOTPModel = gson.fromJson(jsonResponse, SendOTPModel.class);
                        // Success needs a status string of exactly "true"; a null model or any
                        // other status goes to the else branch, which shows the server message or
                        // "Unknown error".
                        if (sendOTPModel != null && "true".equals(sendOTPModel.getStatus())) {
                            Log.e("sendOTPModel", "sendOTPModel " + sendOTPModel.getMessage());
                            Singleton.getInstance().hideProgressDialog();
                            phoneLayout.setVisibility(View.GONE);
                            otplayout.setVisibility(View.VISIBLE);

                            // Offer a resend only after 15 seconds
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The Handler was created on the main thread, where Volley
                                    // delivers responses, so this runs on the UI thread.
                                    resendButton.setVisibility(View.VISIBLE);
                                }
                            }, 15000);


                        } else {
                            Singleton.getInstance().hideProgressDialog();
                            String message = (sendOTPModel != null) ? sendOTPModel.getMessage() : "Unknown error";
                            Toast.makeText(PhoneAuthenticationActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle errors
                        Singleton.getInstance().hideProgressDialog();
                        Log.e("OTPService", "Error: " + error.getMessage());
                        // Volley errors such as timeouts can carry no message, hence the fallback
                        // text.
                        Toast.makeText(PhoneAuthenticationActivity.this, error.getMessage() != null ? error.getMessage() : "Unknown error", Toast.LENGTH_LONG).show();
                    }
                });
        // A new request queue is created on each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(jsonObjectRequest);
    }

    public void jsonOTPCheck(Context context, String phone, String otp) {
        Singleton.getInstance().showProgressDialog(this, "Loading");
        // Both the number and the code are escaped into the query string.
        String jsonURL = BASE_URL + "Check_OTP?MobileNumber=" + Uri.encode(phone) + "&Otp=" + Uri.encode(otp);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, jsonURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String jsonResponse = Html.fromHtml(String.valueOf(response)).toString();
                        Singleton.getInstance().hideProgressDialog();
                        Gson gson = new Gson();
                        final SendOTPModel sendOTPModel = gson.fromJson(jsonResponse, SendOTPModel.class);
                        if (sendOTPModel != null && "true".equals(sendOTPModel.getStatus())) {
                            // A confirmed code leads straight to the backend login without
                            // Firebase; the number is read again from the text field, not from
                            // phoneNumber.
                            Singleton.getInstance().savePhoneNumber(PhoneAuthenticationActivity.this, phonenumberEdit.getText().toString().trim());
                            String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            String device_token = Singleton.getInstance().getToken(PhoneAuthenticationActivity.this);
                            if (InternetConnectionReceiver.isConnected()) {
                                loginPresenter.loginByPhoneOnly(phonenumberEdit.getText().toString().trim(), device_id, "1", device_token);
                            } else {
                                Singleton.getInstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }
                        } else {
                            Singleton.getInstance().hideProgressDialog();
                            String message = (sendOTPModel != null) ? sendOTPModel.getMessage() : "Unknown error";
                            Toast.makeText(PhoneAuthenticationActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle errors
                        Singleton.getInstance().hideProgressDialog();
                        Log.e("OTPService", "Error: " + error.getMessage());
                        Toast.makeText(PhoneAuthenticationActivity.this, error.getMessage() != null ? error.getMessage() : "Unknown error", Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(jsonObjectRequest);
    }

    private void phoneSelection() {
        // Asks Google Play services for a picker listing the phone numbers it knows for the
        // device; the credentials client is built with forceEnableSaveDialog.
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        CredentialsOptions options = new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build();
        PendingIntent intent = Credentials.getClient(this, options).getHintPickerIntent(hintRequest);
        try {
            // If the picker cannot be launched, the exception is only printed and the user types
            // the number by hand.
            startIntentSenderForResult(intent.getIntentSender(), CREDENTIAL_PICKER_REQUEST, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored, leaving the field as it was.
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Credential credential = data != null ? data.getParcelableExtra(Credential.EXTRA_KEY) : null;
            // Keeps at most the last ten characters of the id: "+15550001234" (12 characters)
            // starts at index 2, giving "5550001234", while an id of ten or fewer characters is
            // kept whole because the start index is clamped to 0.
            if (credential != null) {
                // The credential id is the phone number; keep its last 10 digits
                phonenumberEdit.setText(credential.getId().substring(Math.max(credential.getId().length() - 10, 0)));
            }
        }
    }
}
