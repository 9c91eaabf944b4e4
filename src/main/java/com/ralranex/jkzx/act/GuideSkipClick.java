/*
 * Click listener that leaves the guide by calling the guide screen's goHome on each click.
 */
package com.ralranex.jkzx.act;

import android.view.View;

class GuideSkipClick implements View.OnClickListener {
  final GuideActivity guideActivity;

  GuideSkipClick(GuideActivity guideActivity) {
    this.guideActivity = guideActivity;
  }

  @Override
  public void onClick(View v) {
    guideActivity.goHome();
  }
}
