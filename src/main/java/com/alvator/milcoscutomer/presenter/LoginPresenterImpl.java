/*
 * Sends login requests to the web API and routes each LoginResponse to a LoginView. Both methods
 * show a progress dialog, run the call on the IO scheduler and switch to the main thread for
 * callbacks. They hide the dialog in onNext, onCompleted and onError alike. A "true" status in any
 * case passes the whole response to onSuccessfullLogin; the two methods differ only in request
 * fields and in which failure callback receives the server message.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.login.LoginResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.LoginView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter {


    Context context;
    LoginView mView;

    public LoginPresenterImpl(Context context, LoginView view) {
        this.context = context;
        this.mView = view;

    }

    @Override
    public void onLogin(String username, String password, String deviceId, String deviceType, String deviceToken, String appVersion,String appLanguage) {
        mView.showProgressDialog();

        // A new Retrofit-backed endpoint is created on every login attempt; no client is kept
        // between calls.
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<LoginResponse> call = webAPi.onLogin(username, password, deviceId, deviceType, deviceToken, appVersion,appLanguage);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }


            @Override
            public void onNext(LoginResponse response) {
                mView.hideProgressDialog();
                // A rejected status here goes to the generic onFailure, unlike the phone-only path
                // below.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullLogin(response);
                } else {
                    mView.onFailure(response.getMessage());
                }

            }
        });
    }




    @Override
    public void loginByPhoneOnly(String mobilenumber, String deviceId, String deviceType, String deviceToken) {
        mView.showProgressDialog();

        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The mobile number and device fields are passed as given; no format check happens in this
        // class.
        Observable<LoginResponse> call = webAPi.loginByPhoneOnly(mobilenumber, deviceId, deviceType, deviceToken);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }


            @Override
            public void onNext(LoginResponse response) {
                mView.hideProgressDialog();
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullLogin(response);
                } else {
                    // Phone login reports a rejected status through its own callback, so the view
                    // can handle it apart from a password login failure.
                    mView.onLoginFailureUsingPhone(response.getMessage());
                }

            }
        });
    }
}
