package com.ralranex.jkzx.model;

import java.util.List;

public class SearchBean {

    private List<Article> listArr;
    private int nextPage;
    private int totalNum;

    public List<Article> getListArr() {
        return listArr;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
