package com.ralranex.jkzx.act;

import android.view.View;

/**
 * Plain listener with no debouncing; a tap opens the album.
 */
class EditInfoFirstClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoFirstClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openAlbum();
  }
}
