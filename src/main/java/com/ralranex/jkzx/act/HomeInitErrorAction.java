package com.ralranex.jkzx.act;

import com.ralranex.jkzx.util.CacheUtil;
import com.ralranex.jkzx.util.Logger;

import rx.functions.Action1;

class HomeInitErrorAction implements Action1 {
  final HomeActivity activity;

  HomeInitErrorAction(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onError(((Throwable) value));
  }

  public void onError(Throwable throwable) {
    // An init failure is logged; with nothing cached to show, retry or exit is offered.
    Logger.error(throwable.getMessage());
    if (CacheUtil.loadInitBean() == null) {
      activity.showInitFailDialog();
    }
  }
}
