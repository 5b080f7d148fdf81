/*
 * Fetches a page of notifications and sends a delete request over the web API, reporting to a
 * NotificationListView. Both calls show a progress dialog, run on the IO scheduler, return to the
 * main thread and hide the dialog in every callback. A status of "true" in any case hands
 * getData() to the view. Any other status reports a fixed text rather than the server's message,
 * and exceptions go to onError.
 */
package com.alvator.milcoscutomer.presenter;

import android.content.Context;

import com.alvator.milcoscutomer.api.WebAPiClientEndPoints;
import com.alvator.milcoscutomer.api.WebApiClient;
import com.alvator.milcoscutomer.model.NotiDeleteResponse;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListResponse;
import com.alvator.milcoscutomer.view.viewinterfaces.NotificationListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {

    Context context;
    NotificationListView mView;

    public NotificationListPresenterImpl(Context context, NotificationListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationList(String userID, String language, String deviceToken, String page) {

        mView.showProgressDialog();
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // page is sent as a string exactly as the caller gives it, so paging, such as asking for
        // "2" after "1", is the caller's job.
        Observable<NotificationListResponse> call = webAPi.getNotificationList(userID, language, deviceToken,page);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationListResponse>() {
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
            public void onNext(NotificationListResponse notificationListResponse) {
                mView.hideProgressDialog();

                if (notificationListResponse.getStatus().equalsIgnoreCase("true")) {
                     mView.setNotificationList(notificationListResponse.getData());
                } else {
                    // The view gets this same text for any non-true status, whatever the server
                    // said.
                    mView.onFailure("No LoginData Found");
                }

            }
        });
    }
    @Override
    public void deleteNotification(String userID, String language, String deviceToken) {

        mView.showProgressDialog();
        WebAPiClientEndPoints webAPi = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // The request carries no notification identifier, only user, language and device token, so
        // this class does not choose individual entries to remove.
        Observable<NotiDeleteResponse> call = webAPi.deleteNotification(userID, language, deviceToken);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotiDeleteResponse>() {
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
            public void onNext(NotiDeleteResponse notiDeleteResponse) {
                mView.hideProgressDialog();

                if (notiDeleteResponse.getStatus().equalsIgnoreCase("true")) {
                    // On success, the delete response's data is handed to the view unchanged.
                    mView.onSuccessDelete(notiDeleteResponse.getData());
                } else {
                    // This is the same fixed text as the list fetch, so the view cannot tell from
                    // the message which request failed.
                    mView.onFailure("No LoginData Found");
                }

            }
        });
    }
}
