/*
 * Connects the avatar, name, time, content and reply container of CommentItemHolder's comment
 * layout to the holder's fields, and clears all five fields on unbind.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class CommentItemHolder$$ViewBinder<T extends CommentItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    // The name view's id is tv_comm_name, but the field it fills is tv_comm_user. The description
    // string names the field, so a failure message points at tv_comm_user.
    view = finder.findRequiredView(source, R.id.tv_comm_name, "field 'tv_comm_user'");
    target.tv_comm_user = finder.castView(view, R.id.tv_comm_name, "field 'tv_comm_user'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_comm_content, "field 'tv_comm_content'");
    target.tv_comm_content = finder.castView(view, R.id.tv_comm_content, "field 'tv_comm_content'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'll_reply'");
    target.ll_reply = finder.castView(view, R.id.ll_reply, "field 'll_reply'");
  }

  @Override public void unbind(T target) {
    target.iv_header = null;
    target.tv_comm_user = null;
    target.tv_time = null;
    target.tv_comm_content = null;
    target.ll_reply = null;
  }
}
