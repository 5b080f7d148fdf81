/*
 * Contract for loading a user's profile and updating its name and email.
 */
package com.alvator.milcoscutomer.presenter;

public interface MyProfilePresenter {

    public void getMyProfile(String userId, String token, String languageId, boolean isProgressShowReq);
    public void updateProfile(String userId, String token, String Name, String email);
}
