/*
 * Notification screen callbacks: deliver the notification list, and a message after a successful
 * delete.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;

import java.util.List;

public interface NotificationListView extends BaseView {
    void setNotificationList(List<NotificationListData> notificationList);

    void onSuccessDelete(String message);
}
