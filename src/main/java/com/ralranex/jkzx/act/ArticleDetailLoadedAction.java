/*
 * Rx callback that casts each emitted value to a List of articles and hands it unchanged to the
 * detail screen's showDetail for display.
 */
package com.ralranex.jkzx.act;

import java.util.List;

import rx.functions.Action1;

class ArticleDetailLoadedAction implements Action1 {
  final ArticleDetailActivity activity;

  ArticleDetailLoadedAction(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onArticlesLoaded(((List) value));
  }

  public void onArticlesLoaded(List list) {
    activity.showDetail(list);
  }
}
