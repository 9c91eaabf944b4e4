/*
 * Rx error callback for the profile update that logs the Throwable's message through Logger and
 * then shows the update-failed toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class EditInfoUpdateFailureAction implements Action1 {
  final EditInfoActivity activity;

  EditInfoUpdateFailureAction(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onUpdateFailure(((Throwable) value));
  }

  public void onUpdateFailure(Throwable e) {
    Logger.error(e.getMessage());
    UiUtils.showShortToastRes(R.string.update_fail);
  }
}
