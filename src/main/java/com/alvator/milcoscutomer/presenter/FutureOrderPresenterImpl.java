/*
 * Fetches a customer's future orders and changes an order line's quantity over the web API,
 * reporting results to a FutureOrderView. Each method builds a fresh endpoint client, runs the
 * request on the IO scheduler and delivers callbacks on the Android main thread, so the view can
 * be touched directly. A status string equal to "true" in any letter case selects the success
 * callback. Any other status goes to onFailure with the server's message, and exceptions go to
 * onError with their localized message.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.UpdateResponse;
import com.alvator.milcoscutomer.model.futureorder.FutureOrderResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.FutureOrderView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FutureOrderPresenterImpl implements FutureOrderPresenter {
    Context context;
    FutureOrderView mView;

    public FutureOrderPresenterImpl(Context context, FutureOrderView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCustomerFutureOrder(String userId, String token, boolean isPogrssShowReq) {

        // When false, no dialog is shown, yet onNext and onCompleted still call
        // hideProgressDialog, so the view's hide must be harmless when no dialog is open.
        if (isPogrssShowReq == true) {
            mView.showProgressDialog();
        }


        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<FutureOrderResponse> call = webAPi.getCustomerFutureOrder(userId, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FutureOrderResponse>() {
            @Override
            public void onCompleted() {
                // On a normal response onNext has already hidden the dialog, so the view sees a
                // second hide here; this call alone matters only for a stream that completes
                // without a value.
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(FutureOrderResponse futureOrderResponse) {
                mView.hideProgressDialog();
                // For example "TRUE" or "True" pass, while "false", "1" or an empty status go to
                // onFailure.
                if (futureOrderResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.setFutureOrderList(futureOrderResponse.getData());
                } else {
                    mView.onFailure(futureOrderResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void updateOrderQuantity(String userId, String token, String CartID, String productID, String qty) {

        // The dialog is always shown here, since this method has no flag like the fetch above.
        mView.showProgressDialog();
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<UpdateResponse> call = webAPi.updateOrderQuantity(userId, token, CartID, productID, qty);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(UpdateResponse response) {
                // Only the non-true branch hides the dialog before reporting; the true branch
                // hands the server message straight to onSuccessfullUpdateQty.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullUpdateQty(response.getMessage());
                } else {
                    mView.hideProgressDialog();
                    mView.onFailure(response.getMessage());
                }
            }
        });
    }

}
