/*
 * Contract for a paged notification fetch and a notification delete request.
 */
package com.alvator.milcoscutomer.presenter;

public interface NotificationListPresenter {


   public void getNotificationList(String userID, String language, String deviceToken, String  page);
   public void deleteNotification(String userID, String language, String deviceToken);

}
