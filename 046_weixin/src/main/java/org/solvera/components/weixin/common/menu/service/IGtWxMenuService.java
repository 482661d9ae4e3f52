package org.solvera.components.weixin.common.menu.service;

import java.util.List;

import org.solvera.components.weixin.common.menu.bean.GtWxMenu;

/**
 * @Title: IGtWxMenuService.java
 * @Package org.solvera.components.weixin.common.menu.service
 * @Description: 微信多服务号公共菜单service
 */
public interface IGtWxMenuService {
	
	/**
	 * 功能描述：根据服务号id获取所属菜单列表
	 * @param agentid 服务号id
	 * @return
	 * @throws Exception
	 */
	public List<GtWxMenu> findListByAgent(Integer agentid) throws Exception;

}
