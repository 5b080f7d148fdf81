/*
 * Fetches a customer's ledger for a date range and passes it to a CustomerLedgerView. The Retrofit
 * request runs on the io scheduler and its callbacks on the Android main thread; the progress
 * dialog shown at the start is hidden in every callback. A true status hands the whole response to
 * setCustomerLedger, any other status hands the server message to onFailure, and a transport or
 * parsing error hands its text to onError.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.ledger.CustomerLedgerResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.CustomerLedgerView;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerLedgerPresenterImpl implements CustomerLedgerPresenter {
    private final CustomerLedgerView mView;
    private final Context context;

    public CustomerLedgerPresenterImpl(Context c, CustomerLedgerView view) {
        context = c;
        mView = view;
    }


    @Override
    public void getCustomerLedger(String customerCode, String fromDate, String toDate, String customerId) {
    mView.showProgressDialog();
        Retrofit retrofit = new WebApiClient().retrofit();
        WebAPiClientEndPoints webAPi = retrofit.create(WebAPiClientEndPoints.class);

        webAPi.getCustomerLedger(customerCode, fromDate,toDate,customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerLedgerResponse>() {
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
                    public void onNext(CustomerLedgerResponse response) {
                        mView.hideProgressDialog();

                        // A response without a status throws here, and RxJava then reports it
                        // through onError.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.setCustomerLedger(response);
                        } else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }
}
