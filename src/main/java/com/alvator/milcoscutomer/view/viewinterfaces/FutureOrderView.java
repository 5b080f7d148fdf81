/*
 * Future order screen callbacks: one delivers the order list, the other a message after a
 * successful quantity update.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.futureorder.FutureOrderDataItem;

import java.util.List;

public interface FutureOrderView extends BaseView {
    void setFutureOrderList(List<FutureOrderDataItem> futureOrderData);

    void onSuccessfullUpdateQty(String message);
}
