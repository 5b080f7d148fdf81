/*
 * Finds PayNowFragment's views by id, stores them in its fields, and sends retryBtn clicks to
 * onViewClicked. The constructor fills the fields and unbind clears them along with the click
 * listener. A second unbind throws IllegalStateException.
 */
package com.alvator.milcoscutomer.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvator.milcoscutomer.R;

public class PayNowFragment_ViewBinding implements Unbinder {
  private PayNowFragment target;

  /**
   * Keeps the retry view so unbind can remove its click listener.
   */
  private View view7f080148;

  @UiThread
  public PayNowFragment_ViewBinding(final PayNowFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, with a message that names
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view7f080148 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.loaderWebView = Utils.findRequiredViewAsType(source, R.id.loaderWebView, "field 'loaderWebView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNowFragment target = this.target;
    // Makes unbind callable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.loaderWebView = null;

    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
