/*
 * Binds NotificationListFragment's notification list and its no-notification text, and clears both
 * on unbind. A second unbind throws because target is already null.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for NotificationListFragment; it binds the list and its empty text and has
 * no click handlers.
 */
public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a layout missing either id, or holding a view of another type,
    // fails here with an exception naming the field.
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.notificationRV, "field 'notificationRV'", RecyclerView.class);
    target.noNotificationTV = Utils.findRequiredViewAsType(source, R.id.noNotificationTV, "field 'noNotificationTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the fragment can't be unbound twice.
    this.target = null;

    target.notificationRV = null;
    target.noNotificationTV = null;
  }
}
