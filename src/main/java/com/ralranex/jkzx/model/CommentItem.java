/*
 * Serializable record of one comment: ids, author name and avatar, text, a long timestamp, the
 * news id it belongs to, and floorArr, a nested list of further CommentItem objects. Each field
 * has a plain getter and setter.
 */
package com.ralranex.jkzx.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default computed one applies. The list stored in
 * floorArr must itself be serializable.
 */
public class CommentItem implements Serializable {

    private int cmtId;
    private int cmtUid;
    private String cmtUserName;
    private String cmtUserAvatar;
    private String cmtContent;
    private long cmtTime;
    private int newsId;

    /**
     * floorArr is recursive: each nested item can carry its own floorArr, and any level may be
     * null.
     */
    private List<CommentItem> floorArr;

    public int getCmtId() {
        return cmtId;
    }

    public void setCmtId(int cmtId) {
        this.cmtId = cmtId;
    }

    public int getCmtUid() {
        return cmtUid;
    }

    public void setCmtUid(int cmtUid) {
        this.cmtUid = cmtUid;
    }

    public String getCmtUserName() {
        return cmtUserName;
    }

    public void setCmtUserName(String cmtUserName) {
        this.cmtUserName = cmtUserName;
    }

    public String getCmtUserAvatar() {
        return cmtUserAvatar;
    }

    public void setCmtUserAvatar(String cmtUserAvatar) {
        this.cmtUserAvatar = cmtUserAvatar;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public long getCmtTime() {
        return cmtTime;
    }

    public void setCmtTime(long cmtTime) {
        this.cmtTime = cmtTime;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public List<CommentItem> getFloorArr() {
        return floorArr;
    }

    public void setFloorArr(List<CommentItem> floorArr) {
        this.floorArr = floorArr;
    }
}
