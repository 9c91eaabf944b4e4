/*
 * Popup dismiss listener that resets the tab-menu arrow icon and clears tabMenuOpen, keeping the
 * home screen's flag in step with the popup.
 */
package com.ralranex.jkzx.act;

import android.widget.PopupWindow;

import com.ralranex.jkzx.R;

class HomeTabMenuDismissListener implements PopupWindow.OnDismissListener {
  final HomeActivity activity;

  HomeTabMenuDismissListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.iv_tab_menu.setImageResource(R.drawable.arrow_right);
    activity.tabMenuOpen = false;
  }
}
