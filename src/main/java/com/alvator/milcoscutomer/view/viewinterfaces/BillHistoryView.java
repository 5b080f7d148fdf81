/*
 * Screen callback that receives loaded bill history, on top of the shared BaseView callbacks.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.billhistory.BillHistoryData;

public interface BillHistoryView extends BaseView {
    void setBillHistory(BillHistoryData billHistoryData);
}
