/*
 * Fetches bill amount data for a user and date range through Retrofit with RxJava, sending the
 * result to a BillAmountView. The call runs on the io scheduler and its callbacks on the Android
 * main thread. The view sees showProgressDialog first, then setBillAmountData or
 * onBillAmountFailure depending on the response status, or onError when the call fails; each path
 * hides the dialog.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.billamount.BillAmountResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.BillAmountView;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillAmountPresenterImpl implements BillAmountPresenter {
    private final BillAmountView mView;
    private final Context context;

    public BillAmountPresenterImpl(Context c, BillAmountView view) {
        context = c;
        mView = view;
    }


    @Override
    public void getBillAmountData(String userCode, String fromDate, String toDate) {


        mView.showProgressDialog();
        // Creates a fresh Retrofit instance and endpoint proxy on each call; the presenter caches
        // neither.
        Retrofit retrofit = new WebApiClient().retrofit();
        WebAPiClientEndPoints webAPi = retrofit.create(WebAPiClientEndPoints.class);
        webAPi.getBillAmountDAta(userCode, fromDate, toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillAmountResponse>() {
                    @Override
                    public void onCompleted() {
                        // On success the dialog is hidden twice, once in onNext and again here, so
                        // the view's hide method must accept a repeat call.
                        mView.hideProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onErrordfd: " + e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(BillAmountResponse response) {
                        mView.hideProgressDialog();

                        // Status is compared as text ignoring case, so "TRUE" also counts as
                        // success. A null status throws inside onNext, and RxJava routes that
                        // exception to onError.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.setBillAmountData(response);
                        } else {
                            mView.onBillAmountFailure(response);
                        }
                    }
                });
    }
}
