/*
 * Connects a MoreHolder to its footer layout. It stores the error and loading containers in the
 * holder and makes the error container call reLoadMore when tapped, through a debounced listener.
 * unbind clears both fields.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;

public class MoreHolder$$ViewBinder<T extends MoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The error container is both a stored field and the click source, so its listener is attached
    // before view is reused for the loading container lookup.
    view = finder.findRequiredView(source, R.id.rl_more_error, "field 'rl_more_error' and method 'reLoadMore'");
    target.rl_more_error = finder.castView(view, R.id.rl_more_error, "field 'rl_more_error'");
    view.setOnClickListener(
      new ReloadMoreClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.rl_more_loading, "field 'rl_more_loading'");
    target.rl_more_loading = finder.castView(view, R.id.rl_more_loading, "field 'rl_more_loading'");
  }

  @Override public void unbind(T target) {
    target.rl_more_error = null;
    target.rl_more_loading = null;
  }

  private class ReloadMoreClickListener extends DebouncingOnClickListener {
    private T target;

    ReloadMoreClickListener(T target) {
      this.target = target;
    }

    @Override public void doClick(View p0) {
      target.reLoadMore();
    }
  }
}
