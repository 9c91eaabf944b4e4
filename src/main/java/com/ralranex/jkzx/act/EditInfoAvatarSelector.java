/*
 * Rx two-argument function that ignores its first value and returns the avatar URL of the UserInfo
 * given second, or null when that UserInfo is null.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.UserInfo;

import rx.functions.Func2;

class EditInfoAvatarSelector implements Func2 {
  final EditInfoActivity activity;

  EditInfoAvatarSelector(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object first, Object second) {
    return getAvatarUrl(first, ((UserInfo) second));
  }

  public String getAvatarUrl(Object avatar, UserInfo userInfo) {
    if (userInfo != null) {
      return userInfo.getAvatar();
    }
    return null;
  }
}
