/*
 * Builds the home view: it binds the welcome text, sets the toolbar title to Home with no back
 * button, and fills the greeting from the saved user name. The host activity supplies both
 * listeners in onAttach, which runs before onCreateView uses them.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;

/**
 * Home screen: greets the signed-in user by the saved name. Every other screen goes back here.
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.welcomeTV)
    TextView welcomeTV;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound welcomeTV.
     */
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;

    public MainFragment() {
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
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set on every view creation, so returning here from another screen restores the Home
        // title and hides the back button.
        toolbarTitleChangeListener.setToolbarTitle("Home");
        toggleButtonIconChangeListener.showBackButton(false);
        // Turns on menu callbacks so onPrepareOptionsMenu can hide the ledger search and filter
        // items.
        setHasOptionsMenu(true);
        // Read each time the view is created, so a changed saved name shows the next time this
        // screen opens.
        String userName = Singleton.getInstance().getValue(getActivity(), "user_name");
        welcomeTV.setText("Welcome " + userName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears welcomeTV after the view is gone; the next onCreateView binds it again.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items must be present in the menu, or findItem returns null and this line throws.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
