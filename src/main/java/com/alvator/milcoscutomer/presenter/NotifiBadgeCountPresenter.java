/*
 * Contract for fetching a user's notification badge count.
 */
package com.alvator.milcoscutomer.presenter;

public interface NotifiBadgeCountPresenter {


    public void getNotificationBadgeCount(String userId,String token);
}
