/*
 * Connects the avatar, name, time and content views of MessageNoriceHolder's layout to its four
 * fields by id, and clears all four fields on unbind.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class MessageNoriceHolder$$ViewBinder<T extends MessageNoriceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_comm_name, "field 'tv_comm_name'");
    target.tv_comm_name = finder.castView(view, R.id.tv_comm_name, "field 'tv_comm_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The field is tv_content, but its view is looked up by the id tv_comm_content, and failures
    // report the field name.
    view = finder.findRequiredView(source, R.id.tv_comm_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_comm_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.iv_header = null;
    target.tv_comm_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
