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
        if (getActivity() == null) {
            return;
        }
        Singleton.getInstance().showProgressDialog(getActivity(), "Loading");
    }

    @Override
    public void hideProgressDialog() {
        Singleton.getInstance().hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
