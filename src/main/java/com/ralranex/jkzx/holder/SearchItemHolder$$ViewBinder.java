/*
 * Connects a SearchItemHolder to its result row layout. bind looks up the image, title, tag, time,
 * view-count and comment-count views by id and casts each into the holder's field of the same
 * name. unbind sets them back to null. Every lookup is required, so a layout lacking one of these
 * ids fails here rather than later in bindData.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class SearchItemHolder$$ViewBinder<T extends SearchItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'tv_comm'");
    target.tv_comm = finder.castView(view, R.id.tv_comm, "field 'tv_comm'");
  }

  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_title = null;
    target.tv_tag = null;
    target.tv_time = null;
    target.tv_look = null;
    target.tv_comm = null;
  }
}
