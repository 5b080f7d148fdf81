/*
 * Bill amount screen callbacks; both success and failure receive the full BillAmountResponse.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.billamount.BillAmountResponse;

public interface BillAmountView extends BaseView {

    void setBillAmountData(BillAmountResponse billAmountResponse);

    void onBillAmountFailure(BillAmountResponse billAmountResponse);

}
