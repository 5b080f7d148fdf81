/*
 * Lets a user change their password. The fragment reads three fields, checks them locally, then
 * passes the current and new password, with the stored user id and token, to an
 * UpdatePasswordPresenter. The presenter answers through the UpdatePasswordView callbacks.
 * onAttach must run before onCreateView, because there the host activity is cast to the toolbar
 * listener that sets the title at once. A successful update and the back key both swap a new
 * MainFragment into R.id.fragment_container.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.presenter.UpdatePasswordPresenter;
import com.alvator.milcoscutomer.presenter.UpdatePasswordPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.UpdatePasswordView;

public class UpdatePasswordFragment extends BaseFragment implements OnBackPressedListener, Constants,
        UpdatePasswordView {
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.currentPasswordTV)
    EditText currentPasswordTV;
    @BindView(R.id.newPasswordTV)
    EditText newPasswordTV;
    @BindView(R.id.confirmPasswordTV)
    EditText confirmPasswordTV;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    UpdatePasswordPresenter updatePasswordPresenter;
    /**
     * Inflated root layout, kept so the submit handler can pass it when hiding the soft keyboard.
     */
    View view;
    /**
     * The activity's android.R.id.content view, used as the parent of the no-internet snack alert;
     * it stays null if no activity was attached when the view was created.
     */
    ViewGroup viewGroup;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    Unbinder unbinder;
    /**
     * Read only once, in onCreateView, from the values Singleton stored under "userid" and
     * "user_token".
     */
    String userId, userToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements both listener interfaces.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.update_password_fragment, container, false);
        // Fills the @BindView fields and wires submitBtn to onViewClicked; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Without this, onPrepareOptionsMenu is not called, and the search and filter items would
        // stay visible.
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }

        toolbarTitleChangeListener.setToolbarTitle("Update Password");
        updatePasswordPresenter = new UpdatePasswordPresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button's click listener, so the destroyed views are
        // not held.
        unbinder.unbind();
    }


    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        // Input is trimmed, so a value made only of spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String currentPassword = currentPasswordTV.getText().toString().trim();
        String newPassword = newPasswordTV.getText().toString().trim();
        String confirmPassword = confirmPasswordTV.getText().toString().trim();
        if (valid(currentPassword, newPassword, confirmPassword)) {
            // Connectivity is checked only after validation, so field errors still show while
            // offline.
            if (InternetConnectionReceiver.isConnected())
                updatePasswordPresenter.updatePassword(userId, userToken, currentPassword, newPassword);
            else
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first problem, putting the error and
     * focus on that field. For example, current "a", new "b", confirm "c" passes the three empty
     * checks, fails on the mismatch, and marks the confirm field.
     */
    private boolean valid(String currentPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(currentPassword)) {
            currentPasswordTV.setError("Please enter Current Password");
            currentPasswordTV.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            newPasswordTV.setError("Please enter New Password");
            newPasswordTV.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordTV.setError("Please Confirm New Password");
            confirmPasswordTV.requestFocus();
            return false;
        } else if (!confirmPassword.equals(newPassword)) {
            confirmPasswordTV.setError("Password did not match.");
            confirmPasswordTV.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MainFragment()).commit();
    }


    @Override
    public void onFailure(String message) {
        // Compared ignoring case against this exact text, trailing space included; any other
        // message is shown as a short toast.
        if (message.equalsIgnoreCase("Token mismatch ")) {
            // Blanks each stored session value, including the id and token this fragment read,
            // before showing showLogedInAnotherDeviceDialog.
            Singleton.getInstance().saveValue(getActivity(), "userid", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mail", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mobile", "");
            Singleton.getInstance().saveValue(getActivity(), "user_name", "");
            Singleton.getInstance().saveValue(getActivity(), "user_token", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfullyUpdatePassword(String message) {
        // Does nothing if the fragment has been detached by the time the presenter answers.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MainFragment()).commit();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both ids must be in the menu the activity inflates; otherwise findItem returns null and
        // setVisible throws.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
