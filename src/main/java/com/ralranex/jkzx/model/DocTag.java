/*
 * Channel tag; Serializable so TabPagerAdapter can put it into a fragment's argument Bundle.
 */
package com.ralranex.jkzx.model;

import java.io.Serializable;

public class DocTag implements Serializable {

    private int tagId;
    private String tagName;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
