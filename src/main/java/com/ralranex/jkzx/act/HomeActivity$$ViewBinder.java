/*
 * Wires HomeActivity's views from the inflated layout into its fields and gives three of them
 * click handlers. bind looks up each id as a required view, casts it to the field's type and
 * stores it, and unbind clears the same six fields.
 */
package com.ralranex.jkzx.act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.view.PagerSlidingTabStrip;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'goSearch'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view.setOnClickListener(new HomeSearchClick(this, target));
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'goUserInfo'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    view.setOnClickListener(new HomeUserInfoClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_tab_menu, "field 'll_tab_menu' and method 'openTabMenu'");
    target.ll_tab_menu = finder.castView(view, R.id.ll_tab_menu, "field 'll_tab_menu'");
    view.setOnClickListener(new HomeTabMenuClick(this, target));
    // The remaining three views are only stored in fields, with no click listener attached.
    view = finder.findRequiredView(source, R.id.iv_tab_menu, "field 'iv_tab_menu'");
    target.iv_tab_menu = finder.castView(view, R.id.iv_tab_menu, "field 'iv_tab_menu'");
    view = finder.findRequiredView(source, R.id.tabstrip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tabstrip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_search = null;
    target.iv_info = null;
    target.ll_tab_menu = null;
    target.iv_tab_menu = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
