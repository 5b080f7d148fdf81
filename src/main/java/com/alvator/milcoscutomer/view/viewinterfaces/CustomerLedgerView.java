/*
 * Screen callback that receives a CustomerLedgerResponse for display, along with the shared
 * BaseView callbacks.
 */
package com.alvator.milcoscutomer.view.viewinterfaces;

import com.alvator.milcoscutomer.model.ledger.CustomerLedgerResponse;

public interface CustomerLedgerView extends BaseView {
    void setCustomerLedger(CustomerLedgerResponse customerLedgerResponse);
}
