/*
 * Dialog button listener that finishes the home screen, whatever button index arrives in which.
 */
package com.ralranex.jkzx.act;

import android.content.DialogInterface;

class HomeExitClick implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeExitClick(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
