package com.alvator.milcoscutomer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;
import com.alvator.milcoscutomer.presenter.NotificationListPresenter;
import com.alvator.milcoscutomer.presenter.NotificationListPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.adapter.NotificationListAdapter;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.NotificationListView;

import java.util.List;

/**
 * Lists the user's notifications; a tap opens one (see NotificationListAdapter), a swipe either
 * way deletes it on the server and reloads the list.
 */
public class NotificationListFragment extends BaseFragment implements NotificationListView, OnBackPressedListener {
    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;
    @BindView(R.id.noNotificationTV)
    TextView noNotificationTV;
    Unbinder unbinder;
    ViewGroup viewGroup;
    NotificationListPresenter presenter;
    /**
     * Swipe positions index into this list, so it must be the same list the adapter shows.
     */
    List<NotificationListData> notificationList;
    NotificationListAdapter adapter;
    String userId, userToken;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;

    public NotificationListFragment() {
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
        View view = inflater.inflate(R.layout.notification_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Notifications");
        toggleButtonIconChangeListener.showBackButton(false);
        setHasOptionsMenu(true);
        // Without an activity the alert anchor stays null.
        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");
        presenter = new NotificationListPresenterImpl(getActivity(), this);
        notificationRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Swiping is attached before the first load, but it can only act once rows exist.
        setSwipeToDelete();
        getNotifications();
        return view;
    }

    private void getNotifications() {
        if (InternetConnectionReceiver.isConnected()) {
            // No date range: the server answers every notification of the user.
            presenter.getNotificationList(userId, userToken, "", "");
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    private void setSwipeToDelete() {
        // With no drag directions rows cannot be reordered, and a swipe either way counts as a
        // delete.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false refuses every move.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The same position is used both to find the notification code and to restore the
                // row.
                int position = viewHolder.getAdapterPosition();
                if (InternetConnectionReceiver.isConnected()) {
                    // On this path the swiped row stays off screen until onSuccessDelete reloads
                    // the list.
                    String notificationCode = notificationList.get(position).getNotificationCode();
                    // Endpoint order: user_id, notification_id, token.
                    presenter.deleteNotification(userId, notificationCode, userToken);
                } else {
                    // Puts the swiped row back, since nothing was deleted.
                    adapter.notifyItemChanged(position);
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(notificationRV);
    }

    @Override
    public void setNotificationList(List<NotificationListData> notificationList) {
        this.notificationList = notificationList;
        // An empty list hides the recycler and shows the no-notifications text instead.
        if (notificationList.size() > 0) {
            notificationRV.setVisibility(View.VISIBLE);
            noNotificationTV.setVisibility(View.GONE);
        } else {
            notificationRV.setVisibility(View.GONE);
            noNotificationTV.setVisibility(View.VISIBLE);
        }
        // The adapter gets the same list object stored above, so swipe positions match its rows.
        adapter = new NotificationListAdapter(getActivity(), notificationList);
        notificationRV.setAdapter(adapter);
    }

    @Override
    public void onSuccessDelete(String message) {
        // The list is reloaded from the server instead of removing just the one row.
        getNotifications();
        // This goes through MainActivity's static instance rather than the host context, and the
        // badge count is fetched again after every delete.
        MainActivity.getInstance().getNotificationBadgeCount();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back always leads to the home screen, not to the screen shown before.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MainFragment()).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released here and stay null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items must exist in the menu the activity inflates, since findItem is not checked
        // for null.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
