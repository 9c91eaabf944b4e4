/*
 * Rx callback that stores the loaded init data in the shared AppState.initBean, then builds the
 * view pager, hot words and tab menu, in that order.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.InitBean;

import rx.functions.Action1;

class HomeInitLoadedAction implements Action1 {
  final HomeActivity activity;

  HomeInitLoadedAction(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onInitLoaded(((InitBean) value));
  }

  public void onInitLoaded(InitBean initBean) {
    AppState.initBean = initBean;
    activity.setupViewPager();
    activity.showHotWords();
    activity.initTabMenu();
  }
}
