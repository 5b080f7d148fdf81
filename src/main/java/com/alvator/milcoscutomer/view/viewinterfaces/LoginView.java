/*
 * Login screen callbacks: a LoginResponse on success, or a message when phone login fails.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.login.LoginResponse;

public interface LoginView extends BaseView {
    void onSuccessfullLogin(LoginResponse loginResponse);

    void onLoginFailureUsingPhone(String message);
}
