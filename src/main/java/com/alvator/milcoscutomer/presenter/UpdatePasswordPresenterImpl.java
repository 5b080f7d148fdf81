/*
 * Submits a password change, with the old and new passwords, to the web API and reports the
 * outcome to an UpdatePasswordView. The request runs on the IO scheduler with callbacks on the
 * main thread. The progress dialog is shown first and hidden in onNext, onCompleted and onError.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.UpdateResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.UpdatePasswordView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter {
    private final Context context;
    private final UpdatePasswordView mView;

    public UpdatePasswordPresenterImpl(Context context, UpdatePasswordView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void updatePassword(String userId, String token, String oldPassword, String password) {
        mView.showProgressDialog();

        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // Both passwords are forwarded as given; no comparison or length check happens in this
        // class, and the server's status decides the outcome.
        Observable<UpdateResponse> call = webAPi.updatePassword(userId, token, oldPassword, password);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateResponse>() {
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
            public void onNext(UpdateResponse response) {
                mView.hideProgressDialog();
                // For example, status "True" calls onSuccessfullyUpdatePassword with the server
                // message, while "false" sends that message to onFailure.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullyUpdatePassword(response.getMessage());
                } else {
                    mView.onFailure(response.getMessage());
                }

            }
        });
    }
}
