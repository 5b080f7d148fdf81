/*
 * Profile screen callbacks: deliver loaded MyProfileData, and a message after a successful update.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.myprofile.MyProfileData;

public interface MyProfileView extends BaseView {
    void setMyProfile(MyProfileData myProfileData);

    void onSuccessfullyUpdate(String message);
}
