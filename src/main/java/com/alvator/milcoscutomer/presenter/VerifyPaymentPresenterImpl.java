package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.VerifyPaymentResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.VerifyPaymentView;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a finished checkout's order id, payment id and signature to the server for checking and
 * hands the answer, whatever its status, to the view.
 */
public class VerifyPaymentPresenterImpl implements VerifyPaymentPresenter {

    private final VerifyPaymentView mView;
    private final Context context;

    public VerifyPaymentPresenterImpl(Context c, VerifyPaymentView view) {
        context = c;
        mView = view;
    }

    @Override
    public void verifyPaymentapi(String orderId, String userId, String paymentId) {
        // Shown before the request; the next, error and completion callbacks each hide it.
        mView.showProgressDialog();
        // The payment endpoints live under the razorpay root, served by retrofit1().
        Retrofit retrofit = new WebApiClient().retrofit1();
        // The call runs on the io scheduler and the callbacks come back on the main thread, where
        // the view can be touched.
        WebAPiClientEndPoints webAPi = retrofit.create(WebAPiClientEndPoints.class);

        // Arguments go to the endpoint by position: order id, payment id, signature.
        webAPi.verifyPayment(orderId, userId, paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifyPaymentResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onNext or onCompleted follows an error, so the dialog has to be
                        // hidden here too.
                        mView.hideProgressDialog();
                        // getLocalizedMessage can be null for exceptions built without a message.
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onError: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(VerifyPaymentResponse response) {
                        // The view gets every answer, including a "false" status, and decides the
                        // outcome itself.
                        mView.hideProgressDialog();
                        mView.getVerifyPaymentData(response);
                    }
                });
    }
}
