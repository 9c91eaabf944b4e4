/*
 * Serializable holder for startup values: a commentLength int, DocTag and hot-word lists, and a
 * loginValid flag.
 */
package com.ralranex.jkzx.model;

import java.io.Serializable;
import java.util.List;

public class InitBean implements Serializable {

    private int commentLength;
    private List<DocTag> docTagArr;
    private List<String> hotWordArr;
    private boolean loginValid;

    public int getCommentLength() {
        return commentLength;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    public List<DocTag> getDocTagArr() {
        return docTagArr;
    }

    public void setDocTagArr(List<DocTag> docTagArr) {
        this.docTagArr = docTagArr;
    }

    public List<String> getHotWordArr() {
        return hotWordArr;
    }

    /**
     * loginValid defaults to false, so a bean that was never filled reads as an invalid login.
     */
    public boolean isLoginValid() {
        return loginValid;
    }

    public void setLoginValid(boolean loginValid) {
        this.loginValid = loginValid;
    }
}
