/*
 * Rx callback that reads the emitted JSON string as the update result; success brings a toast and
 * then the user-info screen.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class EditInfoUpdateResultAction implements Action1 {
  final EditInfoActivity activity;

  EditInfoUpdateResultAction(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onUpdateResult(((String) value));
  }

  public void onUpdateResult(String json) {
    // Only null counts as failure, so an empty string still takes the success branch.
    if (json != null) {
      UiUtils.showShortToastRes(R.string.update_success);
      activity.openUserInfo();
    } else {
      UiUtils.showShortToastRes(R.string.update_fail);
    }
  }
}
