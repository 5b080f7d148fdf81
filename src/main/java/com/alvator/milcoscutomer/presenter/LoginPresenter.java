/*
 * Contract for two login requests: username and password with app details, or mobile number alone.
 */
package com.alvator.milcoscutomer.presenter;

public interface LoginPresenter {

    public void onLogin(String username, String password, String deviceId, String deviceType, String deviceToken, String appVersion,String appLanguage);

    public void loginByPhoneOnly(String  mobilenumber, String deviceId, String deviceType, String deviceToken);

}
