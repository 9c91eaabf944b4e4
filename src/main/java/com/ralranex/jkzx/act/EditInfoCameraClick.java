/*
 * Click listener that passes each click straight to the edit-info screen's openCamera.
 */
package com.ralranex.jkzx.act;

import android.view.View;

class EditInfoCameraClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoCameraClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openCamera();
  }
}
