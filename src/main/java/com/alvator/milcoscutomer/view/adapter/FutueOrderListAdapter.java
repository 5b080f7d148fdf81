/*
 * Lists future orders in a RecyclerView, one row per FutureOrderDataItem, each showing a formatted
 * date and the ordered quantity. onBindViewHolder fills the row and sets a drawable click listener
 * on the quantity view. A tap on its right-hand drawable hands the order's date, quantity and
 * product code to the UpdateFutureOrderListener supplied by the caller, which decides how the
 * quantity changes. The adapter itself never modifies the list.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.DrawableClickListener;
import com.alvator.milcoscutomer.interfaces.UpdateFutureOrderListener;
import com.alvator.milcoscutomer.model.futureorder.FutureOrderDataItem;
import com.alvator.milcoscutomer.utils.CustomTextView;
import com.alvator.milcoscutomer.utils.Singleton;

import java.util.List;

public class FutueOrderListAdapter extends RecyclerView.Adapter<FutueOrderListAdapter.FutureOrderViewHolder> {

    List<FutureOrderDataItem> futureOrderList;
    Context context;
    /**
     * Receives the edit requests raised from rows.
     */
    UpdateFutureOrderListener updateFutureOrderListener;

    public FutueOrderListAdapter(Context context, List<FutureOrderDataItem> futureOrderList, UpdateFutureOrderListener updateFutureOrderListener) {
        this.context = context;
        this.futureOrderList = futureOrderList;
        this.updateFutureOrderListener = updateFutureOrderListener;
    }

    @Override
    public FutureOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.future_order_item_layout, parent, false);
        return new FutureOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FutureOrderViewHolder futureOrderViewHolder, int position) {
        FutureOrderDataItem futureOrderDataItem = futureOrderList.get(position);
        // The date is formatted by the shared Singleton for display only; the raw date is what
        // goes to the listener.
        String date = Singleton.getInstance().formatDateddMMMyyyy(futureOrderDataItem.getDate());
        futureOrderViewHolder.dateTV.setText(date);
        futureOrderViewHolder.quantityTV.setText(futureOrderDataItem.getOrderQty());
        // A new listener is set on each bind, and it captures the item bound at this position.
        futureOrderViewHolder.quantityTV.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    // Only the right drawable triggers an update; taps on any other drawable fall
                    // to default and do nothing.
                    case RIGHT:
                        updateFutureOrderListener.updateOrderQuantity(futureOrderDataItem.getDate(), futureOrderDataItem.getOrderQty(), futureOrderDataItem.getProductCode());
                        break;

                    default:
                        break;
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return futureOrderList.size();
    }

    public class FutureOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.quantityTV)
        CustomTextView quantityTV;

        public FutureOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
