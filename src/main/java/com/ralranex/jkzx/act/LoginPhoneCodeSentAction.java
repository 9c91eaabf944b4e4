/*
 * Rx callback for a sent SMS code that does not read the TextCode value; it shows the sent toast
 * and then starts the screen's countdown.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.model.TextCode;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoginPhoneCodeSentAction implements Action1 {
  final LoginPhoneActivity activity;

  LoginPhoneCodeSentAction(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onCodeSent(((TextCode) value));
  }

  public void onCodeSent(TextCode code) {
    UiUtils.showShortToastRes(R.string.sms_sended);
    activity.startCountDown();
  }
}
