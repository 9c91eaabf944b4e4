/*
 * Connects ArticleDetailBottomHolder's layout to its fields and click handlers. bind looks up each
 * view by id in the source, casts it into the matching field of the target, and attaches click
 * listeners to three more views; unbind clears the three view fields afterwards.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class ArticleDetailBottomHolder$$ViewBinder<T extends ArticleDetailBottomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView uses the description string in its failure message, so a missing id makes
    // binding fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.ll_read_more, "field 'll_read_more'");
    target.ll_read_more = finder.castView(view, R.id.ll_read_more, "field 'll_read_more'");
    view = finder.findRequiredView(source, R.id.tv_love_num, "field 'tv_love_num'");
    target.tv_love_num = finder.castView(view, R.id.tv_love_num, "field 'tv_love_num'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_love, "method 'clickLove'");
    // Each listener receives both this binder and the target. The three click views are not kept
    // in fields, so unbind has nothing to clear for them.
    view.setOnClickListener(new LoveClickListener(this,target));
    view = finder.findRequiredView(source, R.id.iv_collect, "method 'clickCollect'");
    view.setOnClickListener(new ArticleCollectClickListener(this,target));
    view = finder.findRequiredView(source, R.id.iv_comment, "method 'clickComment'");
    view.setOnClickListener(new CommentClickListener(this,target));

  }

  @Override public void unbind(T target) {
    target.ll_read_more = null;
    target.tv_love_num = null;
    target.mListView = null;
  }
}
