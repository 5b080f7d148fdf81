/*
 * Shows a list of Billlist records in a RecyclerView, one card per bill, built from the
 * ledger_row_bill layout. onCreateViewHolder inflates a row and binds its views, and
 * onBindViewHolder passes only the position to the holder. The holder's setData then reads the
 * record at that position from the adapter's list and fills every text field. The adapter keeps
 * the caller's list by reference, so both the count and the contents are read live.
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
import com.alvator.milcoscutomer.model.billhistory.Billlist;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.LedgeViewHolder> {

    /**
     * Caller-owned list; getItemCount and setData both index straight into it.
     */
    List<Billlist> ledDetails;
    /**
     * Used to inflate rows and to look up the paid and unpaid status colours.
     */
    Context context;

    public BillListAdapter(FragmentActivity context, List<Billlist> ledDetails) {
        this.context = context;
        this.ledDetails = ledDetails;
    }

    @Override
    public LedgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.ledger_row_bill, parent, false);
        return new LedgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgeViewHolder holder, int position) {
        // The holder reads the list directly, so nothing is cached between binds.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: " + ledDetails.size());
        return ledDetails.size();
    }

    /**
     * An inner (non-static) class, so setData can reach the adapter's list and context.
     */
    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deliveryChallenDate)
        TextView deliveryChallenDate;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.billVoucherTV)
        TextView billVoucherTV;
        @BindView(R.id.productRate)
        TextView productRate;
        @BindView(R.id.transactionCodeTV)
        TextView transactionCodeTV;
        @BindView(R.id.challenQuantityTV)
        TextView challenQuantityTV;
        @BindView(R.id.deliveredQuantityTV)
        TextView deliveredQuantityTV;
        @BindView(R.id.deliveryAmountTV)
        TextView deliveryAmountTV;
        @BindView(R.id.pendingAmountTV)
        TextView pendingAmountTV;
        @BindView(R.id.totalPaidAmountTV)
        TextView totalPaidAmountTV;
        @BindView(R.id.billStatusTV)
        TextView billStatusTV;
        @BindView(R.id.remarksTV)
        TextView remarksTV;
        @BindView(R.id.card_view)
        CardView cardView;

        public LedgeViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; ledger_row_bill must contain each of
            // those ids.
            ButterKnife.bind(this, view);
        }

        /**
         * Every field is rewritten on each call, so a recycled holder never shows the previous
         * bill's values.
         */
        public void setData(int position) {
            // A null date or one that fails to parse clears the text a recycled row showed before.
            if (ledDetails.get(position).getBillUpdatedDate() != null) {
                // Parses the date as year-month-day and shows the month name and year. For
                // example, 2021-03-15 becomes "March 2021" under an English default locale. Any
                // text after the day is ignored by parse.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("MMMM yyyy");
                String inputDateStr = ledDetails.get(position).getBillUpdatedDate();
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

            // A null or empty voucher both clear the field.
            if (!TextUtils.isEmpty(ledDetails.get(position).getBillVoucher())) {
                billVoucherTV.setText(ledDetails.get(position).getBillVoucher());
            } else {
                billVoucherTV.setText("");
            }
            // A null remark leaves the field empty.
            remarksTV.setText(ledDetails.get(position).getRemarks());

            // String.valueOf ensures setText receives text; a bare int passed to setText would be
            // read as a resource id.
            transactionCodeTV.setText(String.valueOf(ledDetails.get(position).getTransactionCode()));
            deliveryAmountTV.setText(String.valueOf(ledDetails.get(position).getTotalDeliveryAmount()));
            pendingAmountTV.setText(String.valueOf(ledDetails.get(position).getTotalPendingAmount()));
            totalPaidAmountTV.setText(String.valueOf(ledDetails.get(position).getTotalPaidAmount()));
            deliveredQuantityTV.setText(String.valueOf(ledDetails.get(position).getTotalDeliveredQty()));
            challenQuantityTV.setText(ledDetails.get(position).getTotalChallanQty());
            billStatusTV.setText(ledDetails.get(position).getBillStatusName());
            // The comparison ignores case, so "paid" or "PAID" also gets the paid colour. Any
            // other status name gets the unpaid colour.
            if (ledDetails.get(position).getBillStatusName().equalsIgnoreCase("Paid")) {
                billStatusTV.setTextColor(context.getResources().getColor(R.color.paidcolor));
            } else {
                billStatusTV.setTextColor(context.getResources().getColor(R.color.unpaidcolor));
            }
        }
    }
}
