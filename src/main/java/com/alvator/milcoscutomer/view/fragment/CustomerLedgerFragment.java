/*
 * Shows one customer's ledger for a date range and lets the user narrow it by delivery status.
 * onCreateView reads the user id and token from Singleton, sets the start label to the first of
 * the current month and the end label to today, and asks CustomerLedgerPresenter for that range.
 * The presenter answers through setCustomerLedger or onFailure. setCustomerLedger fills the totals
 * and the list, and sorts the rows into four status lists that the filter bottom sheet shows
 * through setFilteredLedgerList. The search menu item opens a date panel whose submit reloads the
 * ledger. The menu item fields used by setCustomerLedger and onBackPressed are only assigned in
 * onPrepareOptionsMenu, so they rely on the menu having been prepared first.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.Constants;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.model.ledger.CustomerLedDetailsItem;
import com.alvator.milcoscutomer.model.ledger.CustomerLedgerResponse;
import com.alvator.milcoscutomer.presenter.CustomerLedgerPresenter;
import com.alvator.milcoscutomer.presenter.CustomerLedgerPresenterImpl;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.adapter.LedgeListAdapter;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.CustomerLedgerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment that acts as the view for the ledger presenter, handles back presses for its host, and
 * serves both toolbar menu items. It switches between four screen states by toggling visibility:
 * the list with totals, the date search panel, the no-internet layout, and the "No Ledger Found!"
 * message.
 */
public class CustomerLedgerFragment extends BaseFragment implements CustomerLedgerView, OnBackPressedListener, MenuItem.OnMenuItemClickListener, Constants {
    @BindView(R.id.totalChallanQty)
    TextView totalChallanQty;
    @BindView(R.id.totalDeliveredQtyTV)
    TextView totalDeliveredQtyTV;
    @BindView(R.id.totalNotDeliveredQtyTV)
    TextView totalNotDeliveredQtyTV;
    @BindView(R.id.totalPendingQtyTv)
    TextView totalPendingQtyTv;
    @BindView(R.id.recyclerViewLedgerList)
    RecyclerView recyclerViewLedgerList;
    @BindView(R.id.date_submit)
    Button dateSubmit;
    @BindView(R.id.input_start_date)
    TextInputLayout inputStartDate;
    @BindView(R.id.input_end_date)
    TextInputLayout inputEndDate;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.sortBtn)
    LinearLayout sortBtn;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;

    /**
     * Made by ButterKnife in onCreateView and released in onDestroyView; the bound views are not
     * usable after that.
     */
    Unbinder unbinder;

    /**
     * Records which date field last opened a picker in the yyyy-MM-dd handlers: 100 for start, 101
     * for end, matching DATE_PICKER_FROM and DATE_PICKER_TO.
     */
    private int cur;

    private String start_date_value;
    private String end_date_value;

    /**
     * Snapshot of the moment the view was created. The end-date picker's maximum and showDate both
     * read it, so it does not advance while the screen stays open.
     */
    Calendar calendar;
    public int year;
    public int month;
    public int day;

    private Date date;

    MenuItem menuItem;
    MenuItem menuItem1;


    /**
     * Backs the start label. It is moved to day 1 in onCreateView, so the default range starts on
     * the first of the month.
     */
    Calendar myCalendar;
    /**
     * Backs the end label and defaults to the current day.
     */
    Calendar myCalendar1;

    /**
     * Host activity cast in onAttach; used to set the toolbar title.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    String userId;
    String userToken;
    private String current_date;
    String Name;
    String Category;
    String Balance;
    String MemberId;

    CustomerLedgerPresenter presenter;
    List<CustomerLedDetailsItem> customerLedDetailsItem;
    // Empty until a ledger response fills them, so a filter picked before that shows no rows.
    List<CustomerLedDetailsItem> pendingLedDetailsItem = new ArrayList<>();
    List<CustomerLedDetailsItem> deliveredLedDetailsItem = new ArrayList<>();
    List<CustomerLedDetailsItem> notdeliveredLedDetailsItem = new ArrayList<>();
    List<CustomerLedDetailsItem> updatedLedDetailsItem = new ArrayList<>();

    /**
     * Request codes passed to DatePickerDialogFragment under the "Date" key, so the picker can
     * tell which field it serves.
     */
    private static final int DATE_PICKER_FROM = 100;
    private static final int DATE_PICKER_TO = 101;
    String chek_date;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ledger_list_layout1, container, false);
        // Binding must come before getStyartDate and endDateSet, because both write to the bound
        // date fields and set their click listeners.
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Customer Ledger");
        setHasOptionsMenu(true);

        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");


        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.DAY_OF_MONTH, 1);
        myCalendar1 = Calendar.getInstance();
        chek_date = "0";
        // Fills both labels in dd-MM-yyyy form and attaches the pickers. onViewClicked later
        // parses exactly that form.
        getStyartDate();
        endDateSet();
        if (getArguments() != null) {
            Name = getArguments().getString("Name");
            Category = getArguments().getString("Category");
            MemberId = getArguments().getString("MemberId");
            Balance = getArguments().getString("Balance");
        }
        setRecyclerView();
        // The first request covers the first of this month up to today, both as yyyy-MM-dd. For
        // example, on the 17th it asks for days 1 to 17.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dateTimee = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String dateTime = sdf.format(calendar.getTime());
        Log.i("TAG", "onCreateView: " + dateTime);
        Log.i("TAG", "onCreateView1: " + dateTimee);
        presenter = new CustomerLedgerPresenterImpl(getActivity(), this);
        // When offline, no request is made. The list, totals and search panel are hidden behind
        // the no-internet layout, whose retry button rebuilds this fragment.
        if (InternetConnectionReceiver.isConnected()) {
            presenter.getCustomerLedger(userId, userToken, dateTime, dateTimee);
        } else {
            recyclerViewLedgerList.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    /**
     * Sets up the start-date field. The label is written once from myCalendar, then each pick
     * writes the chosen day back into myCalendar and relabels the field.
     */
    void getStyartDate() {
        updateLabel();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }

        };

        startDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //getting today date
                Calendar calendar = Calendar.getInstance();

                // The picker opens on the day currently held in myCalendar, so reopening it shows
                // the last choice.
                DatePickerDialog d = new DatePickerDialog(getActivity(), R.style.DialogTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                //subtracting minimum 1 second from system milliseconds
                d.getDatePicker().setMaxDate(notCouritingToday(calendar.getTimeInMillis()));
                // The maximum is taken at click time: one second before the moment the field is
                // tapped.
                d.show();

            }

            private long notCouritingToday(long today_calendar_date) {
                return today_calendar_date - 1000;
            }
        });
    }

    /**
     * dd-MM-yyyy is the form onViewClicked parses. Changing one format without the other makes
     * submit fail to parse and return.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        startDate.setText(sdf.format(myCalendar.getTime()));

    }


    /**
     * Callback handed to DatePickerDialogFragment in showDatePicker. It stores the pick in the
     * year, month and day fields and passes showDate the month plus one. The toast prints the
     * zero-based value as given, so a pick in March shows 2.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            CustomerLedgerFragment.this.year = year;
            month = monthOfYear;
            day = dayOfMonth;

            showDate(CustomerLedgerFragment.this.year, month + 1, day, "start");
            Toast.makeText(getActivity(),
                    String.valueOf(CustomerLedgerFragment.this.year) + "-"
                            + String.valueOf(monthOfYear) + "-"
                            + String.valueOf(dayOfMonth), Toast.LENGTH_LONG)
                    .show();
        }
    };

    /**
     * Same setup as getStyartDate, but for the end field, backed by myCalendar1.
     */
    void endDateSet() {
        updateLabel1();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel1();
            }

        };

        endDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog d = new DatePickerDialog(getActivity(), R.style.DialogTheme, date, myCalendar1
                        .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH));
                // Unlike the start picker, the maximum comes from the calendar field captured in
                // onCreateView, minus one second, rather than from the time of the click.
                d.getDatePicker().setMaxDate(calendar.getTimeInMillis() - 1000);
                d.show();

            }
        });
    }

    /**
     * Must stay dd-MM-yyyy, like updateLabel, for onViewClicked to parse it.
     */
    private void updateLabel1() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        endDate.setText(sdf.format(myCalendar1.getTime()));

    }


    /**
     * Alternative click handling that reads both labels as yyyy-MM-dd. When installed, it replaces
     * the listeners set by getStyartDate and endDateSet, because a view holds only one click
     * listener.
     */
    private void clickOnStartAndEndDate() {
        showDate(year, month + 1, day, "start");

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cur = 100;

                String str = startDate.getText().toString().trim();


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // On a ParseException the date field keeps whatever value it held before.
                    date = sdf.parse(str);

                    System.out.println(date);
                } catch (ParseException ee) {
                    ee.printStackTrace();
                }

                Calendar instance = Calendar.getInstance();
                instance.setTime(date);

                final int year = instance.get(Calendar.YEAR);
                final int month = instance.get(Calendar.MONTH);
                final int day = instance.get(Calendar.DAY_OF_MONTH);

                Log.e("dateee", year + "-" + month + "-" + day);

                Log.e("curfrom", String.valueOf(cur));
                // Opens DatePickerDialogFragment at the parsed day, whose result comes back
                // through ondate.
                showDatePicker(year, month, day, CustomerLedgerFragment.DATE_PICKER_FROM);
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String str = endDate.getText().toString().trim();


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = sdf.parse(str);

                    System.out.println(date);
                } catch (ParseException ee) {
                    ee.printStackTrace();
                }

                // The end handler only moves the shared calendar to the parsed day and records cur
                // as 101. Because showDate and the end picker's maximum read that calendar, both
                // follow it.
                calendar.setTime(date);
                cur = 101;


                Log.e("curto", String.valueOf(cur));
            }
        });
    }

    /**
     * The text comes from the calendar field, so both labels show the same yyyy-MM-dd day.
     */
    private void showDate(int year, int month, int day, String date_flag) {
        SimpleDateFormat sdfcur = new SimpleDateFormat(
                "yyyy-MM-dd");
        current_date = sdfcur.format(calendar.getTime());
        startDate.setText(current_date);
        endDate.setText(startDate.getText().toString());
    }

    /**
     * The list needs a layout manager before an adapter is set in setCustomerLedger or
     * setFilteredLedgerList.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLedgerList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void showSnackAlert(View view, String message) {
        // Anchored to the activity's content root with a red background and white text.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);
        TextView textView = group.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }

    /**
     * Submit for the search panel. It parses both labels as dd-MM-yyyy, requires the end to be
     * strictly after the start, and sends the range to the presenter as yyyy-MM-dd.
     */
    @OnClick(R.id.date_submit)
    public void onViewClicked() {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = myFormat.parse(startDate.getText().toString());
            date2 = myFormat.parse(endDate.getText().toString());

        } catch (ParseException e) {
            // A label that is no dd-MM-yyyy date gives nothing to compare or send.
            return;
        }


        // compareTo is positive only when the end is later, so equal days fail. With start and end
        // both on the 5th, compareTo returns 0 and the error dialog opens instead of a request.
        if (date2.compareTo(date1) > 0) {
            // The panel is hidden before the request; the list reappears when setCustomerLedger or
            // onFailure runs.
            searchLay.setVisibility(View.GONE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String s1 = simpleDateFormat.format(date1);
            String e1 = simpleDateFormat.format(date2);

            if (InternetConnectionReceiver.isConnected()) {
                presenter.getCustomerLedger(userId, userToken, s1, e1);
            } else {
                recyclerViewLedgerList.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                searchLay.setVisibility(View.GONE);
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                showSnackAlert(recyclerViewLedgerList, getString(R.string.dialog_message_no_internet));
            }} else {
            // Both buttons have empty handlers; AlertDialog closes itself on either press, leaving
            // the panel open for another try.
            new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                    .setTitle("Error")
                    .setMessage("End Date is always greater than Start date")


                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })


                    .show();

        }
    }

    /**
     * Passes the day through the arguments Bundle under "Year", "Month" (zero-based, as Calendar
     * gives it) and "Day", and the field code under "Date". The dialog is shown with the
     * activity's platform fragment manager, not the support one.
     */
    private void showDatePicker(int year, int month, int day, int i) {
        Bundle bundle = new Bundle();

        bundle.putInt("Year", year);
        bundle.putInt("Month", month);
        bundle.putInt("Day", day);
        bundle.putInt("Date", i);

        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setArguments(bundle);
        datePickerDialogFragment.setCallBack(ondate);
        datePickerDialogFragment.show(getActivity().getFragmentManager(), "fragment_date_picker");
    }

    @Override
    public void onBackPressed() {
        // Back from the search panel returns to the list and restores both menu items instead of
        // leaving the screen.
        if (searchLay.getVisibility() == View.VISIBLE) {
            recyclerViewLedgerList.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            searchLay.setVisibility(View.GONE);
            menuItem.setVisible(true);
            menuItem1.setVisible(true);
            noIntenetConnectedLayout.setVisibility(View.GONE);
        } else {
            MainFragment fragment = new MainFragment();
            // Replaces this screen with MainFragment without adding to the back stack, so back
            // does not return here.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onFailure(String message) {
        // The match ignores case but must include the trailing space. A session-ended message
        // clears the stored user keys and shows the logged-in-elsewhere dialog instead of the
        // empty state.
        if (message.equalsIgnoreCase("Token mismatch ")) {
            Singleton.getInstance().saveValue(getActivity(), "userid", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mail", "");
            Singleton.getInstance().saveValue(getActivity(), "user_mobile", "");
            Singleton.getInstance().saveValue(getActivity(), "user_name", "");
            Singleton.getInstance().saveValue(getActivity(), "user_token", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {

            // Any other failure shows "No Ledger Found!" while keeping the totals row visible, so
            // totals from an earlier load remain on screen.
            recyclerViewLedgerList.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No Ledger Found!");
            retryBtn.setVisibility(View.GONE);
        }
    }

    /**
     * date_submit is also routed here, but no case matches it, so only retryBtn acts.
     */
    @OnClick({R.id.retryBtn, R.id.date_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Detaching and reattaching rebuilds the view, so onCreateView runs again and
                    // repeats the connectivity check and the first request.
                    getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
                }
                break;
        }
    }

    /**
     * Presenter callback for a successful load. It fills the four totals, shows every row, and
     * then sorts the rows into the status lists used by the filter sheet.
     */
    @Override
    public void setCustomerLedger(CustomerLedgerResponse customerLedgerResponse) {
        menuItem.setVisible(true);
        menuItem1.setVisible(true);
        totalChallanQty.setText("Challan Qty - " + customerLedgerResponse.getTotalData().getTotalChallanQty() + "");
        totalDeliveredQtyTV.setText("Delivered Qty - " + customerLedgerResponse.getTotalData().getTotalDeliveredQty());
        // Labelled as a running balance, but it shows the not-delivered total prefixed by a
        // currency sign character.
        totalNotDeliveredQtyTV.setText("Running Bal - " + '\u20B9' + customerLedgerResponse.getTotalData().getTotalNotDeliveredQty() + "");
        totalPendingQtyTv.setText("Pending Qty - " + customerLedgerResponse.getTotalData().getTotalPendingQty());
        // New lists on each load, so rows from an earlier range never pile into the filters.
        pendingLedDetailsItem = new ArrayList<>();
        notdeliveredLedDetailsItem = new ArrayList<>();
        deliveredLedDetailsItem = new ArrayList<>();
        updatedLedDetailsItem = new ArrayList<>();
        customerLedDetailsItem = customerLedgerResponse.getData();
        if (customerLedDetailsItem.size() > 0) {
            recyclerViewLedgerList.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            LedgeListAdapter ledgeListAdapter = new LedgeListAdapter(getActivity(), customerLedDetailsItem);
            recyclerViewLedgerList.setAdapter(ledgeListAdapter);
            for (int i = 0; i < customerLedDetailsItem.size(); i++) {
                String status = customerLedDetailsItem.get(i).getDeliveryStatusText();
                // Status text is compared ignoring case, and each row lands in exactly one list.
                // Any text other than the three known statuses goes to the updated list; for
                // example, "delivered" goes to the delivered list.
                if (status.equalsIgnoreCase("Pending")) {
                    pendingLedDetailsItem.add(customerLedDetailsItem.get(i));
                } else if (status.equalsIgnoreCase("Delivered")) {
                    deliveredLedDetailsItem.add(customerLedDetailsItem.get(i));
                } else if (status.equalsIgnoreCase("Not Delivered")) {
                    notdeliveredLedDetailsItem.add(customerLedDetailsItem.get(i));
                } else {
                    updatedLedDetailsItem.add(customerLedDetailsItem.get(i));
                }
            }
        } else {
            // An empty result hides the list and totals and shows "No Ledger Found!". The status
            // lists stay empty, so every filter also shows no rows.
            recyclerViewLedgerList.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No Ledger Found!");
            retryBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one filtered list with a new adapter. An empty list shows the no-data message but
     * keeps the totals visible, unlike an empty full load.
     */
    public void setFilteredLedgerList(List<CustomerLedDetailsItem> customerLedDetailsItem) {
        if (customerLedDetailsItem.size() > 0) {
            recyclerViewLedgerList.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            LedgeListAdapter ledgeListAdapter = new LedgeListAdapter(getActivity(), customerLedDetailsItem);
            recyclerViewLedgerList.setAdapter(ledgeListAdapter);
        } else {
            recyclerViewLedgerList.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            searchLay.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No Ledger Found!");
            retryBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Runs every time the menu is prepared, reassigning both item fields and making the items
     * visible. The inflated menu must contain both ids, or setVisible fails on null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menuItem = menu.findItem(R.id.action_ledger_search);
        menuItem.setOnMenuItemClickListener(this);
        menuItem1 = menu.findItem(R.id.action_filter);
        menuItem.setVisible(true);
        menuItem1.setVisible(true);
        menuItem1.setOnMenuItemClickListener(this);
    }

    /**
     * Returns true for every item, so no other handler sees the click.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_ledger_search:
                // Swaps the list for the date panel and hides both items until submit or back
                // brings them back.
                recyclerViewLedgerList.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                searchLay.setVisibility(View.VISIBLE);
                menuItem.setVisible(false);
                menuItem1.setVisible(false);
                noIntenetConnectedLayout.setVisibility(View.GONE);
                break;
            case R.id.action_filter:
                dialogFilter();
                break;
        }
        return true;
    }

    /**
     * Builds a bottom sheet with one choice per status list. Each listener reads the list field at
     * click time, so it shows the rows from the latest load.
     */
    private void dialogFilter() {


        final Rect rect = new Rect();

        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View child = inflater.inflate(R.layout.dialog_filter, null);


// Now set the min width and height of the dialog:

        child.setMinimumWidth((int) (rect.width() * 0.9f));
        // Sizes the sheet from the visible window frame: on a 1080 by 1920 frame it gets at least
        // 972 wide and 576 high.
        child.setMinimumHeight((int) (rect.height() * 0.3f));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(child);

        // Find the views by ID
        TextView pendingTV = dialog.findViewById(R.id.pendingTV);
        TextView deliveredTV = dialog.findViewById(R.id.deliveredTV);
        TextView notdeliveredTV = dialog.findViewById(R.id.notdeliveredTV);
        TextView updatedTV = dialog.findViewById(R.id.updatedTV);

        //setting a click event for the buttons
        pendingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilteredLedgerList(pendingLedDetailsItem);
                dialog.dismiss();
            }
        });

        deliveredTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilteredLedgerList(deliveredLedDetailsItem);
                dialog.dismiss();
            }
        });

        notdeliveredTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before or after the update makes no difference, because both steps
                // run on the main thread within one click.
                dialog.dismiss();
                setFilteredLedgerList(notdeliveredLedDetailsItem);
            }
        });

        updatedTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                setFilteredLedgerList(updatedLedDetailsItem);
            }
        });
        dialog.show();
    }

}
