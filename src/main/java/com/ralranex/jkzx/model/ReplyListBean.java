/*
 * Page of Reply items (listArr) plus the response's nextPage, shaped like ArticleListBean.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class ReplyListBean {

    private List<Reply> listArr;
    private int nextPage;

    public List<Reply> getListArr() {
        return listArr;
    }

    public int getNextPage() {
        return nextPage;
    }
}
