package com.alvator.milcoscutomer.view.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.alvator.milcoscutomer.R;

/**
 * Platform dialog fragment showing a date picker opened at the "Year", "Month" (zero-based) and
 * "Day" arguments; the picked date goes to the listener given in setCallBack.
 */
public class DatePickerDialogFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener onDateSetListener;

    /**
     * The platform recreates dialog fragments through this constructor, so the date has to come
     * from arguments.
     */
    public DatePickerDialogFragment() {
    }

    /**
     * Call this before the dialog is created. The listener is not saved with the fragment state.
     */
    public void setCallBack(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must be set, or reading them fails.
        Bundle args = getArguments();
        int year = args.getInt("Year");
        // The month goes straight to DatePickerDialog, which counts from 0, so 4 opens May.
        int month = args.getInt("Month");
        int day = args.getInt("Day");
        return new DatePickerDialog(getActivity(), R.style.DialogTheme, onDateSetListener, year, month, day);
    }
}
