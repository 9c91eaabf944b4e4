package com.ralranex.jkzx.act;

import android.view.View;

/**
 * Plain listener with no debouncing; a tap opens the camera.
 */
class EditInfoSecondClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoSecondClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openCamera();
  }
}
