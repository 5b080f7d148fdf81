/*
 * Connects UpdatePasswordFragment's annotated fields to views in the inflated layout and routes
 * submitBtn clicks to onViewClicked. The constructor does every lookup at once and throws if an id
 * is missing or has the wrong view type. unbind should be called exactly once to drop the
 * references.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f0802b2;

  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.currentPasswordTV = Utils.findRequiredViewAsType(source, R.id.currentPasswordTV, "field 'currentPasswordTV'", EditText.class);
    target.newPasswordTV = Utils.findRequiredViewAsType(source, R.id.newPasswordTV, "field 'newPasswordTV'", EditText.class);
    target.confirmPasswordTV = Utils.findRequiredViewAsType(source, R.id.confirmPasswordTV, "field 'confirmPasswordTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view7f0802b2 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimage = null;
    target.textView1 = null;
    target.currentPasswordTV = null;
    target.newPasswordTV = null;
    target.confirmPasswordTV = null;
    target.submitBtn = null;

    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
  }
}
