/*
 * User account endpoints under "/user/": each method builds base URL + path + endpoint and
 * delegates to the inherited request. All are POST except getUserInfo, which is a GET with no
 * params. Login, OAuth, avatar upload and the email register and login calls parse into UserInfo,
 * the code request parses into TextCode, and edit and password reset pass a null result class.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.TextCode;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/**
 * 用户有关的API
 */
public class UserApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/user/";
    }

    public Observable<UserInfo> oauthLogin(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "oauth", HttpClient.METHOD_POST, params, UserInfo.class);
    }

    public Observable<UserInfo> login(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "login", HttpClient.METHOD_POST, params, UserInfo.class);
    }

    public Observable<TextCode> requestCode(RequestParams params){
        return request(ApiUrl.getBaseUrl() + getPath() +"code",HttpClient.METHOD_POST,params,TextCode.class);
    }

    public Observable<UserInfo> getUserInfo() {
        return request(ApiUrl.getBaseUrl() + getPath() + "info", HttpClient.METHOD_GET, null, UserInfo.class);
    }

    public  Observable editUser(RequestParams params){
        return request(ApiUrl.getBaseUrl() + getPath() + "edit", HttpClient.METHOD_POST, params, null);
    }

    public  Observable<UserInfo> uploadAvatar(RequestParams params){
        // Resolves to base URL + /user/avatar; unlike editUser, the reply is parsed into UserInfo.
        return request(ApiUrl.getBaseUrl() + getPath() + "avatar", HttpClient.METHOD_POST, params, UserInfo.class);
    }

    public Observable<UserInfo> emailRegister(RequestParams params){
        return request(ApiUrl.getBaseUrl() + getPath() + "emailreg", HttpClient.METHOD_POST, params, UserInfo.class);
    }

    public Observable<UserInfo> emailLogin(RequestParams params){
        return request(ApiUrl.getBaseUrl() + getPath() + "emaillogin", HttpClient.METHOD_POST, params, UserInfo.class);
    }

    public Observable<Object> resetPassword(RequestParams params){
        // Declared as Observable<Object> although the result class is null, unlike the raw
        // Observable that editUser returns.
        return request(ApiUrl.getBaseUrl() + getPath() + "resetpwd", HttpClient.METHOD_POST, params,null);
    }
}
