/*
 * Sends a new order's fields to the server and reports the outcome to a CreateOrderIdView, using
 * the client from retrofit1() rather than retrofit(). The request runs on the io scheduler with
 * results on the main thread. A true status passes the whole response to getOrderId, any other
 * status passes its message to onFailure, and a failed call passes the error text to onError.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.CreateOrderIDResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.CreateOrderIdView;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateOrderIdPresenterImpl implements CreateOrderIdPresenter {

    private final CreateOrderIdView mView;
    private final Context context;

    public CreateOrderIdPresenterImpl(Context c, CreateOrderIdView view) {
        context = c;
        mView = view;
    }


    @Override
    public void createOrderId(String UserRegNo, String Date, String ProductCode, String OrderQty, String DeliveryAddress, String Remarks, String customer_id) {

        // No showProgressDialog call comes before this request, yet onCompleted hides the dialog,
        // so the view must show one itself before calling createOrderId if a dialog is wanted.
        Retrofit retrofit = new WebApiClient().retrofit1();
        WebAPiClientEndPoints webAPi = retrofit.create(WebAPiClientEndPoints.class);

        webAPi.createOrderId(UserRegNo, Date,ProductCode,OrderQty,DeliveryAddress,Remarks,customer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderIDResponse>() {
                    @Override
                    public void onCompleted() {

                        mView.hideProgressDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onErrordfd: " + e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(CreateOrderIDResponse response) {
                        // Case-insensitive match; any status other than true, in any casing,
                        // counts as failure.
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.getOrderId(response);
                        } else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }
}
