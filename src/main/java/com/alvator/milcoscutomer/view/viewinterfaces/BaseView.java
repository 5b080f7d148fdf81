/*
 * Common screen callbacks: show and hide a progress dialog, and report errors and failures.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(String message);

    void onFailure(String message);
}
