/*
 * Contract for changing a product's quantity between a pause date and a resume date.
 */
package com.alvator.milcoscutomer.presenter;

public interface UpdateDateRangePresenter {


    public void updateDateRAngeFutureQty(String userId, String token, String pauseDate, String resumeDate, String productId, String noOfQty);
}
