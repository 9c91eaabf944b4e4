/*
 * Rx error callback for the profile update that casts the Throwable and shows the update-failed
 * toast; unlike EditInfoUpdateFailureAction, it logs nothing.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class EditInfoUpdateErrorAction implements Action1 {
  final EditInfoActivity activity;

  EditInfoUpdateErrorAction(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onUpdateError(((Throwable) value));
  }

  public void onUpdateError(Throwable e) {
    UiUtils.showShortToastRes(R.string.update_fail);
  }
}
