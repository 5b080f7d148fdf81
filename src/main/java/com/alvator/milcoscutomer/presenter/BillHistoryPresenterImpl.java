/*
 * Loads a user's bill history over a date range and hands it to a BillHistoryView. The Retrofit
 * call runs on the RxJava io scheduler and its callbacks on the Android main thread. A progress
 * dialog is shown before the request and hidden on success, failure and error alike. The view gets
 * the data list, the server's message, or the exception text.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.billhistory.BillHistoryResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.BillHistoryView;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillHistoryPresenterImpl implements BillHistoryPresenter {
    private final BillHistoryView mView;
    private final Context context;

    public BillHistoryPresenterImpl(Context c, BillHistoryView view) {
        context = c;
        mView = view;
    }


    @Override
    public void getBillHistory(String userCode, String fromDate, String toDate) {
        mView.showProgressDialog();
        Retrofit retrofit = new WebApiClient().retrofit();
        WebAPiClientEndPoints webAPi = retrofit.create(WebAPiClientEndPoints.class);

        webAPi.getBillHistory(userCode, fromDate, toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillHistoryResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onErrordfd: " + e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(BillHistoryResponse response) {
                        // Hidden here and again in onCompleted, so a successful response hides the
                        // dialog twice.
                        mView.hideProgressDialog();

                        if (response.getStatus().equalsIgnoreCase("true")) {
                            // On success only the data part reaches the view, and on a false
                            // status only the message, unlike the bill amount presenter, which
                            // passes whole responses.
                            mView.setBillHistory(response.getData());
                        } else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }


}
