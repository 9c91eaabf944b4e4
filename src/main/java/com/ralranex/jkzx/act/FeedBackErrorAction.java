/*
 * Rx error callback for feedback submission; every Throwable, whatever its cause, is reported with
 * the same feedback-failed toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class FeedBackErrorAction implements Action1 {
  final FeedBackActivity activity;

  FeedBackErrorAction(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onFeedBackError(((Throwable) value));
  }

  public void onFeedBackError(Throwable error) {
    UiUtils.showShortToastRes(R.string.feedback_fail);
  }
}
