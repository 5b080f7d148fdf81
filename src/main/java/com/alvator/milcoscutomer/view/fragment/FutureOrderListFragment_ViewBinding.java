/*
 * Binds FutureOrderListFragment's order list and Update Quantity button, attaching a debounced
 * click listener that calls onViewClicked. unbind clears the fields and detaches that listener,
 * and may be called only once.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for FutureOrderListFragment: sets the order list and routes the Update
 * Quantity button to onViewClicked.
 */
public class FutureOrderListFragment_ViewBinding implements Unbinder {
  private FutureOrderListFragment target;

  /**
   * Own reference to the button, so its listener can still be removed after the fragment's field
   * is nulled.
   */
  private View updateQuantityBtnView;

  public FutureOrderListFragment_ViewBinding(final FutureOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.futureOrderRV = Utils.findRequiredViewAsType(source, R.id.futureOrderRV, "field 'futureOrderRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.updateQuantityBtn, "field 'updateQuantityBtn' and method 'onViewClicked'");
    target.updateQuantityBtn = Utils.castView(view, R.id.updateQuantityBtn, "field 'updateQuantityBtn'", Button.class);
    updateQuantityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing drops further clicks until the next frame, so a quick double tap does not
        // start two fragment transactions.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FutureOrderListFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.futureOrderRV = null;
    target.updateQuantityBtn = null;

    updateQuantityBtnView.setOnClickListener(null);
    updateQuantityBtnView = null;
  }
}
