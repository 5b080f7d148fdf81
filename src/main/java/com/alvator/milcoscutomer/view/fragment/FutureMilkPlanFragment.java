/*
 * Lets the user choose a start date, an end date and a quantity for future deliveries, then sends
 * them through the date-range presenter. Two calendars hold the chosen dates: myCalendar drives
 * the start label and myCalendar1 drives the end label. Picking a start date copies that date into
 * the end calendar. onViewClicked reads both labels back as text and submits them in yyyy-MM-dd
 * form. On a successful update or a back press, the fragment container is replaced with the future
 * order list.
 */
package com.alvator.milcoscutomer.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.alvator.milcoscutomer.R;
import com.alvator.milcoscutomer.interfaces.OnBackPressedListener;
import com.alvator.milcoscutomer.interfaces.ToggleButtonIconChangeListener;
import com.alvator.milcoscutomer.interfaces.ToolbarTitleChangeListener;
import com.alvator.milcoscutomer.presenter.UpdateDateRAngePresenterImpl;
import com.alvator.milcoscutomer.presenter.UpdateDateRangePresenter;
import com.alvator.milcoscutomer.receiver.InternetConnectionReceiver;
import com.alvator.milcoscutomer.utils.Singleton;
import com.alvator.milcoscutomer.view.base.BaseFragment;
import com.alvator.milcoscutomer.view.viewinterfaces.UpdateDateRangeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FutureMilkPlanFragment extends BaseFragment implements UpdateDateRangeView, OnBackPressedListener {

    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.input_start_date)
    TextInputLayout inputStartDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.input_end_date)
    TextInputLayout inputEndDate;
    @BindView(R.id.qtyET)
    EditText qtyET;
    @BindView(R.id.qtyLayout)
    TextInputLayout qtyLayout;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    View view;
    ViewGroup viewGroup;
    Unbinder unbinder;
    UpdateDateRangePresenter updateDateRangePresenter;
    /**
     * Read once per view creation from the values Singleton stores under "userid" and
     * "user_token", and sent with every update.
     */
    String userId, userToken;
    private String current_date;
    private String start_date_value, end_date_value;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    /**
     * Today's year, zero-based month and day of month, taken from calendar in onCreateView.
     */
    public int year;
    public int month;
    public int day;
    Calendar calendar;
    /**
     * Backs the start-date label; myCalendar1 below backs the end-date label.
     */
    Calendar myCalendar;
    Calendar myCalendar1;
    private Date date;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements both listener
        // interfaces.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
        toggleButtonIconChangeListener = (ToggleButtonIconChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.future_milk, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateDateRangePresenter = new UpdateDateRAngePresenterImpl(getActivity(), this);
        // The activity's root content view, used as the parent for the offline snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        myCalendar = Calendar.getInstance();
        myCalendar1 = Calendar.getInstance();
        // Calendar is lenient, so the day past the month's end rolls over; for example, day 31 of
        // a 31-day month plus one becomes day 1 of the next month. Both dates therefore default to
        // tomorrow.
        myCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);
        myCalendar1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);
        // Without this the fragment gets no onPrepareOptionsMenu call, and the two menu items stay
        // visible.
        setHasOptionsMenu(true);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "user_token");

        // The calendars must be set before these calls, because both label updates read them.
        setTitleAndToggleBtn();
        getStyartDate();
        endDateSet();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both IDs must exist in the host's menu, because findItem returns null for an unknown ID.
        MenuItem menuItemLedgerSearch = menu.findItem(R.id.action_ledger_search);
        menuItemLedgerSearch.setVisible(false);
        MenuItem menuItemFilter = menu.findItem(R.id.action_filter);
        menuItemFilter.setVisible(false);
    }

    private void setTitleAndToggleBtn() {
        toolbarTitleChangeListener.setToolbarTitle("Update Quantity");
        toggleButtonIconChangeListener.showBackButton(false);
    }

    //start date pick; also resets the end date to the chosen start date
    void getStyartDate() {

        // Both labels are written now, so the fields show tomorrow's date before any picker is
        // opened.
        updateLabel();
        updateLabel1();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The end calendar is moved to the picked start date, so the end date is never
                // earlier than the start.
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
                // Rewrites the end label from myCalendar1 and attaches a new end-date click
                // listener, which replaces the previous one.
                endDateSet();
            }

        };

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The minimum date is recomputed as tomorrow on each tap, so it stays correct if
                // the screen is left open past midnight.
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+1);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        R.style.DialogTheme, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

                datePickerDialog.show();
            }
        });
    }

    private void updateLabel() {
        // onViewClicked parses this same dd-MM-yyyy text back into a date, so the two patterns
        // must match.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        startDate.setText(sdf.format(myCalendar.getTime()));
    }

    //end date pick
    void endDateSet() {
        updateLabel1();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar1.set(Calendar.YEAR, year);
                myCalendar1.set(Calendar.MONTH, monthOfYear);
                myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel1();
            }

        };

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        R.style.DialogTheme, date, myCalendar1.get(Calendar.YEAR),
                        myCalendar1.get(Calendar.MONTH), myCalendar1.get(Calendar.DAY_OF_MONTH));
                // The floor is the current end date, so once a later end is picked, an earlier end
                // is only possible after picking a new start, which resets myCalendar1.
                datePickerDialog.getDatePicker().setMinDate(myCalendar1.getTimeInMillis());
                datePickerDialog.show();
            }
        });
    }

    /**
     * Formats myCalendar1 the same way updateLabel formats the start date.
     */
    private void updateLabel1() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        endDate.setText(sdf.format(myCalendar1.getTime()));
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {

        //hide soft keyboard
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);

        //displayed date format
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");

        // The labels are parsed back and reformatted; for example, day 5 of month 3 shows as
        // 05-03-yyyy and is sent as yyyy-03-05.
        Date startDate1 = null, endDate1 = null;
        try {
            startDate1 = input.parse(startDate.getText().toString());
            endDate1 = input.parse(endDate.getText().toString());
        } catch (ParseException e) {
        }
        SimpleDateFormat output1 = new SimpleDateFormat("yyyy-MM-dd");
        String qtyValue = qtyET.getText().toString().trim();
        String fromDate = output1.format(startDate1);
        String toDate= output1.format(endDate1);
        // Only the quantity is checked; the dates come from the pickers and are not validated
        // here.
        if (TextUtils.isEmpty(qtyValue)){
            qtyET.setError("Please enter quantity");
            qtyET.requestFocus();
        } else {
            //check internet connection
            if (InternetConnectionReceiver.isConnected()) {
                // Sends the user, token, formatted range, the fixed value "1" and the trimmed
                // quantity; the result comes back through onSuccessfullyUpdate.
                updateDateRangePresenter.updateDateRAngeFutureQty(userId, userToken, fromDate, toDate, "1", qtyValue);
            } else {
                // When offline, no request is made and only the snackbar is shown.
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }
        }
    }

    @Override
    public void onSuccessfullyUpdate(String message) {
        // Once the fragment is detached there is no activity for the Toast or the transaction.
        if (getActivity() != null){
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            // This replace swaps in a fresh list fragment and adds no back-stack entry, so the
            // user cannot navigate back to this form.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new FutureOrderListFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press leads to the same list as a successful update, without submitting anything.
        if (getActivity() != null){
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new FutureOrderListFragment()).commit();
        }

    }
}
