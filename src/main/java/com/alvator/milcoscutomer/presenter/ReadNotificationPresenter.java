/*
 * Contract for marking a single notification as read for a user.
 */
package com.alvator.milcoscutomer.presenter;

public interface ReadNotificationPresenter {


    public void readNotification(String userId,String token,String notiId);
}
