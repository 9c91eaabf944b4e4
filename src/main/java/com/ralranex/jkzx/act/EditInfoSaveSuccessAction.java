/*
 * Rx success callback that ignores the emitted value, shows the update-success toast and then
 * moves to the user-info screen through openUserInfo.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class EditInfoSaveSuccessAction implements Action1<Object> {
  final EditInfoActivity activity;

  EditInfoSaveSuccessAction(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object code) {
    UiUtils.showShortToastRes(R.string.update_success);
    activity.openUserInfo();
  }
}
