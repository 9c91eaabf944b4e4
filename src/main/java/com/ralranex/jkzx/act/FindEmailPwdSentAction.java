/*
 * Rx success callback that ignores the emitted value, shows a toast that the password was sent,
 * and makes the sent-notice label visible.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class FindEmailPwdSentAction implements Action1<Object> {
  final FindEmailPwdActivity activity;

  FindEmailPwdSentAction(FindEmailPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object code) {
    UiUtils.showShortToastRes(R.string.sended_pwd);
    activity.tv_pwd_sended.setVisibility(View.VISIBLE);
  }
}
