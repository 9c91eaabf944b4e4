/*
 * Click listener that passes each click straight to the edit-info screen's openAlbum.
 */
package com.ralranex.jkzx.act;

import android.view.View;

class EditInfoAlbumClick implements View.OnClickListener {
  final EditInfoActivity activity;

  EditInfoAlbumClick(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.openAlbum();
  }
}
