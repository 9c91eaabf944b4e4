/*
 * Opens the platform date dialog at today's date and passes the chosen date to the callback as a
 * yyyy-MM-dd string.
 */
package com.ralranex.jkzx.view.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * 生日选择: 选中的日期以 yyyy-MM-dd 回调
 */
public class DatePicker {

    public interface DatePickerCallback {
        void onDatePicked(String date);
    }

    private final Activity activity;
    private DatePickerCallback callback;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setDatePickerCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                // The dialog's month is zero-based, so month 0 with day 5 formats as "-01-05".
                // %04d and %02d pad with zeros.
                callback.onDatePicked(String.format("%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
