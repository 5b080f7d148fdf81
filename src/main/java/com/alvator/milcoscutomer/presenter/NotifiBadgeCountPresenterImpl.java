/*
 * Fetches the notification badge count in the background and passes it to shared state and to the
 * view. No progress dialog is shown and errors are only logged, so the user never sees the
 * request. A "true" status stores the count in the Singleton instance, then sets both the in-app
 * badge and the launcher badge from that same value.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;
import android.util.Log;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationBadgeCountResponse;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.viewinterfaces.NotifiBadgeCountView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements  NotifiBadgeCountPresenter {
    final Context context;
    final NotifiBadgeCountView mView;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationBadgeCount(String userId, String token) {
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        Observable<NotificationBadgeCountResponse> call = webAPi.getNotificationBadgeCount(userId,token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationBadgeCountResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Failures are logged under the tag "TAG" and nothing reaches the view, so both
                // badges keep their previous value.
                Log.i("TAG", "onError: "+e.getLocalizedMessage());

            }


            @Override
            public void onNext(NotificationBadgeCountResponse response) {
                Log.i("TAG", "onNextsdd: "+response.getStatus());
                // Any other status leaves the stored count and both badges untouched.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    int data = response.getData();

                            Log.i("TAG", "onNextsdd: "+data);
                    // The count is stored on the shared singleton before the view updates, so code
                    // reading badgeCont gets the same number the badges show; for example, 5 here
                    // means both badges below show 5.
                    Singleton.getInstance().badgeCont = data;

                    mView.setNotificationBadgeCount(data);
                    mView.setLauncherBadgeCount(data);

                }

            }
        });
    }
}
