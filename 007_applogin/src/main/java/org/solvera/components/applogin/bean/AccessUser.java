/*
 * Serializable holder for a third-party user's profile plus the system account and password that
 * the user binds to. Profile fields come from the constructor or the setters; the binding fields
 * are only set through setters. Being Serializable lets the object be kept in an HTTP session.
 */
package org.solvera.components.applogin.bean;

import java.io.Serializable;

/**
 * 第三方登录用户信息（微信等），回调后存入 session，注册时由表单绑定。
 */
public class AccessUser implements Serializable {
    /**
     * Fixed so that instances stored in a session can still be read after a redeploy with
     * compatible fields.
     */
    private static final long serialVersionUID = 1L;

    //第三方用户唯一标识（微信 unionId）
    private String uid;
    //昵称
    private String nickName;
    //性别
    private String sex;
    //头像地址
    private String headImgUrl;
    //登录来源（wx 等）
    private String accessType;
    //授权回调的 state
    private String state;
    //绑定的系统账号
    private String bindAccount;
    //绑定账号的密码
    private String password;

    /**
     * Needed for binding a form, which creates the object empty and then calls the setters.
     */
    public AccessUser() {
    }

    /**
     * Sets only the four profile fields; accessType, state, bindAccount and password stay null
     * until their setters are called.
     */
    public AccessUser(String uid, String nickName, String sex, String headImgUrl) {
        this.uid = uid;
        this.nickName = nickName;
        this.sex = sex;
        this.headImgUrl = headImgUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getState() {
        return state;
    }

    /**
     * Stores the value as given; comparing it with the value sent out at authorization is left to
     * callers.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(String bindAccount) {
        this.bindAccount = bindAccount;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Held in plain text for the binding step, so this object carries a credential for as long as
     * it lives in the session.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
