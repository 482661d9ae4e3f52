/*
 * Spring service that answers menu lookups for one service-account id by handing the id straight
 * to the MyBatis menu DAO, which is injected by its bean name.
 */
package org.solvera.components.weixin.common.menu.service.impl;

import java.util.List;

import org.solvera.components.weixin.common.menu.bean.GtWxMenu;
import org.solvera.components.weixin.common.menu.dao.IGtWxMenuDao;
import org.solvera.components.weixin.common.menu.service.IGtWxMenuService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title: GtWxMenuService.java
 * @Package org.solvera.components.weixin.common.menu.service.impl
 * @Description: 微信多服务号公共菜单service实现
 */
@Service("org.solvera.components.weixin.common.menu.service.impl.GtWxMenuService")
public class GtWxMenuService implements IGtWxMenuService {
	
	@Autowired
	@Qualifier("org.solvera.components.weixin.common.menu.dao.IGtWxMenuDao")
	private IGtWxMenuDao gtWxMenuDao;

	/**
	 * 功能描述：根据服务号id获取所属菜单列表
	 * @param agentid 服务号id
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<GtWxMenu> findListByAgent(Integer agentid) throws Exception {
		// No filtering or caching happens here; the DAO's result and any exception it throws pass
		// through unchanged.
		return gtWxMenuDao.findListByAgent(agentid);
	}

}
