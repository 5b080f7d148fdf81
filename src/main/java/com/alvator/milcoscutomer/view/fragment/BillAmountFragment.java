/*
 * Shows a bill form and, once three policy boxes are ticked, asks a presenter to create a payment
 * order for that bill. The bill comes from the fragment arguments when present, or else is fetched
 * through BillAmountPresenter, whose callback fills the form. The checkbox handler keeps three
 * acceptance flags, and the pay button checks them before calling CreateOrderIdPresenter with the
 * stored bill. When the order id callback arrives, the bill and id are passed as extras to
 * PayNowFragment1, started as an activity; a failed bill fetch returns to MainFragment instead.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.CreateOrderIDResponse;
import com.alvator.milcoscutomer.model.billamount.BillAmountData;
import com.alvator.milcoscutomer.model.billamount.BillAmountResponse;
import com.alvator.milcoscutomer.presenter.BillAmountPresenter;
import com.alvator.milcoscutomer.presenter.BillAmountPresenterImpl;
import com.alvator.milcoscutomer.presenter.CreateOrderIdPresenter;
import com.alvator.milcoscutomer.presenter.CreateOrderIdPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.BillAmountView;
import com.alvator.milcoscutomer.view.viewinterfaces.CreateOrderIdView;

public class BillAmountFragment extends BaseFragment implements OnBackPressedListener, BillAmountView, CreateOrderIdView {
    @BindView(R.id.fullNameET)
    EditText fullNameET;
    @BindView(R.id.emailIdET)
    EditText emailIdET;
    @BindView(R.id.mobileET)
    EditText mobileET;
    @BindView(R.id.billAmountET)
    EditText billAmountET;
    @BindView(R.id.checkBoxTermsconditions)
    CheckBox checkBoxTermsconditions;
    @BindView(R.id.checkBoxPrivacyPolicy)
    CheckBox checkBoxPrivacyPolicy;
    @BindView(R.id.checkBoxRefund)
    CheckBox checkBoxRefund;
    @BindView(R.id.textViewTermsConditions)
    TextView textViewTermsConditions;
    @BindView(R.id.textViewPrivacyPolicy)
    TextView textViewPrivacyPolicy;
    @BindView(R.id.textViewRefund)
    TextView textViewRefund;
    @BindView(R.id.payNowBtn)
    Button payNowBtn;
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    BillAmountPresenter billAmountPresenter;
    ViewGroup viewGroup;
    View view;
    String checkedBtnCode = "";
    /**
     * Single source for the order: set from arguments or from the fetch callback, and read by the
     * pay button.
     */
    BillAmountData billAmountData;
    /**
     * The three flags start false and change only through onViewClicked(View), so a fresh screen
     * always needs all three boxes to be clicked.
     */
    boolean termsAccepted = false;
    boolean privacyAccepted = false;
    boolean refundAccepted = false;


    RadioGroup radioGroup;
    /**
     * Set only when the order id callback arrives, then passed on to the payment screen.
     */
    String orderId;

    CreateOrderIdPresenter presenter;
    /**
     * Read once in onCreateView from the Singleton's stored values under the keys userid and
     * user_token.
     */
    String userId, userToken;


    public BillAmountFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bill_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both presenters hold this fragment as their view, so their results arrive through the
        // callback methods below.
        billAmountPresenter = new BillAmountPresenterImpl(requireActivity(), this);
        setCheckBox();

        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");
        presenter = new CreateOrderIdPresenterImpl(getActivity(), this);
        // A bill passed under BillData is shown at once and no request is made; only without
        // arguments is the bill fetched.
        if(getArguments() != null) {
            billAmountData =(BillAmountData) getArguments().getSerializable("BillData");
            setBill();
        }else{
            getBillData();
        }
        setTitleAndToggleBtn();
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }

        return view;
    }

    private void setCheckBox() {
        // LinkMovementMethod makes the links in these texts clickable and lets them be followed.
        textViewTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        textViewRefund.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Offline, nothing is fetched and the form stays empty, so the pay button finds no bill.
     */
    private void getBillData() {
        if (InternetConnectionReceiver.isConnected()) {
            // The result comes back through setBillAmountData or onBillAmountFailure.
            billAmountPresenter.getBillAmountData(userId, userId, userToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    private void setBill() {
        // The guard covers arguments that contain no BillData entry.
        if (billAmountData != null) {
            fullNameET.setText(billAmountData.getName());
            emailIdET.setText(billAmountData.getEmailID());
            mobileET.setText(billAmountData.getUserMobileNo());
            billAmountET.setText(billAmountData.getBillamount());
        }
    }

    private void setTitleAndToggleBtn() {
        toolbarTitleChangeListener.setToolbarTitle("Bill");
        // Passing false asks the host to hide the back button on this screen.
        toggleButtonIconChangeListener.showBackButton(false);
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Not added to the back stack, so this screen is left for good.
            MainFragment fragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }


    /**
     * Order creation uses billAmountData, not the text fields, so edits to the form are ignored.
     * With no bill loaded, nothing is ordered.
     */
    @OnClick(R.id.payNowBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // valid() runs first, so its toasts appear even when no bill has loaded.
            if (valid() && billAmountData != null) {
                if (InternetConnectionReceiver.isConnected()) {
                    // The presenter receives the bill's own values; the name is passed twice, in
                    // two parameter positions.
                    presenter.createOrderId(billAmountData.getEmailID(),
                            billAmountData.getBillDetailCode(),
                            userId,
                            billAmountData.getName(),
                            billAmountData.getUserMobileNo(),
                            billAmountData.getName(),
                            billAmountData.getBillamount()
                    );

                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
            }
        }
    }

    /**
     * Checks the flags in a fixed order and toasts only the first one missing. Example: terms and
     * refund ticked but privacy not gives the Privacy Policy toast and false, and refund is never
     * looked at.
     */
    private boolean valid() {
        Log.i("TAG", "valid1112: "+termsAccepted);
        Log.i("TAG", "valid1112: "+privacyAccepted);
        Log.i("TAG", "valid1112: "+refundAccepted);
        if (!termsAccepted) {
            Toast.makeText(getActivity(), "Please check Terms and Conditions.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!privacyAccepted) {
            Toast.makeText(getActivity(), "Please check Privacy Policy.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!refundAccepted) {
            Toast.makeText(getActivity(), "Please check Refund Policy.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void setBillAmountData(BillAmountResponse response) {
        // Stores the fetched bill so that a later pay click can use it; a response whose data is
        // null throws here.
        billAmountData = response.getData();
        fullNameET.setText(response.getData().getName());
        emailIdET.setText(response.getData().getEmailID());
        mobileET.setText(response.getData().getUserMobileNo());
        billAmountET.setText(response.getData().getBillamount());
    }

    @Override
    public void onBillAmountFailure(BillAmountResponse response) {
        if (getActivity() != null) {
            // A failed fetch leaves this screen for MainFragment, off the back stack, if it is
            // still attached.
            MainFragment fragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * A CheckBox toggles its state before its click listener runs, so isChecked already gives the
     * new state here.
     */
    @OnClick({R.id.checkBoxPrivacyPolicy, R.id.checkBoxRefund, R.id.checkBoxTermsconditions})
    public void onViewClicked(View view) {
        // The cast throws if any of these views is not an AppCompatCheckBox.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
        switch (view.getId()) {
            case R.id.checkBoxPrivacyPolicy:
                privacyAccepted = checkBox.isChecked();
                break;

            case R.id.checkBoxRefund:
                refundAccepted = checkBox.isChecked();
                break;


            case R.id.checkBoxTermsconditions:
                termsAccepted = checkBox.isChecked();
                break;
        }
    }

    @Override
    public void getOrderId(CreateOrderIDResponse response) {
        // The order id from the response goes out under orderid, next to the bill under BillData,
        // to the screen started here.
        orderId = response.getOrderid();
        Intent i = new Intent(getActivity(), PayNowFragment1.class);
        Bundle b = new Bundle();
        b.putSerializable("BillData", billAmountData);
        i.putExtras(b);
        Log.d("ORDERIDBVAL", " " + orderId);
        i.putExtra("orderid", orderId);
        startActivity(i);

    }
}
