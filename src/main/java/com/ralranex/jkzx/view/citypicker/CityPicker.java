/*
 * A two-step province and city chooser built on AlertDialog item lists. The constructor splits
 * each array line on single spaces into a row and collects distinct provinces in first-seen order.
 * show lists the provinces; a pick calls showCities, which filters the rows for that province and
 * lists their city names. A city pick reports province, city and code to the listener, which has
 * to be set before the dialogs are used.
 */
package com.ralranex.jkzx.view.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralranex.jkzx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择: 先选省, 再选该省的市; 数据是 R.array.citypicker_cities 的 "省 市 编码" 行
 */
public class CityPicker {

    public interface OnCitySelectedListener {
        void onCitySelected(String province, String city, String code);
    }

    private final Activity activity;
    private final List<String> provinces = new ArrayList<String>();
    private final List<String[]> rows = new ArrayList<String[]>();
    private OnCitySelectedListener listener;

    public CityPicker(Activity activity) {
        this.activity = activity;
        for (String line : activity.getResources().getStringArray(R.array.citypicker_cities)) {
            // A line "P C 9" gives {"P", "C", "9"}. Fields 1 and 2 are read later, so each line
            // needs at least three space-separated fields.
            String[] row = line.split(" ");
            // Linear search keeps each province once, in the order first seen.
            if (!provinces.contains(row[0])) {
                provinces.add(row[0]);
            }
            // Every row is kept, including repeats of a province, so showCities can find all of
            // its cities.
            rows.add(row);
        }
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(provinces.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCities(provinces.get(which));
                    }
                }).show();
    }

    private void showCities(final String province) {
        // cities and names are filled in the same loop, so the dialog's index which points at the
        // same row in both.
        final List<String[]> cities = new ArrayList<String[]>();
        List<String> names = new ArrayList<String>();
        for (String[] row : rows) {
            if (row[0].equals(province)) {
                cities.add(row);
                names.add(row[1]);
            }
        }
        new AlertDialog.Builder(activity).setTitle(province)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reported city and code come from the stored row, not from the
                        // displayed text.
                        listener.onCitySelected(province, cities.get(which)[1], cities.get(which)[2]);
                    }
                }).show();
    }
}
