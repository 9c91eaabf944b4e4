/*
 * Inherits listArr and nextPage, so search pages load like article pages.
 */
package com.ralranex.jkzx.model;

/**
 * 搜索结果: 文章列表加结果总数
 */
public class SearchBean extends ArticleListBean {

    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }
}
