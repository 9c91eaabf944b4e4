/*
 * Holds one news item taken from API JSON, such as an entry of ArticleListBean.listArr. It has
 * only getters, so its values come from field-based deserialization like BaseApi's Gson call, and
 * absent JSON fields stay null or 0.
 */
package com.ralranex.jkzx.model;

public class Article {

    private int newsId;
    private String newsPic;
    private String newsTitle;
    private String newsDesc;
    private String tagName;
    private int tagId;
    private long newsTime;
    private int hitsNum;
    private int commentNum;
    private int favorId;

    public int getNewsId() {
        return newsId;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public long getNewsTime() {
        return newsTime;
    }

    public int getHitsNum() {
        return hitsNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getFavorId() {
        return favorId;
    }
}
