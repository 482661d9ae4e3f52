/*
 * A serializable holder for one follower's profile as stored in gt_wx_subscriber. Numeric fields
 * are boxed, so an unset value stays null and is not mistaken for a meaningful 0.
 */
package org.solvera.components.weixin.mp.subscriber.bean;

import java.io.Serializable;

/**
 * 关注微信公众号的用户（表 gt_wx_subscriber），按 openid 新增或修改
 */
public class GtWxSubscriber implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = -5376612283650093251L;

	/**
	 * Separate from openid, so the openid-based insert-or-update has to look rows up by openid,
	 * not by this key.
	 */
	private String subscriber_id;//主键

	private String openid;//用户在公众号下的唯一标识

	private String unionid;//用户在开放平台下的唯一标识

	private String nickname;//昵称

	private Integer sex;//性别：1男，2女，0未知

	private String city;//城市

	private String province;//省份

	private String country;//国家

	private String language;//语言

	private String headimgurl;//头像url

	private String remark;//公众号运营者对用户的备注

	private Integer group_id;//用户所在分组id

	/**
	 * Null means not yet known, which is distinct from 0 for not subscribed; check for null before
	 * unboxing to avoid a NullPointerException.
	 */
	private Integer subscribe;//是否关注：1关注，0未关注

	/**
	 * In seconds, not milliseconds: multiply by 1000 before building a java.util.Date, so 1500
	 * seconds become 1500000 ms.
	 */
	private Long subscribe_time;//关注时间（时间戳，秒）

	public String getSubscriber_id() {
		return subscriber_id;
	}

	public void setSubscriber_id(String subscriber_id) {
		this.subscriber_id = subscriber_id;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getGroup_id() {
		return group_id;
	}

	public void setGroup_id(Integer group_id) {
		this.group_id = group_id;
	}

	public Integer getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(Integer subscribe) {
		this.subscribe = subscribe;
	}

	public Long getSubscribe_time() {
		return subscribe_time;
	}

	public void setSubscribe_time(Long subscribe_time) {
		this.subscribe_time = subscribe_time;
	}
}
