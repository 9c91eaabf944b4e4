/*
 * Page of Notice items (listArr) plus the response's nextPage, shaped like ArticleListBean.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class NoticeListBean {

    private List<Notice> listArr;
    private int nextPage;

    public List<Notice> getListArr() {
        return listArr;
    }

    public int getNextPage() {
        return nextPage;
    }
}
