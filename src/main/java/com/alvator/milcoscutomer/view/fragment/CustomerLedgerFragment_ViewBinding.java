/*
 * Looks up the ledger screen's date fields, result list, empty-state and total views by ID and
 * stores each one in a field of the target CustomerLedgerFragment. It also attaches debounced
 * click handlers to the date submit button and the retry button. The constructor must run before
 * the fragment touches any of these fields. unbind reverses all of it exactly once.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.alvator.milcoscutomer.R;

public class CustomerLedgerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks these bindings as cleared.
   */
  private CustomerLedgerFragment target;

  /**
   * Kept apart from target.dateSubmit so unbind can still detach the listener after the target's
   * fields have been nulled.
   */
  private View dateSubmitView;

  private View retryBtnView;

  public CustomerLedgerFragment_ViewBinding(final CustomerLedgerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", TextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", TextInputLayout.class);
    // The text lists onViewClicked twice because the button drives both the no-argument and the
    // View-taking overload.
    view = Utils.findRequiredView(source, R.id.date_submit, "field 'dateSubmit', method 'onViewClicked', and method 'onViewClicked'");
    target.dateSubmit = Utils.castView(view, R.id.date_submit, "field 'dateSubmit'", Button.class);
    dateSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap produces at most one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on each tap, no-argument first, then the one that receives the
        // clicked button.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.recyclerViewLedgerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewLedgerList, "field 'recyclerViewLedgerList'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the View-taking overload runs for retry, so that handler receives this button as p0
        // rather than the date button.
        target.onViewClicked(p0);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.totalChallanQty = Utils.findRequiredViewAsType(source, R.id.totalChallanQty, "field 'totalChallanQty'", TextView.class);
    target.totalDeliveredQtyTV = Utils.findRequiredViewAsType(source, R.id.totalDeliveredQtyTV, "field 'totalDeliveredQtyTV'", TextView.class);
    target.sortBtn = Utils.findRequiredViewAsType(source, R.id.sortBtn, "field 'sortBtn'", LinearLayout.class);
    target.totalPendingQtyTv = Utils.findRequiredViewAsType(source, R.id.totalPendingQtyTv, "field 'totalPendingQtyTv'", TextView.class);
    target.totalNotDeliveredQtyTV = Utils.findRequiredViewAsType(source, R.id.totalNotDeliveredQtyTV, "field 'totalNotDeliveredQtyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerLedgerFragment target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the target is dropped even though the fields are nulled through
    // the local copy.
    this.target = null;

    target.startDate = null;
    target.inputStartDate = null;
    target.endDate = null;
    target.inputEndDate = null;
    target.dateSubmit = null;
    target.searchLay = null;
    target.recyclerViewLedgerList = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.topLayout = null;
    target.totalChallanQty = null;
    target.totalDeliveredQtyTV = null;
    target.sortBtn = null;
    target.totalPendingQtyTv = null;
    target.totalNotDeliveredQtyTV = null;

    // Listener removal uses the stored views because target.dateSubmit and target.retryBtn are
    // already null by this point.
    dateSubmitView.setOnClickListener(null);
    dateSubmitView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
