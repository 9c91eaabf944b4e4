/*
 * Connects a MessageReplyHolder to its inflated layout. bind looks up each required child view by
 * id and casts it into the holder's matching field. It then attaches a debounced click listener on
 * the title row that calls openArticle, and unbind clears the view fields again. bind has to run
 * before the holder reads any of these fields, and the message strings only label each lookup in
 * failure reports.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;

public class MessageReplyHolder$$ViewBinder<T extends MessageReplyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tv_news_title'");
    target.tv_news_title = finder.castView(view, R.id.tv_news_title, "field 'tv_news_title'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_comm_name, "field 'tv_comm_name'");
    target.tv_comm_name = finder.castView(view, R.id.tv_comm_name, "field 'tv_comm_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The comment body view id differs from the field name tv_content, and the label names the
    // field, so a failed lookup points at tv_content.
    view = finder.findRequiredView(source, R.id.tv_comm_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_comm_content, "field 'tv_content'");
    // The title row is looked up only to receive the click listener and is never stored in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_top_title, "method 'openArticle'");
    view.setOnClickListener(
      new OpenArticleClickListener(target)
    );
  }

  @Override public void unbind(T target) {
    target.tv_news_title = null;
    target.iv_header = null;
    target.tv_comm_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }

  /**
   * Keeps the target so that each debounced tap on the title row is routed to its openArticle
   * method.
   */
  private class OpenArticleClickListener extends DebouncingOnClickListener {
    private T target;

    OpenArticleClickListener(T target) {
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.openArticle();
    }
  }
}
