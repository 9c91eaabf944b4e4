/*
 * Observable source that reads the init data from CacheUtil on each subscription and then either
 * emits it once and completes or signals an error.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.InitBean;
import com.ralranex.jkzx.util.CacheUtil;

import rx.Observable;
import rx.Subscriber;

class HomeInitCacheSubscribe implements Observable.OnSubscribe {
  final HomeActivity activity;

  HomeInitCacheSubscribe(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    loadInitCache(((Subscriber) value));
  }

  public void loadInitCache(Subscriber<? super InitBean> subscriber) {
    InitBean cache = CacheUtil.loadInitBean();
    // A missing cache turns into onError, so subscribers see a failure rather than a stream that
    // completes with no value.
    if (cache == null) {
      subscriber.onError(new Throwable("not init cache"));
    } else {
      subscriber.onNext(cache);
      subscriber.onCompleted();
    }
  }
}
