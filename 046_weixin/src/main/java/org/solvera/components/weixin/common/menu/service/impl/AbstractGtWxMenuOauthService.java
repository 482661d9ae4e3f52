/*
 * Turns a flat list of stored menu rows into a WeChat menu object. buildWxMenu groups rows by
 * parent id, treats parentless rows as top-level buttons and their children as sub-buttons.
 * buildWxMenuButton converts each row, and when a view row asks for OAuth it sends the URL through
 * the subclass's oauth2buildAuthorizationUrl.
 */
package org.solvera.components.weixin.common.menu.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.chanjar.weixin.common.bean.menu.WxMenu;
import me.chanjar.weixin.common.bean.menu.WxMenuButton;

import org.solvera.components.weixin.common.GtWxConstant;
import org.solvera.components.weixin.common.menu.bean.GtWxMenu;
import org.solvera.components.weixin.common.menu.service.IGtWxMenuOauthService;
import org.solvera.components.weixin.common.menu.service.IGtWxMenuService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * @Title: AbstractGtWxMenuOauthService.java
 * @Package org.solvera.components.weixin.common.menu.service.impl
 * @Description: 微信多服务号公共菜单，菜单跳转oauth2认证service实现抽象类
 */
public abstract class AbstractGtWxMenuOauthService implements IGtWxMenuOauthService {

	@Autowired
	@Qualifier("org.solvera.components.weixin.common.menu.service.impl.GtWxMenuService")
	private IGtWxMenuService gtWxMenuService;
	
	@Override
	public WxMenu buildWxMenu(List<GtWxMenu> gtWxMenuList) throws Exception {
		WxMenu wxMenu = null;
		//如果菜单列表有值
		if(gtWxMenuList != null && gtWxMenuList.size() > 0){
			//临时菜单map，key为父菜单id，value为子菜单list
			Map<String,List<GtWxMenu>> menuMap = new HashMap<String,List<GtWxMenu>>();
			//将菜单按父菜单就行分组
			for(GtWxMenu menu : gtWxMenuList){
				// Null and empty parent ids both map to the literal key "null", so those rows
				// become top-level.
				String parentId = menu.getParent_menu_id()==null || "".equals(menu.getParent_menu_id()) ? "null" : menu.getParent_menu_id();
				List<GtWxMenu> menuList = menuMap.get(parentId);
				// Rows keep their input order within each group, so list order decides which
				// buttons survive the caps below.
				if(menuList == null){
					menuList = new ArrayList<GtWxMenu>();
				}
				menuList.add(menu);
				menuMap.put(parentId, menuList);
			}
			List<GtWxMenu> topMenuList = menuMap.get("null");
			if(topMenuList != null && topMenuList.size() > 0){
				//微信菜单
				wxMenu = new WxMenu();
				//一级微信菜单
				List<WxMenuButton> wxMenuButtonList = new ArrayList<WxMenuButton>();
				// At most three top-level buttons are kept; with five top rows only the first
				// three are built and the rest are dropped.
				int loopSize = topMenuList.size() > 3 ? 3 : topMenuList.size();
				for(int i=0;i<loopSize;i++){
					//微信菜单按钮
					WxMenuButton menuButton = null;
					GtWxMenu topMenu = topMenuList.get(i);
					//查询二级菜单
					List<GtWxMenu> subMenuList = menuMap.get(topMenu.getMenu_id());
					//如果二级菜单存在则subButtons有值，水平显示的按钮
					if(subMenuList != null && subMenuList.size() > 0){
						//含子菜单的按钮不设置url
						menuButton = this.buildWxMenuButton(topMenu,true);
						//垂直显示按钮
						int subLoopSize = subMenuList.size() > 5 ? 5 : subMenuList.size();
						// Sub-buttons are capped at five per parent; a parent with seven child
						// rows yields only the first five.
						List<WxMenuButton> subWxMenuButtonList = new ArrayList<WxMenuButton>();
						for(int j=0;j<subLoopSize;j++){
							GtWxMenu subMenu = subMenuList.get(j);
							WxMenuButton subWxMenuButton = this.buildWxMenuButton(subMenu,false);
							subWxMenuButtonList.add(subWxMenuButton);
						}
						//设置二级菜单
						menuButton.setSubButtons(subWxMenuButtonList); 
						
					}else{
						// A top row with no children becomes a leaf button carrying its own type
						// and URL or key.
						menuButton = this.buildWxMenuButton(topMenu,false);
					}
					wxMenuButtonList.add(menuButton);
				}
				wxMenu.setButtons(wxMenuButtonList);
			}
		}
		// Null when the input is null or empty, or when no row lacks a parent id.
		return wxMenu;
	}
	/**
	 * 功能描述：根据GtWxMenu构建WxMenuButton
	 * @param gtWxMenu
	 * @param containSub 是否含子菜单
	 * @return
	 */
	private WxMenuButton buildWxMenuButton(GtWxMenu gtWxMenu,boolean containSub){
		//微信菜单按钮
		WxMenuButton menuButton = new WxMenuButton();
		menuButton.setName(gtWxMenu.getName());
		/**
		 * 不含子菜单的按钮支持view（跳转url）和click（点击并触发事件）
		 */
		if(!containSub){
			// Only leaf buttons get a type; a parent button carries just its name and sub-buttons.
			menuButton.setType(gtWxMenu.getType());
			if (gtWxMenu.getType() != null && "view".equals(gtWxMenu.getType())) {
				// need_o_auth must equal GtWxConstant.YES_ON (1) for the URL to go through the
				// subclass's OAuth wrapper; null or 0 keeps the raw URL.
				if (gtWxMenu.getNeed_o_auth() != null && GtWxConstant.YES_ON.equals(gtWxMenu.getNeed_o_auth())) {
					menuButton.setUrl(oauth2buildAuthorizationUrl(gtWxMenu.getUrl()));
				} else {
					menuButton.setUrl(gtWxMenu.getUrl());
				}
			} else if (gtWxMenu.getType() != null && "click".equals(gtWxMenu.getType())) {
				// Types other than view and click are still set on the button but get neither URL
				// nor key.
				menuButton.setKey(gtWxMenu.getKey());
			}
		}
		return menuButton;
	}
	
	/**
	 * 抽象方法，根据微信服务号是否需要oauth2认证，添加oauth2认证
	 * @param url
	 * @return
	 */
	protected abstract String oauth2buildAuthorizationUrl(String url);
}
