/*
 * Looks up the date, quantity and submit views of the future-plan form by ID and stores them in
 * the target FutureMilkPlanFragment's fields. It also routes debounced taps on the submit button
 * to onViewClicked, and unbind undoes everything once.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.alvator.milcoscutomer.R;

public class FutureMilkPlanFragment_ViewBinding implements Unbinder {
  private FutureMilkPlanFragment target;

  /**
   * Kept so unbind can detach the listener after target.submitBtn has been nulled.
   */
  private View submitBtnView;

  public FutureMilkPlanFragment_ViewBinding(final FutureMilkPlanFragment target, View source) {
    this.target = target;

    View view;
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", TextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", TextInputLayout.class);
    target.qtyET = Utils.findRequiredViewAsType(source, R.id.qtyET, "field 'qtyET'", EditText.class);
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.qtyLayout, "field 'qtyLayout'", TextInputLayout.class);
    // Throws at bind time if the layout has no submit button, so every field below it is non-null
    // once construction finishes.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the no-argument onViewClicked exists for this button, so the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FutureMilkPlanFragment target = this.target;
    // A second call throws, which makes release one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.inputStartDate = null;
    target.endDate = null;
    target.inputEndDate = null;
    target.qtyET = null;
    target.qtyLayout = null;
    target.submitBtn = null;

    // The listener is removed through the stored view, because the field it was copied into is
    // already null.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
