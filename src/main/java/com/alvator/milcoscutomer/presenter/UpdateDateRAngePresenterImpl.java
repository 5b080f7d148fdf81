/*
 * Sends a product quantity for the span from a pause date to a resume date to the web API and
 * reports the result to an UpdateDateRangeView. The call shows a progress dialog, runs on the IO
 * scheduler and returns on the main thread. It hides the dialog in each callback, so a successful
 * request hides it twice.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.UpdateResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.UpdateDateRangeView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDateRAngePresenterImpl implements UpdateDateRangePresenter {
    private final Context context;
    private final UpdateDateRangeView mView;

    public UpdateDateRAngePresenterImpl(Context context, UpdateDateRangeView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void updateDateRAngeFutureQty(String userId, String token, String pauseDate, String resumeDate, String productId, String noOfQty) {
        mView.showProgressDialog();

        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // All six values go through as strings; this class checks neither the date format nor that
        // the resume date follows the pause date.
        Observable<UpdateResponse> call = webAPi.updateDateRAngeFutureQty(userId, token, pauseDate, resumeDate, productId,noOfQty);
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
                // A "true" status in any case passes the server message to onSuccessfullyUpdate;
                // anything else passes it to onFailure.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullyUpdate(response.getMessage());
                } else {
                    mView.onFailure(response.getMessage());
                }

            }
        });
    }

}
