/*
 * Rx success callback for feedback that clears the input first, shows a thank-you toast and then
 * closes the feedback screen.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class FeedBackSuccessAction implements Action1 {
  final FeedBackActivity activity;

  FeedBackSuccessAction(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object code) {
    activity.et_feedback.setText("");
    UiUtils.showShortToastRes(R.string.think_feedback);
    activity.finish(); // 完成则立即退出页面
  }
}
