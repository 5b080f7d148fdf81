/*
 * Binds MainActivity's toolbar, badge text, drawer and navigation view to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root.
 */
package com.alvator.milcoscutomer.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;
import com.google.android.material.navigation.NavigationView;

/**
 * ButterKnife binding for MainActivity: sets the toolbar, its badge text, the drawer and the
 * navigation view; no click handlers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the top of the activity's window, so any id in the content layout lies
    // beneath it. This only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type. A layout missing any of these four ids fails here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notificationBadgeTV = Utils.findRequiredViewAsType(source, R.id.notificationBadgeTV, "field 'notificationBadgeTV'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notificationBadgeTV = null;
    target.drawerLayout = null;
    target.navView = null;
  }
}
