/*
 * Receives separate integer counts for the launcher badge and the notification badge.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

public interface NotifiBadgeCountView {

    void setLauncherBadgeCount(int count);

    void setNotificationBadgeCount(int count);
}
