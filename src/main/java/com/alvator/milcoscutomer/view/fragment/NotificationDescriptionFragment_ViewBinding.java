/*
 * Assigns the title, description and slider views of NotificationDescriptionFragment from its
 * inflated layout when ButterKnife.bind runs, and clears them again in unbind. No click handlers
 * are wired here.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.alvator.milcoscutomer.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
  private NotificationDescriptionFragment target;

  public NotificationDescriptionFragment_ViewBinding(NotificationDescriptionFragment target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    NotificationDescriptionFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.sliderNotification = null;
  }
}
