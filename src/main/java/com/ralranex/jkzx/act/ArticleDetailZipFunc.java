/*
 * Two-argument RxJava function that merges an article detail result and a comment list result into
 * one raw List, with the article at index 0 and the comments at index 1.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.ArticleDetailBean;
import com.ralranex.jkzx.model.CommentListBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class ArticleDetailZipFunc implements Func2 {
    final ArticleDetailActivity activity;

    ArticleDetailZipFunc(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o, Object o2) {
        return combine((ArticleDetailBean) o, (CommentListBean) o2);
    }

    /**
     * Both beans are added as they are, so a null argument becomes a null entry; callers read the
     * entries by position and cast them back.
     */
    public List combine(ArticleDetailBean articleDetailBean, CommentListBean commentListBean) {
        List list = new ArrayList<>();
        list.add(articleDetailBean);
        list.add(commentListBean);
        return list;
    }
}
