/*
 * Callback that carries the message after a password change succeeds; UpdatePasswordFragment
 * implements it.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

public interface UpdatePasswordView extends BaseView {
    void onSuccessfullyUpdatePassword(String message);
}
