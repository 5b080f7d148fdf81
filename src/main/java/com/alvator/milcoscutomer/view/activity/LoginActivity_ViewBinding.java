/*
 * Binds LoginActivity's views by id on construction and undoes it in unbind. The constructor fills
 * the activity's three fields and installs the button's click listener, and unbind nulls them and
 * removes the listener. A missing view or a view of the wrong type fails at bind time in the Utils
 * lookups.
 */
package com.alvator.milcoscutomer.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

/**
 * ButterKnife binding for LoginActivity: sets the two fields and routes the login button to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root searched for the ids, so the content view must already be set
    // when binding; LoginActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginIdET = Utils.findRequiredViewAsType(source, R.id.loginIdET, "field 'loginIdET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    // The button view is kept so unbind can remove its listener after the activity's field is
    // nulled.
    loginBtnView = view;
    // Debouncing keeps a double tap from sending two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIdET = null;
    target.passwordET = null;
    target.loginBtn = null;

    // Removing the listener drops its reference to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
