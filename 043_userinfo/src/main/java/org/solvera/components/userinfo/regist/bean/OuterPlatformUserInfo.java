/*
 * Holds a third-party user's uid, nickname, sex and avatar URL, all set once by the constructor
 * and exposed only through getters, with no setters. Sex is kept as a String, not as an Integer
 * code.
 */
package org.solvera.components.userinfo.regist.bean;

/**
 * 第三方平台（微信等）授权后取得的用户信息
 */
public class OuterPlatformUserInfo {

	//第三方平台用户唯一标识（微信unionId）
	private String uid;
	//昵称
	private String nickName;
	//性别
	private String sex;
	//头像地址
	private String headImgUrl;

	public OuterPlatformUserInfo(String uid, String nickName, String sex, String headImgUrl) {
		this.uid = uid;
		this.nickName = nickName;
		this.sex = sex;
		this.headImgUrl = headImgUrl;
	}

	public String getUid() {
		return uid;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSex() {
		return sex;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}
}
