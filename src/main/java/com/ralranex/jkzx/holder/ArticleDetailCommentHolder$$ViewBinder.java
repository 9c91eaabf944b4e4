/*
 * Connects ArticleDetailCommentHolder's comment list and count text to its fields and gives the
 * look-more view a click listener built from this binder and the target. unbind clears only the
 * two fields, because the look-more view is not kept in a field.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class ArticleDetailCommentHolder$$ViewBinder<T extends ArticleDetailCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tv_comm_num'");
    target.tv_comm_num = finder.castView(view, R.id.tv_comm_num, "field 'tv_comm_num'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "method 'openComment'");
    view.setOnClickListener(new OpenCommentClickListener(this,target));

  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_comm_num = null;
  }
}
