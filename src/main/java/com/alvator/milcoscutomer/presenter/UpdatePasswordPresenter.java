/*
 * Contract for changing a user's password given the old one.
 */
package com.alvator.milcoscutomer.presenter;

public interface UpdatePasswordPresenter {
   public void updatePassword(String userId, String token, String oldPassword, String password);
}
