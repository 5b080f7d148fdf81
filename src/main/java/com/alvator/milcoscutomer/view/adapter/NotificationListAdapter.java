/*
 * Shows a list of notifications in a RecyclerView, one inflated row per item, and opens a detail
 * fragment when a row is tapped. onCreateViewHolder inflates the row and its ViewHolder binds the
 * row's views through ButterKnife. onBindViewHolder then fills those views from the item at that
 * position, picks the card colour from the item's status and loads the first attachment as the
 * image. The list and the host activity are shared by all rows; the activity supplies resources,
 * the image loader context and the fragment manager used for navigation.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListData;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.fragment.NotificationDescriptionFragment;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; getItemCount and every bind read it live, so the caller must
     * call the adapter's notify methods after changing it.
     */
    private List<NotificationListData> notifications;
    /**
     * Host activity; its fragment manager must have a container with id fragment_container for the
     * click navigation to work.
     */
    FragmentActivity activity;

    public NotificationListAdapter(FragmentActivity activity, List<NotificationListData> notifications) {
        this.activity = activity;
        this.notifications = notifications;
        // Reads the size at once, so a null list throws here instead of at the first layout.
        Log.i("TAG", "NotificationListAdapter: "+notifications.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notifications_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.i("TAG", "NotificationTime: "+notifications.get(position).getSentOn());
        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMessage());
        // The raw send time is shown as a date through the Singleton formatter, while the
        // untouched value is logged above.
        holder.notificationTime.setText(Singleton.getInstance().formatDateddMMyyyy(notifications.get(position).getSentOn()));
        // Only a status of exactly "2" gets a white card; every other value, including an empty
        // one, gets notinotreadcolor, and a null status throws. Both branches set the colour, so a
        // recycled card never keeps the previous item's colour.
        if (notifications.get(position).getStatus().equals("2")){
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        }else {
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.notinotreadcolor));
        }
        // Assumes getAttachments never returns null, as both this log and the check below would
        // throw on it.
        Log.i("TAG", "onClick: "+notifications.get(position).getAttachments().size());
        // Only the first attachment is shown. A recycled row first drops the previous item's
        // image, so an empty list or an empty first URL shows the app icon.
        Picasso.with(activity).cancelRequest(holder.image);
        holder.image.setImageResource(R.drawable.app_icon);
        if (notifications.get(position).getAttachments().size()>0){
            if (!TextUtils.isEmpty(notifications.get(position).getAttachments().get(0))) {
                Picasso.with(activity).load(notifications.get(position).getAttachments().get(0)).placeholder(R.drawable.app_icon).into(holder.image);
            }
        }
        // A new listener is set on each bind and replaces the old one, so a recycled row opens its
        // current item.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item goes to the detail screen as a Serializable argument under
                // intent_notification_data; the key must match the one the detail fragment reads.
                Fragment fragment=new NotificationDescriptionFragment();
                Bundle bundle=new Bundle();
                Log.i("TAG", "onClick1: "+notifications.get(position).getAttachments().size());

                bundle.putSerializable("intent_notification_data",notifications.get(position));
                fragment.setArguments(bundle);
                // Replacing the container and adding to the back stack lets the back key return to
                // this list.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the log line runs on every layout pass.
        Log.e("nsize", String.valueOf(notifications.size()));
        return notifications.size();
    }

    /**
     * Holds one row's views; the fields are package-private so that the generated binding class
     * can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.RelativeLayout1)
        RelativeLayout RelativeLayout1;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.main_Layout)
        LinearLayout mainLayout;
        public ViewHolder(View view) {
            super(view);
            // Runs the generated NotificationListAdapter$ViewHolder_ViewBinding, which fills every
            // annotated field or fails if the row layout lacks an id.
            ButterKnife.bind(this, view);
        }
    }
}
