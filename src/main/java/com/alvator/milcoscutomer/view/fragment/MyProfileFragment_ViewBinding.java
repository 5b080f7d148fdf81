/*
 * Connects MyProfileFragment's annotated fields to the views in its inflated layout and sends
 * update-button clicks to onViewClicked. ButterKnife.bind runs the constructor with the fragment
 * and its root view, and unbind undoes every assignment. The required lookups fail with an
 * exception when the layout lacks one of the ids.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

public class MyProfileFragment_ViewBinding implements Unbinder {
  private MyProfileFragment target;

  /**
   * Holds the update button so unbind can detach its click listener.
   */
  private View view7f080303;

  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.fullNameET = Utils.findRequiredViewAsType(source, R.id.fullNameET, "field 'fullNameET'", EditText.class);
    target.emailIdET = Utils.findRequiredViewAsType(source, R.id.emailIdET, "field 'emailIdET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    target.locationET = Utils.findRequiredViewAsType(source, R.id.locationET, "field 'locationET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    target.stateET = Utils.findRequiredViewAsType(source, R.id.stateET, "field 'stateET'", EditText.class);
    target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", Button.class);
    view7f080303 = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends at most one update
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameET = null;
    target.emailIdET = null;
    target.mobileET = null;
    target.locationET = null;
    target.addressET = null;
    target.stateET = null;
    target.cityET = null;
    target.updateBtn = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
  }
}
