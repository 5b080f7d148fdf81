/*
 * Loads and updates the user's profile over the web API and passes the results to a MyProfileView.
 * Each call creates its endpoint client, subscribes on the IO scheduler and observes on the main
 * thread, so view callbacks run on the UI thread. The response status is compared to "true",
 * ignoring case, to choose between the success callback and onFailure with the server message.
 * Exceptions become onError with their localized message.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.UpdateResponse;
import com.alvator.milcoscutomer.model.myprofile.MyProfileResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.MyProfileView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyProfilePresenterImpl implements MyProfilePresenter {
    private final Context context;
    private final MyProfileView mView;

    public MyProfilePresenterImpl(Context context, MyProfileView mView) {
        this.context = context;
        this.mView = mView;
    }


    @Override
    public void getMyProfile(String userId, String token, String languageId, boolean isProgressShowReq) {
        // Passing false lets a caller refresh without a dialog; the hide calls below still run, so
        // the view must accept a hide when no dialog is up.
        if (isProgressShowReq==true)
        {
            mView.showProgressDialog();
        }


        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // languageId is sent with the request as given; its values are not checked here.
        Observable<MyProfileResponse> call = webAPi.getMyProfile(userId, token,languageId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyProfileResponse>() {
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
            public void onNext(MyProfileResponse myProfileResponse) {
                // Hiding in onNext, before onCompleted hides again, removes the dialog as soon as
                // data arrives, so the view gets two hide calls for each successful request.
                mView.hideProgressDialog();
                if (myProfileResponse.getStatus().equalsIgnoreCase("true")) {

                    mView.setMyProfile(myProfileResponse.getData());
                } else {
                    mView.onFailure(myProfileResponse.getMessage());
                }

            }
        });
    }

    @Override
    public void updateProfile(String userId, String token, String Name, String email) {
        mView.showProgressDialog();
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The Name parameter is forwarded as the name field together with email; neither is
        // validated in this class.
        Observable<UpdateResponse> call = webAPi.updateProfile(userId, token,Name, email);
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
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullyUpdate(response.getMessage());
                } else {
                    mView.onFailure(response.getMessage());
                }

            }
        });
    }
}
