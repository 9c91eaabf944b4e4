/*
 * Connects a NewsItemHolder to its news row layout. bind looks up each required child by id and
 * casts it into the holder's field of the same name, then wires two views to openComment through
 * debounced listeners. unbind clears the stored fields. The message strings only label the lookups
 * in failure reports.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;

public class NewsItemHolder$$ViewBinder<T extends NewsItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'iv_new'");
    target.iv_new = finder.castView(view, R.id.iv_new, "field 'iv_new'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    // tv_comm is both stored and clickable, so its listener is attached while view still refers to
    // it, before the next lookup replaces view.
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'tv_comm' and method 'openComment'");
    target.tv_comm = finder.castView(view, R.id.tv_comm, "field 'tv_comm'");
    view.setOnClickListener(
      new NewsCommentClickListener(target)
    );
    // The comm view is only a click target and is never stored, so unbind leaves nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.comm, "method 'openComment'");
    view.setOnClickListener(
      new NewsItemCommentClickListener(target)
    );
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_image = null;
    target.tv_msg = null;
    target.iv_new = null;
    target.tv_tag = null;
    target.tv_time = null;
    target.tv_look = null;
    target.tv_comm = null;
  }

  /**
   * This listener and the next one both forward to openComment, so a tap on either the comment
   * count or the comm view opens the comment screen.
   */
  private class NewsCommentClickListener extends DebouncingOnClickListener {
    private T target;

    NewsCommentClickListener(T target) {
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.openComment();
    }
  }

  private class NewsItemCommentClickListener extends DebouncingOnClickListener {
    private T target;

    NewsItemCommentClickListener(T target) {
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.openComment();
    }
  }
}
