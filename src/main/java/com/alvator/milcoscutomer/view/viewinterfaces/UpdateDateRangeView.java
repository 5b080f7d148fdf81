/*
 * Callback that carries a message once a date range update succeeds, plus BaseView's callbacks.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

public interface UpdateDateRangeView extends BaseView {
    void onSuccessfullyUpdate(String message);
}
