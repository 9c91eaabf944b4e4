/*
 * Dialog button listener that retries by calling the home screen's loadConfig again.
 */
package com.ralranex.jkzx.act;

import android.content.DialogInterface;

class HomeRetryClick implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeRetryClick(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.loadConfig();
  }
}
