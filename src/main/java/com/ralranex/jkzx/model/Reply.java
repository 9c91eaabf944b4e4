/*
 * One entry of the comment-reply list shown by ReplyAdapter. It holds the writer (cmtUserName,
 * cmtUserAvatar), the cmtContent and cmtTime, the cmtId, and the newsId and newsTitle of the
 * article it belongs to.
 */
package com.ralranex.jkzx.model;

public class Reply {

    private int newsId;
    private int cmtId;
    private String cmtUserAvatar;
    private String cmtUserName;
    private long cmtTime;
    private String cmtContent;
    private String newsTitle;

    public int getNewsId() {
        return newsId;
    }

    public int getCmtId() {
        return cmtId;
    }

    public String getCmtUserAvatar() {
        return cmtUserAvatar;
    }

    public String getCmtUserName() {
        return cmtUserName;
    }

    public long getCmtTime() {
        return cmtTime;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public String getNewsTitle() {
        return newsTitle;
    }
}
