/*
 * Looks up the status text view once, at construction, and stores it in the target's field; unbind
 * clears that field and throws if called a second time.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for PayNowFragment1; it binds the payment status text and has no click
 * handlers.
 */
public class PayNowFragment1_ViewBinding implements Unbinder {
  private PayNowFragment1 target;

  public PayNowFragment1_ViewBinding(PayNowFragment1 target) {
    // The search root is the target's window decor view, so the target's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayNowFragment1_ViewBinding(PayNowFragment1 target, View source) {
    this.target = target;

    target.payStatusTV = Utils.findRequiredViewAsType(source, R.id.payStatusTV, "field 'payStatusTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PayNowFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payStatusTV = null;
  }
}
