/*
 * Rx error callback that casts the Throwable and drops it, which keeps RxJava from raising
 * OnErrorNotImplementedException.
 */
package com.ralranex.jkzx.act;

import rx.functions.Action1;

class HomeIgnoreErrorAction implements Action1 {
  final HomeActivity activity;

  HomeIgnoreErrorAction(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    ignoreError(((Throwable) value));
  }

  public void ignoreError(Throwable e) { }
}
