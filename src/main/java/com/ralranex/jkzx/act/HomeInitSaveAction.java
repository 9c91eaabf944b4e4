/*
 * Rx callback for fresh init data: it caches the data through CacheUtil, stores it in
 * AppState.initBean, then builds the pager, hot words and tab menu.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.InitBean;
import com.ralranex.jkzx.util.CacheUtil;

import rx.functions.Action1;

class HomeInitSaveAction implements Action1 {
  final HomeActivity activity;

  HomeInitSaveAction(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onInitSaved(((InitBean) value));
  }

  public void onInitSaved(InitBean initBean) {
    // After this save, a later HomeInitCacheSubscribe can emit this data instead of an error.
    CacheUtil.saveInitBean(initBean);
    AppState.initBean = initBean;
    activity.setupViewPager();
    activity.showHotWords();
    activity.initTabMenu();
  }
}
