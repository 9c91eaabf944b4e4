/*
 * User profile with read-only getters. It is Serializable, so it can travel in an Intent or Bundle
 * or be written with Java serialization. birth is kept as a string, sex and marriage as int codes,
 * and newMsg and newNotice as plain ints from the response.
 */
package com.ralranex.jkzx.model;

import java.io.Serializable;

/**
 * sex 1 男；marriage 1 未婚
 */
public class UserInfo implements Serializable {

    private int userId;
    private String userCode;
    private String avatar;
    private String userName;
    private String birth;
    private String provinceName;
    private String cityName;
    private int sex;
    private int marriage;
    private int newMsg;
    private int newNotice;

    public int getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getBirth() {
        return birth;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getSex() {
        return sex;
    }

    public int getMarriage() {
        return marriage;
    }

    public int getNewMsg() {
        return newMsg;
    }

    public int getNewNotice() {
        return newNotice;
    }
}
