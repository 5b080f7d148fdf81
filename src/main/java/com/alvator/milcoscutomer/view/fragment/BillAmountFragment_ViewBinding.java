/*
 * Wires BillAmountFragment's form fields, the three policy check boxes with their texts, and the
 * Pay Now button into the fragment. It keeps its own references to the four clickable views so
 * that unbind can detach their listeners. The constructor must run before any bound field is read.
 * unbind may run once; a second call throws.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for BillAmountFragment: sets the bill form, the three policy check boxes and
 * texts, and routes the check boxes to onViewClicked(View) and Pay Now to onViewClicked().
 */
public class BillAmountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; nulled by unbind to mark the bindings as cleared.
   */
  private BillAmountFragment target;

  /**
   * Kept apart from the fragment's field, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View checkBoxTermsconditionsView;

  private View checkBoxPrivacyPolicyView;

  private View checkBoxRefundView;

  private View payNowBtnView;

  public BillAmountFragment_ViewBinding(final BillAmountFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the listener can be attached to
    // it, then cast for the field.
    View view;
    target.fullNameET = Utils.findRequiredViewAsType(source, R.id.fullNameET, "field 'fullNameET'", EditText.class);
    target.emailIdET = Utils.findRequiredViewAsType(source, R.id.emailIdET, "field 'emailIdET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    target.billAmountET = Utils.findRequiredViewAsType(source, R.id.billAmountET, "field 'billAmountET'", EditText.class);
    // The description names both the field and the method, so a missing view's error points at
    // both.
    view = Utils.findRequiredView(source, R.id.checkBoxTermsconditions, "field 'checkBoxTermsconditions' and method 'onViewClicked'");
    target.checkBoxTermsconditions = Utils.castView(view, R.id.checkBoxTermsconditions, "field 'checkBoxTermsconditions'", CheckBox.class);
    checkBoxTermsconditionsView = view;
    // The three check boxes share onViewClicked(View), which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked check box itself, so the shared handler can tell the three apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxPrivacyPolicy, "field 'checkBoxPrivacyPolicy' and method 'onViewClicked'");
    target.checkBoxPrivacyPolicy = Utils.castView(view, R.id.checkBoxPrivacyPolicy, "field 'checkBoxPrivacyPolicy'", CheckBox.class);
    checkBoxPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxRefund, "field 'checkBoxRefund' and method 'onViewClicked'");
    target.checkBoxRefund = Utils.castView(view, R.id.checkBoxRefund, "field 'checkBoxRefund'", CheckBox.class);
    checkBoxRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTermsConditions = Utils.findRequiredViewAsType(source, R.id.textViewTermsConditions, "field 'textViewTermsConditions'", TextView.class);
    target.textViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textViewPrivacyPolicy, "field 'textViewPrivacyPolicy'", TextView.class);
    target.textViewRefund = Utils.findRequiredViewAsType(source, R.id.textViewRefund, "field 'textViewRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payNowBtn, "field 'payNowBtn' and method 'onViewClicked'");
    target.payNowBtn = Utils.castView(view, R.id.payNowBtn, "field 'payNowBtn'", Button.class);
    payNowBtnView = view;
    // Debouncing keeps a double tap from asking for two order ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pay Now calls the no-argument overload, separate from the one the check boxes share.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillAmountFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the fragment holds no views once its view is destroyed.
    target.fullNameET = null;
    target.emailIdET = null;
    target.mobileET = null;
    target.billAmountET = null;
    target.checkBoxTermsconditions = null;
    target.checkBoxPrivacyPolicy = null;
    target.checkBoxRefund = null;
    target.textViewTermsConditions = null;
    target.textViewPrivacyPolicy = null;
    target.textViewRefund = null;
    target.payNowBtn = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the fragment as target.
    checkBoxTermsconditionsView.setOnClickListener(null);
    checkBoxTermsconditionsView = null;
    checkBoxPrivacyPolicyView.setOnClickListener(null);
    checkBoxPrivacyPolicyView = null;
    checkBoxRefundView.setOnClickListener(null);
    checkBoxRefundView = null;
    payNowBtnView.setOnClickListener(null);
    payNowBtnView = null;
  }
}
