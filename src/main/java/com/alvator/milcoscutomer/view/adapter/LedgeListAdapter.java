/*
 * Shows customer ledger entries in a RecyclerView, one ledger_row per CustomerLedDetailsItem. Rows
 * are inflated and bound in onCreateViewHolder. On each bind, the holder reads the item at its
 * position straight from the adapter's list. It formats the delivery challan date and writes the
 * product, rate, quantities and delivery status into its text views. The list is held by
 * reference, not copied.
 */
package com.alvator.milcoscutomer.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.model.ledger.CustomerLedDetailsItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LedgeListAdapter extends RecyclerView.Adapter<LedgeListAdapter.LedgeViewHolder> {

    /**
     * Shared with the caller; its size and contents are read live on every count and bind.
     */
    List<CustomerLedDetailsItem> ledDetails;
    Context context;

    public LedgeListAdapter(FragmentActivity context, List<CustomerLedDetailsItem> ledDetails) {
        this.context = context;
        this.ledDetails = ledDetails;
    }

    @Override
    public LedgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView controls when the row joins the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.ledger_row, parent, false);
        return new LedgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgeViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: " + ledDetails.size());
        return ledDetails.size();
    }

    /**
     * An inner class, so setData can reach ledDetails without the list being passed in.
     */
    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.BillDate_text)
        TextView BillDateText;

        @BindView(R.id.deliveryChallenDate)
        TextView deliveryChallenDate;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.productNameTV)
        TextView productNameTV;
        @BindView(R.id.productRate)
        TextView productRate;
        @BindView(R.id.productRateTV)
        TextView productRateTV;
        @BindView(R.id.deliveredQuantityTV)
        TextView deliveredQuantityTV;
        @BindView(R.id.challenQuantityTV)
        TextView challenQuantityTV;
        @BindView(R.id.deliveryStatusTV)
        TextView deliveryStatusTV;

        @BindView(R.id.card_view)
        CardView cardView;

        public LedgeViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; ledger_row must contain every one of those ids.
            ButterKnife.bind(this, view);
        }

        /**
         * Rewrites each field it handles on every call, so recycled rows do not keep an earlier
         * entry's date, name or figures.
         */
        public void setData(int position) {
            // A null date or a parse failure clears the previous row's date on a recycled holder.
            if (ledDetails.get(position).getDeliveryChallanDate() != null) {
                // Converts year-month-day to day-month-year. For example, 2021-03-15 becomes
                // 15-03-2021. A string that does not start with that pattern throws
                // ParseException, and the field is cleared.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateStr = ledDetails.get(position).getDeliveryChallanDate();
                String outputDateStr = null;
                Date date = null;
                try {
                    date = inputFormat.parse(inputDateStr);
                    outputDateStr = outputFormat.format(date);
                    deliveryChallenDate.setText(outputDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                    deliveryChallenDate.setText("");
                }
            } else {
                deliveryChallenDate.setText("");
            }

            // A null or empty product text both end as an empty field.
            if (!TextUtils.isEmpty(ledDetails.get(position).getProductText())) {
                productNameTV.setText(ledDetails.get(position).getProductText());
            } else {
                productNameTV.setText("");
            }

            // String.valueOf ensures setText receives text; a bare int passed to setText would be
            // read as a resource id.
            productRateTV.setText(String.valueOf(ledDetails.get(position).getProductRate()));
            deliveredQuantityTV.setText(String.valueOf(ledDetails.get(position).getDeliveredQty()));
            challenQuantityTV.setText(ledDetails.get(position).getChallanQty());
            // The status text is shown as given, with no colour change, unlike the bill list.
            deliveryStatusTV.setText(ledDetails.get(position).getDeliveryStatusText());
        }
    }
}
