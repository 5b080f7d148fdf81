package com.alvator.milcoscutomer.view.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.viewinterfaces.BaseView;

/**
 * Base of the app's fragments: the BaseView callbacks through Singleton's dialog and Toasts on the
 * host activity; each does nothing once the fragment is detached.
 */
public class BaseFragment extends Fragment implements BaseView {

    @Override
    public void showProgressDialog() {
        // A detached fragment has no activity to host the dialog, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        Singleton.getInstance().showProgressDialog(getActivity(), "Loading");
    }

    @Override
    public void hideProgressDialog() {
        // Hiding needs no activity, so it still runs after the fragment is detached.
        Singleton.getInstance().hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * "Token mismatch " means the account was signed in elsewhere: the session is cleared and the
     * user is told so, as the ledger and password screens do. Any other message is shown.
     */
    @Override
    public void onFailure(String message) {
        if (getActivity() == null) {
            return;
        }
        // The match ignores case, but the trailing space must be present.
        if (message.equalsIgnoreCase("Token mismatch ")) {
            // The saved user values are emptied before the dialog opens, so the user is already
            // signed out when it shows.
            Singleton.getInstance().saveValue(getActivity(), "userid", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mail", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mobile", "");
            Singleton.getInstance().saveValue(getActivity(), "user_name", "");
            Singleton.getInstance().saveValue(getActivity(), "user_token", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
