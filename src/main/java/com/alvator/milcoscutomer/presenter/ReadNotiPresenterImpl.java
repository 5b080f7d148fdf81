/*
 * Marks one notification as read on the server and tells a ReadNotiView when a response arrives.
 * It implements ReadNotificationPresenter, shows no progress dialog and keeps nothing between
 * calls.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationReadResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.ReadNotiView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {
    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void readNotification(String userId, String token, String notiId) {
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // notiId selects the notification; the user id and token are sent with it unchanged.
        Observable<NotificationReadResponse> call = webAPi.readNotifiaction(userId,token, notiId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationReadResponse>() {
            @Override
            public void onCompleted() {

            }

            // Errors are dropped without logging or a view call, so onSuccessfullRead never fires
            // when the request fails.
            @Override
            public void onError(Throwable e) {



            }


            @Override
            public void onNext(NotificationReadResponse response) {
                // The message is only logged and the status is never checked, so any parsed
                // response, true or false, leads to onSuccessfullRead.
                Log.i("TAG", "onNextRead: "+response.getMessage());



                    mView.onSuccessfullRead();

            }
        });
    }
}
