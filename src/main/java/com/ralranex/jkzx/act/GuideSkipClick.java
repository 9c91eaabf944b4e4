package com.ralranex.jkzx.act;

import android.view.View;

class GuideSkipClick implements View.OnClickListener {
  final GuideActivity.GuidePagerAdapter guideActivity;

  GuideSkipClick(GuideActivity.GuidePagerAdapter guideActivity) {
    this.guideActivity = guideActivity;
  }

  @Override
  public void onClick(View v) {
    // The field holds the pager adapter, not the activity; outer reaches the activity.
    guideActivity.outer.goHome();
  }
}
