/*
 * One page of comments for a news item: the news id, a total comment count, a nextPage number and
 * the listArr of CommentItem entries. Each field has a plain getter and setter.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class CommentListBean {

    private int newsId;
    private int commentNum;
    private int nextPage;

    /**
     * listArr is null, not empty, until it is set.
     */
    private List<CommentItem> listArr;

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getNewsId() {
        return newsId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<CommentItem> getListArr() {
        return listArr;
    }

    public void setListArr(List<CommentItem> listArr) {
        this.listArr = listArr;
    }

}
