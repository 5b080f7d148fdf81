/*
 * Wires a PhoneAuthenticationActivity to its layout. The constructor looks up each view by
 * resource id, casts it to the expected type and stores it in the activity's fields. It also
 * routes clicks on three buttons to the activity's single onViewClicked handler. unbind reverses
 * this: it nulls the activity's fields and detaches the listeners, so the views no longer point
 * back at the activity. The order of calls matters: construct once after the layout is set, then
 * unbind at most once, because a second unbind throws IllegalStateException.
 */
package com.alvator.milcoscutomer.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.alvator.milcoscutomer.R;

public class PhoneAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings have already been released.
   */
  private PhoneAuthenticationActivity target;

  /**
   * Kept so unbind can still remove the click listener from this view after the activity's field
   * has been nulled.
   */
  private View sendConfCodeBtnView;

  private View submitButtonView;

  private View resendButtonView;

  public PhoneAuthenticationActivity_ViewBinding(PhoneAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthenticationActivity_ViewBinding(final PhoneAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another class, and
    // the quoted string names the field in that error.
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.phonenumberEdit = Utils.findRequiredViewAsType(source, R.id.phonenumberEdit, "field 'phonenumberEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn' and method 'onViewClicked'");
    target.sendConfCodeBtn = Utils.castView(view, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn'", Button.class);
    sendConfCodeBtnView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this handler, so the activity must tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phoneLayout'", LinearLayout.class);
    target.otpEdit = Utils.findRequiredViewAsType(source, R.id.otpEdit, "field 'otpEdit'", EditText.class);
    target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'onViewClicked'");
    target.resendButton = Utils.castView(view, R.id.resendButton, "field 'resendButton'", Button.class);
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.textotpauth = Utils.findRequiredViewAsType(source, R.id.textotpauth, "field 'textotpauth'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneAuthenticationActivity target = this.target;
    // Makes a second unbind fail loudly instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimage = null;
    target.textView1 = null;
    target.ccp = null;
    target.phonenumberEdit = null;
    target.sendConfCodeBtn = null;
    target.phoneLayout = null;
    target.otpEdit = null;
    target.otplayout = null;
    target.submitButton = null;
    target.resendButton = null;
    target.mainLayout = null;
    target.textotpauth = null;

    // Listeners are removed through the views saved in the constructor, because the activity's own
    // fields were nulled just above.
    sendConfCodeBtnView.setOnClickListener(null);
    sendConfCodeBtnView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
  }
}
