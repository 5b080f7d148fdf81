/*
 * Shows one notification passed in through the fragment arguments: its subject, its message and
 * its attached images in an auto-advancing slider. On display it removes the matching entry from
 * the system notification tray and, when online, asks the presenter to mark it read.
 * onSuccessfullRead then has MainActivity refresh the notification badge count. Back replaces the
 * screen with the notification list, and the host activity must implement
 * ToolbarTitleChangeListener.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;
import com.alvator.milcoscutomer.presenter.ReadNotiPresenterImpl;
import com.alvator.milcoscutomer.presenter.ReadNotificationPresenter;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.activity.MainActivity;
import com.alvator.milcoscutomer.view.viewinterfaces.ReadNotiView;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;
import static android.content.Context.NOTIFICATION_SERVICE;

public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener, ReadNotiView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;
    NotificationListData notificationListData;
    Unbinder unbinder;
    /**
     * Read from stored values in onCreateView before getIntentData uses them for the read call.
     */
    String userToken, user_id;
    /**
     * Cleaned attachment URLs, built in setSliderImages and captured by each slide's click
     * handler.
     */
    private ArrayList<String> images;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    private LinearLayoutManager mLayoutManager;
    private ViewGroup viewGroup;

    public NotificationDescriptionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_notification_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");
       user_id  = Singleton.getInstance().getValue(getActivity(), "userid");
        viewGroup = getActivity().findViewById(android.R.id.content);
        toolbarTitleChangeListener.setToolbarTitle("Notification Detail");
        // Slider settings are applied before getIntentData adds any slides.
        setSliderProperty();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "NotificationDescriptionFragment", "NotificationDescriptionFragment");
        // Must run after binding and after the token and id are read, because setData1 uses the
        // views and both values.
        getIntentData();
        return view;
    }

    private void getIntentData() {
        if (getArguments() != null) {
            // The notification is expected as a Serializable under the key
            // "intent_notification_data".
            notificationListData = (NotificationListData) getArguments().getSerializable("intent_notification_data");
            Log.d(TAG, "getIntentData: "+notificationListData.getMessage());
            setData1(notificationListData);
        }
    }
    private void setData1(NotificationListData listData) {
        //Clear Notifiction
        clearNotificvationfromNotificationTray(listData.getNotificationCode());
        //read noti api call
        ReadNotificationPresenter readNotiPresenter = new ReadNotiPresenterImpl(getActivity(), this);
        // The read request is sent only when connected, but the subject and message below are
        // shown either way.
        if (InternetConnectionReceiver.isConnected()) {
            readNotiPresenter.readNotification(user_id, listData.getNotificationCode(), userToken);
        } else {
            // show snack bar
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
        textTitle.setText(listData.getSubject());
        textDesc.setText(listData.getMessage());
        Log.i(TAG, "onClick3: " + listData.getAttachments().size());
        // With no attachments the slider is removed from the layout entirely.
        if (listData.getAttachments().size()==0) {
            sliderNotification.setVisibility(View.GONE);
        } else {
            sliderNotification.setVisibility(View.VISIBLE);
            Log.d(TAG, "setData1: "+listData.getAttachments().get(0));
            setSliderImages(listData.getAttachments());
        }

    }

    private void clearNotificvationfromNotificationTray(String notificationId) {
        Log.i(TAG, "clearNotificvationfromNotificationTray: "+notificationId);
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(NOTIFICATION_SERVICE);
        // The notification code is parsed as the tray id, so a code of "42" cancels this app's
        // notification 42; a non-numeric code throws NumberFormatException.
        notificationManager.cancel(Integer.parseInt(notificationId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NotificationListFragment()).commit();
        }
    }


    private void setSliderImages(List<String> ImageList) {
        if (ImageList.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + ImageList.size());
            for (int i = 0; i < ImageList.size(); i++) {
                String slider_img = ImageList.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(slider_img);
            }

        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // An effectively final copy of the index, so the anonymous click handler can
                // record which slide was tapped.
                final int finalI = i;
                defaultSliderView.image(images.get(i))
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {

                                Log.d(TAG, "onSliderClick: hellooooo");
                                Bundle data = new Bundle();
                                data.putStringArrayList("images", images);
                                data.putInt("position", finalI);
                            }
                        });
                defaultSliderView.bundle(new Bundle());

                sliderNotification.addSlider(defaultSliderView);
            }
        }
    }

    private void setSliderProperty() {
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        // Slides advance automatically every 4000 ms.
        sliderNotification.setDuration(4000);
    }

    @Override
    public void onSuccessfullRead() {
       // Refreshes the badge through MainActivity's static instance once the server has accepted
       // the read.
       MainActivity.getInstance().getNotificationBadgeCount();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the ledger search and filter actions on this screen.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
    }
}
