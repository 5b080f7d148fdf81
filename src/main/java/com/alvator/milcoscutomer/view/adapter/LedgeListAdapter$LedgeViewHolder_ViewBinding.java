/*
 * Binds a LedgeListAdapter row holder to its row view. Ten views are found by id, checked for type
 * and stored in the holder, and unbind sets those fields back to null. No listeners are attached,
 * so unbinding only drops references. A second unbind throws, because the first one clears the
 * target.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

public class LedgeListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  private LedgeListAdapter.LedgeViewHolder target;

  public LedgeListAdapter$LedgeViewHolder_ViewBinding(LedgeListAdapter.LedgeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the row lacks the id or the view has another class, and
    // the message names the field.
    target.BillDateText = Utils.findRequiredViewAsType(source, R.id.BillDate_text, "field 'BillDateText'", TextView.class);
    target.deliveryChallenDate = Utils.findRequiredViewAsType(source, R.id.deliveryChallenDate, "field 'deliveryChallenDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    // productRate and productRateTV are separate ids, and both are required.
    target.productRate = Utils.findRequiredViewAsType(source, R.id.productRate, "field 'productRate'", TextView.class);
    target.productRateTV = Utils.findRequiredViewAsType(source, R.id.productRateTV, "field 'productRateTV'", TextView.class);
    target.deliveredQuantityTV = Utils.findRequiredViewAsType(source, R.id.deliveredQuantityTV, "field 'deliveredQuantityTV'", TextView.class);
    target.challenQuantityTV = Utils.findRequiredViewAsType(source, R.id.challenQuantityTV, "field 'challenQuantityTV'", TextView.class);
    target.deliveryStatusTV = Utils.findRequiredViewAsType(source, R.id.deliveryStatusTV, "field 'deliveryStatusTV'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    LedgeListAdapter.LedgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.BillDateText = null;
    target.deliveryChallenDate = null;
    target.billdtaeLay = null;
    target.productNameTV = null;
    target.productRate = null;
    target.productRateTV = null;
    target.deliveredQuantityTV = null;
    target.challenQuantityTV = null;
    target.deliveryStatusTV = null;
    target.cardView = null;
  }
}
