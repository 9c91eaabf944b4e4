/*
 * Mutable holder for one article's detail: title, id, five counters, url, three share strings,
 * content, a readMoreArr list of Article items and a share icon. Each field has a plain getter and
 * setter with no validation and no derived values, so the object holds exactly what its creator
 * set.
 */
package com.ralranex.jkzx.model;

import java.util.List;

public class ArticleDetailBean {
    private String newsTitle;
    private int newsId;
    /**
     * The five counters are plain ints that default to 0, so an unset count reads as zero rather
     * than as absent.
     */
    private int hitsNum;
    private int commentNum;
    private int favorNum;
    private int loveNum;
    private int shareNum;
    private String newsUrl;
    /**
     * The three share strings are separate fields with no fallback between them; each one is null
     * until it is set.
     */
    private String newsShare140;
    private String newsShare100;
    private String newsShare30;
    private String content;
    /**
     * The getter and setter pass the list reference through as is, so changing the returned list
     * changes this bean. The field stays null until it is set.
     */
    private List<Article> readMoreArr;
    private String shareIcon;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getHitsNum() {
        return hitsNum;
    }

    public void setHitsNum(int hitsNum) {
        this.hitsNum = hitsNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsShare140() {
        return newsShare140;
    }

    public void setNewsShare140(String newsShare140) {
        this.newsShare140 = newsShare140;
    }

    public String getNewsShare100() {
        return newsShare100;
    }

    public void setNewsShare100(String newsShare100) {
        this.newsShare100 = newsShare100;
    }

    public String getNewsShare30() {
        return newsShare30;
    }

    public void setNewsShare30(String newsShare30) {
        this.newsShare30 = newsShare30;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Article> getReadMoreArr() {
        return readMoreArr;
    }

    public void setReadMoreArr(List<Article> readMoreArr) {
        this.readMoreArr = readMoreArr;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
