package org.solvera.components.weixin.common.menu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.weixin.common.menu.bean.GtWxMenu;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Title: IGtWxMenuDao.java
 * @Package org.solvera.components.weixin.common.menu.dao
 * @Description: 微信多服务号公共菜单dao
 */
@MybatisRepository("org.solvera.components.weixin.common.menu.dao.IGtWxMenuDao")
public interface IGtWxMenuDao {
	
	/**
	 * 功能描述：根据服务号id获取所属菜单列表
	 * @param agentid 服务号id
	 * @return
	 * @throws Exception
	 */
	public List<GtWxMenu> findListByAgent(@Param("agentid")Integer agentid) throws Exception;
}
