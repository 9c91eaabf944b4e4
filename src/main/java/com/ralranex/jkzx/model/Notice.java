/*
 * Plain data holder for one message: ids, sender name and avatar, text, a long timestamp and an
 * isRead marker. Each field has a getter and setter, and the class has no logic.
 */
package com.ralranex.jkzx.model;

public class Notice {

    private int msgId;
    private int msgUid;
    private String msgUserName;
    private String msgUserAvatar;
    private String msgContent;
    /**
     * msgTime is a raw long with no unit conversion here.
     */
    private long msgTime;
    /**
     * isRead is an int rather than a boolean; this class gives its values no meaning, and it
     * defaults to 0.
     */
    private int isRead;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgUid() {
        return msgUid;
    }

    public void setMsgUid(int msgUid) {
        this.msgUid = msgUid;
    }

    public String getMsgUserName() {
        return msgUserName;
    }

    public void setMsgUserName(String msgUserName) {
        this.msgUserName = msgUserName;
    }

    public String getMsgUserAvatar() {
        return msgUserAvatar;
    }

    public void setMsgUserAvatar(String msgUserAvatar) {
        this.msgUserAvatar = msgUserAvatar;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
