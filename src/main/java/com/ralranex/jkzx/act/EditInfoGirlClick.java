/*
 * Click listener that writes the female string resource into the edit-info sex label, replacing
 * whatever choice the label showed before.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

class EditInfoGirlClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoGirlClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.tv_sex.setText(UiUtils.getString(R.string.sex_girl));
  }
}
