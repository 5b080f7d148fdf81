/*
 * Shows the signed-in user's profile in editable fields and lets the user change the full name and
 * email. On view creation it reads the stored user id and token, binds the views and asks the
 * presenter for the profile. The presenter calls back setMyProfile, which fills the fields, keeps
 * the loaded data for later comparison and saves the name locally. The update button compares the
 * edited name and email with that loaded data, validates them and sends an update through the
 * presenter. onSuccessfullyUpdate then reloads the profile without a progress indicator.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.myprofile.MyProfileData;
import com.alvator.milcoscutomer.presenter.MyProfilePresenter;
import com.alvator.milcoscutomer.presenter.MyProfilePresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.MyProfileView;

public class MyProfileFragment extends BaseFragment implements OnBackPressedListener, MyProfileView {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound fields
     * are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.fullNameET)
    EditText fullNameET;
    @BindView(R.id.emailIdET)
    EditText emailIdET;
    @BindView(R.id.mobileET)
    EditText mobileET;
    @BindView(R.id.locationET)
    EditText locationET;
    @BindView(R.id.addressET)
    EditText addressET;
    @BindView(R.id.stateET)
    EditText stateET;
    @BindView(R.id.cityET)
    EditText cityET;
    @BindView(R.id.updateBtn)
    Button updateBtn;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    MyProfilePresenter myProfilePresenter;
    /**
     * Read from stored values each time the view is created and passed with every presenter call.
     */
    String userId, userToken;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;

    /**
     * The last profile delivered by the presenter; it stays null until the first load succeeds,
     * and while it is null the update button does nothing.
     */
    MyProfileData myProfileData;


    /**
     * Kept so the update click can hide the soft keyboard for this view.
     */
    View view;
    /**
     * The activity's content root, used as the anchor for no-internet snack alerts; it stays null
     * when no activity is attached.
     */
    ViewGroup viewGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both listener interfaces, or these casts throw
        // ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_profile_layout, container, false);
        // Works only because onAttach has already set both listeners.
        setTitleAndToggleBtn();
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }
        myProfilePresenter = new MyProfilePresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");

        // Binding happens before the load request, so the EditText fields exist by the time
        // setMyProfile fills them.
        unbinder = ButterKnife.bind(this, view);
        getMyProfile(true);

        return view;
    }

    /**
     * isProgressShowReq is true for the first load and false for the silent refresh after an
     * update.
     */
    private void getMyProfile(boolean isProgressShowReq) {
        if (InternetConnectionReceiver.isConnected()) {
            // userId is passed in two argument positions of the presenter call.
            myProfilePresenter.getMyProfile(userId, userToken, userId, isProgressShowReq);
        } else {
            // show snack bar
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    private void setTitleAndToggleBtn() {
        toolbarTitleChangeListener.setToolbarTitle("My Profile");
        toggleButtonIconChangeListener.showBackButton(false);
    }

    /**
     * Back does not pop a stack; it replaces the container with a new MainFragment.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            MainFragment fragment = new MainFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void setMyProfile(MyProfileData myProfileData) {
        // Stored so onViewClicked can tell whether the user changed anything.
        this.myProfileData=myProfileData;
        fullNameET.setText(myProfileData.getUserMasterName());
        emailIdET.setText(myProfileData.getEmailID());
        mobileET.setText(myProfileData.getUserMobileNo());
        locationET.setText(myProfileData.getCustomerLocationName());
        addressET.setText(myProfileData.getCustomerAddress());
        stateET.setText(myProfileData.getCustomerStateName());
        cityET.setText(myProfileData.getCustomerCityName());
        Log.i("TAG", "setMyProfile: "+myProfileData.getUserMasterName());
        // update name
        Singleton.getInstance().saveValue(getActivity(), "user_name", myProfileData.getUserMasterName());
    }

    @Override
    public void onSuccessfullyUpdate(String message) {
        // Reloading refreshes myProfileData, so pressing update again with the same values reports
        // nothing to update.
        getMyProfile(false);
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.updateBtn)
    public void onViewClicked() {
        // The keyboard is hidden first so the toast and field errors are not covered.
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        String emailID, userMasterName;
        // profile not loaded yet
        if (myProfileData != null) {
            // The server may hold no email or name (null); those compare as an empty field.
            emailID = myProfileData.getEmailID() == null ? "" : myProfileData.getEmailID();
            userMasterName = myProfileData.getUserMasterName() == null ? "" : myProfileData.getUserMasterName();


            // Trimmed so added spaces alone do not count as a change.
            String updateemailID = emailIdET.getText().toString().trim();
            String updateUserName = fullNameET.getText().toString().trim();
            // For example, a loaded name "A B" with no email, and the fields left as "A B " and
            // blank, trim and compare equal here, so only a toast is shown.
            if (emailID.equals(updateemailID) && userMasterName.equals(updateUserName)) {
                //nothing to update
                Toast.makeText(getActivity(), "Nothing to update", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(emailID) && TextUtils.isEmpty(updateemailID)) {
                // This branch covers a profile with no email where the field is also left blank:
                // only the name is required. With the name changed to "C D", the call becomes
                // updateProfile(userId, userToken, "C D", "").
                if (TextUtils.isEmpty(updateUserName)) {
                    fullNameET.setError("Please enter Full Name");
                    fullNameET.requestFocus();
                } else{
                    if (InternetConnectionReceiver.isConnected()) {
                        myProfilePresenter.updateProfile(userId, userToken, updateUserName, emailID);
                    } else {
                        // show snack bar
                        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    }
                }

            } else if (valid(updateUserName, updateemailID)) {
                // Reached when the email was entered or changed; valid has already checked the
                // name and the email format, and on failure it marks the field itself.
                if (InternetConnectionReceiver.isConnected()) {
                    myProfilePresenter.updateProfile(userId, userToken, updateUserName, updateemailID);
                } else {
                    // show snack bar
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
            }
        }

    }

    /**
     * Checks the name, then whether the email is empty, then the email format, stopping at the
     * first failure. It sets the error on that field and focuses it, so only one error shows at a
     * time.
     */
    private boolean valid(String name, String email) {
        if (TextUtils.isEmpty(name)) {
            fullNameET.setError("Please enter Username");
            fullNameET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(email)) {
            emailIdET.setError("Please enter Email Id");
            emailIdET.requestFocus();
            return false;
        } else if (!Singleton.getInstance().emailValidator(email)) {
            emailIdET.setError("Please enter valid Email Id");
            emailIdET.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the ledger search and filter actions while this screen is shown.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
