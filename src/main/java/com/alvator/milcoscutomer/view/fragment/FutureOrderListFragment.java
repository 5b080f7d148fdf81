/*
 * Shows the user's future orders in a list loaded through FutureOrderPresenter with the saved user
 * id and token. A dialog lets the user change one day's quantity; the adapter calls back
 * updateOrderQuantity, and a successful update toasts the server message and reloads the whole
 * list. The Update Quantity button and back press replace the fragment in R.id.fragment_container
 * with FutureMilkPlanFragment and MainFragment respectively. Each network call here first checks
 * InternetConnectionReceiver.isConnected() and falls back to a no-internet snack alert.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.interfaces.UpdateFutureOrderListener;
import com.alvator.milcoscutomer.model.futureorder.FutureOrderDataItem;
import com.alvator.milcoscutomer.presenter.FutureOrderPresenter;
import com.alvator.milcoscutomer.presenter.FutureOrderPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.adapter.FutueOrderListAdapter;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.FutureOrderView;

import java.util.List;

/**
 * Lists the coming days' orders; a row's edit icon asks for a new quantity for that day, and the
 * Update Quantity button opens the date-range plan screen.
 */
public class FutureOrderListFragment extends BaseFragment implements FutureOrderView, UpdateFutureOrderListener, OnBackPressedListener {
    @BindView(R.id.futureOrderRV)
    RecyclerView futureOrderRV;
    @BindView(R.id.updateQuantityBtn)
    Button updateQuantityBtn;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    View view;
    /**
     * The activity's content root, used to anchor snack alerts. It stays null if there was no
     * activity when the view was built.
     */
    ViewGroup viewGroup;
    FutureOrderPresenter presenter;
    /**
     * Read from saved values each time the view is created and reused for every request from this
     * screen.
     */
    String userId, userToken;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;

    public FutureOrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both listener interfaces.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.future_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs on each view creation, so the title and hidden back button are restored whenever
        // this screen is rebuilt.
        toolbarTitleChangeListener.setToolbarTitle("Future Orders");
        toggleButtonIconChangeListener.showBackButton(false);
        // Needed for onPrepareOptionsMenu to be called, so the ledger search and filter items can
        // be hidden.
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");
        presenter = new FutureOrderPresenterImpl(getActivity(), this);
        futureOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loads at once; the list stays empty until the presenter calls setFutureOrderList.
        getFutureOrders();
        return view;
    }

    private void getFutureOrders() {
        if (InternetConnectionReceiver.isConnected()) {
            // The same call and flag as the reload after a successful update.
            presenter.getCustomerFutureOrder(userId, userToken, true);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void setFutureOrderList(List<FutureOrderDataItem> futureOrderData) {
        // A new adapter is set on each load, so the list is rebuilt from the returned data. The
        // fragment is passed as the row callback that leads to updateOrderQuantity.
        futureOrderRV.setAdapter(new FutueOrderListAdapter(getActivity(), futureOrderData, this));
    }

    /**
     * Called by the adapter with the row's raw date (yyyy-MM-dd), its quantity and product code.
     */
    @Override
    public void updateOrderQuantity(final String date, String orderQty, final String productCode) {
        // The field starts with the current quantity and takes digits only, so signs and decimals
        // can't be typed. An empty entry is passed on as an empty string.
        final EditText qtyInput = new EditText(getActivity());
        qtyInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        qtyInput.setText(orderQty);
        // The message shows the date reformatted for display, while the raw date is what gets
        // sent.
        new AlertDialog.Builder(getActivity())
                .setTitle("Update Quantity")
                .setMessage(Singleton.getInstance().formatDateddMMMyyyy(date))
                .setView(qtyInput)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when OK is pressed, so it holds what the user typed rather than the
                        // starting value.
                        String newQty = qtyInput.getText().toString().trim();
                        // Connectivity is checked when the user confirms, not when the dialog
                        // opened.
                        if (InternetConnectionReceiver.isConnected()) {
                            // Endpoint order: user_id, token, date, qty, product_id.
                            presenter.updateOrderQuantity(userId, userToken, date, newQty, productCode);
                        } else {
                            // On failure the typed quantity is dropped; the user must tap the
                            // row's edit icon again.
                            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onSuccessfullUpdateQty(String message) {
        // The toast is skipped if the fragment is detached, but the reload below still runs.
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // The presenter leaves the progress dialog up on success; this reload hides it when done.
        presenter.getCustomerFutureOrder(userId, userToken, true);
    }

    @OnClick(R.id.updateQuantityBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Committed without addToBackStack, so Back from the plan screen doesn't return here
            // through the back stack.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FutureMilkPlanFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back lands on the home screen whatever came before, provided the fragment is still
            // attached.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MainFragment()).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items must exist in the activity's menu, since findItem returning null would make
        // this throw.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
