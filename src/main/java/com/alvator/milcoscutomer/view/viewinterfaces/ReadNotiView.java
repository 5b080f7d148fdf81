/*
 * Single callback that signals a notification read succeeded; it carries no data.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

public interface ReadNotiView {
    void onSuccessfullRead();
}
