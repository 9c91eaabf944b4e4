/*
 * Debounced click handler on the edit info screen; each accepted click calls the activity's
 * setHeadPic, and it holds the view binder that built it alongside the activity.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditInfoHeadPicClickListener extends DebouncingOnClickListener {
    final EditInfoActivity$$ViewBinder binder;
    final EditInfoActivity activity;

    EditInfoHeadPicClickListener(EditInfoActivity$$ViewBinder binder, EditInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setHeadPic();
    }
}
