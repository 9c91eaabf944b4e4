/*
 * Page of articles (listArr) plus the response's nextPage; CollectListBen and SearchBean extend
 * it.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class ArticleListBean {

    private List<Article> listArr;
    private int nextPage;

    public List<Article> getListArr() {
        return listArr;
    }

    public int getNextPage() {
        return nextPage;
    }
}
