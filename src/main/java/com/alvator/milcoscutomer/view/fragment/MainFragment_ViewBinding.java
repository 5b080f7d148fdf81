/*
 * Binds MainFragment's single welcome text view and clears it on unbind, throwing if unbind is
 * called twice.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for MainFragment; it binds the welcome text and has no click handlers.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no welcomeTV or it is not a TextView.
    target.welcomeTV = Utils.findRequiredViewAsType(source, R.id.welcomeTV, "field 'welcomeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above.
    this.target = null;

    target.welcomeTV = null;
  }
}
