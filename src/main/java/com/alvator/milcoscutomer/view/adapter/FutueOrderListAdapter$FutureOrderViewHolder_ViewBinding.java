/*
 * Binds a future-order row holder's date text, quantity text and card view from its row view by
 * id, and unbind nulls the same three fields. A second unbind throws IllegalStateException,
 * because the first one clears the target.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.utils.CustomTextView;

public class FutueOrderListAdapter$FutureOrderViewHolder_ViewBinding implements Unbinder {
  private FutueOrderListAdapter.FutureOrderViewHolder target;

  public FutueOrderListAdapter$FutureOrderViewHolder_ViewBinding(
      FutueOrderListAdapter.FutureOrderViewHolder target, View source) {
    this.target = target;

    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    // The view is cast to the app's CustomTextView, so the row layout must use that class for
    // quantityTV.
    target.quantityTV = Utils.findRequiredViewAsType(source, R.id.quantityTV, "field 'quantityTV'", CustomTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    FutueOrderListAdapter.FutureOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTV = null;
    target.quantityTV = null;
    target.cardView = null;
  }
}
