package com.ralranex.jkzx.model;

/**
 * 收藏列表: 与文章列表同样的 listArr 和 nextPage
 */
public class CollectListBen extends ArticleListBean {
}
