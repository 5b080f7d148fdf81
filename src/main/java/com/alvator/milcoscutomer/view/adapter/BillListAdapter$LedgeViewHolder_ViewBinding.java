/*
 * Connects a BillListAdapter row holder to its row view. The constructor finds thirteen views by
 * id, checks their types and stores them in the holder's fields, and unbind nulls those same
 * fields. No click listeners are attached, so unbinding only drops references. ButterKnife.bind in
 * the holder's constructor runs this class, so every row layout it is used with must contain all
 * thirteen ids.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

public class BillListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private BillListAdapter.LedgeViewHolder target;

  public BillListAdapter$LedgeViewHolder_ViewBinding(BillListAdapter.LedgeViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws right away, with the field name in the
    // message.
    target.deliveryChallenDate = Utils.findRequiredViewAsType(source, R.id.deliveryChallenDate, "field 'deliveryChallenDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.billVoucherTV = Utils.findRequiredViewAsType(source, R.id.billVoucherTV, "field 'billVoucherTV'", TextView.class);
    target.productRate = Utils.findRequiredViewAsType(source, R.id.productRate, "field 'productRate'", TextView.class);
    target.transactionCodeTV = Utils.findRequiredViewAsType(source, R.id.transactionCodeTV, "field 'transactionCodeTV'", TextView.class);
    target.challenQuantityTV = Utils.findRequiredViewAsType(source, R.id.challenQuantityTV, "field 'challenQuantityTV'", TextView.class);
    target.deliveredQuantityTV = Utils.findRequiredViewAsType(source, R.id.deliveredQuantityTV, "field 'deliveredQuantityTV'", TextView.class);
    target.deliveryAmountTV = Utils.findRequiredViewAsType(source, R.id.deliveryAmountTV, "field 'deliveryAmountTV'", TextView.class);
    target.pendingAmountTV = Utils.findRequiredViewAsType(source, R.id.pendingAmountTV, "field 'pendingAmountTV'", TextView.class);
    target.totalPaidAmountTV = Utils.findRequiredViewAsType(source, R.id.totalPaidAmountTV, "field 'totalPaidAmountTV'", TextView.class);
    target.billStatusTV = Utils.findRequiredViewAsType(source, R.id.billStatusTV, "field 'billStatusTV'", TextView.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.remarksTV, "field 'remarksTV'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    BillListAdapter.LedgeViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling only releases the holder's references; the views themselves stay in the row layout.
    target.deliveryChallenDate = null;
    target.billdtaeLay = null;
    target.billVoucherTV = null;
    target.productRate = null;
    target.transactionCodeTV = null;
    target.challenQuantityTV = null;
    target.deliveredQuantityTV = null;
    target.deliveryAmountTV = null;
    target.pendingAmountTV = null;
    target.totalPaidAmountTV = null;
    target.billStatusTV = null;
    target.remarksTV = null;
    target.cardView = null;
  }
}
