/*
 * Click listener that writes the unmarried string resource into the edit-info marriage label,
 * overwriting any text set by EditInfoMarriedClick.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

class EditInfoUnmarriedClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoUnmarriedClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.tv_marriage.setText(UiUtils.getString(R.string.marriage_un));
  }
}
