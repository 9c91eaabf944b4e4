/*
 * Forwards a click on the view that ArticleDetailActivity$$ViewBinder attached it to into
 * ArticleDetailActivity.share(), with DebouncingOnClickListener filtering out rapid repeat taps
 * before doClick runs.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleShareClickListener extends DebouncingOnClickListener {
  final ArticleDetailActivity$$ViewBinder binder;
  final ArticleDetailActivity activity;

  ArticleShareClickListener(ArticleDetailActivity$$ViewBinder binder,
      ArticleDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.share();
  }
}
