/*
 * Binds the collect screen's title text view and list view: bind runs the base binding, then finds
 * each required view by id and casts it into the activity's field. unbind clears both fields after
 * the base unbind.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class CollectActivity$$ViewBinder<T extends CollectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Both lookups go through the same source, so the list view has to be in the activity's view
    // tree when bind runs.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
    target.mListView = null;
  }
}
