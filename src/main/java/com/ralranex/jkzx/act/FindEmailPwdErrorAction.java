/*
 * Rx error callback for the email password reset; every failure, whatever the Throwable, is
 * reported with the same network-error toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class FindEmailPwdErrorAction implements Action1 {
  final FindEmailPwdActivity activity;

  FindEmailPwdErrorAction(FindEmailPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onFindPwdError(((Throwable) value));
  }

  public void onFindPwdError(Throwable error) {
    UiUtils.showShortToastRes(R.string.net_error);
  }
}
