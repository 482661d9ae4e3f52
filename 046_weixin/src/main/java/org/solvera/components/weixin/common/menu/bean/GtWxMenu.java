/*
 * A serializable holder for one menu entry. Entries refer to each other through parent_menu_id,
 * and type decides whether url or key is the field that applies.
 */
package org.solvera.components.weixin.common.menu.bean;

import java.io.Serializable;

/**
 * @Title: GtWxMenu.java
 * @Package org.solvera.components.weixin.common.menu.bean
 * @Description: 微信多服务号公共菜单 实体类（表 gt_wx_menu）
 */
public class GtWxMenu implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 4790343523361462512L;

	/**
	 * The identifier that other entries store in parent_menu_id to sit beneath this one.
	 */
	private String menu_id;
	
	private String parent_menu_id;//父菜单id，为空表示一级菜单
	
	private String name;//菜单名称
	
	private String type;//菜单类型：view（跳转url）、click（点击事件）
	
	private String url;//view类型菜单跳转的url
	
	private String key;//click类型菜单的事件key
	
	/**
	 * Boxed, so it is null when unset, which is not the same as an explicit 0.
	 */
	private Integer need_o_auth;//view类型菜单是否需要oauth2认证，1表示需要

	public String getMenu_id() {
		return menu_id;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public String getParent_menu_id() {
		return parent_menu_id;
	}

	public void setParent_menu_id(String parent_menu_id) {
		this.parent_menu_id = parent_menu_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getNeed_o_auth() {
		return need_o_auth;
	}

	public void setNeed_o_auth(Integer need_o_auth) {
		this.need_o_auth = need_o_auth;
	}
}
