/*
 * Connects the single text view tv_tab of HotWordHolder's layout to its field, failing if the
 * layout lacks that id, and clears the field on unbind.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class HotWordHolder$$ViewBinder<T extends HotWordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'");
    target.tv_tab = finder.castView(view, R.id.tv_tab, "field 'tv_tab'");
  }

  @Override public void unbind(T target) {
    target.tv_tab = null;
  }
}
