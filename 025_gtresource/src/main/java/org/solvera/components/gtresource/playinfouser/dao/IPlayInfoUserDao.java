/*
 * MyBatis mapper for play-info-user records. The qualifier in the annotation is the name
 * PlayInfoUserServiceImpl injects by, so the two strings must stay equal.
 */
package org.solvera.components.gtresource.playinfouser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserQuery;
import org.solvera.components.gtresource.playinfouser.entity.PlayInfoUserEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtresource.playinfouser.dao.IPlayInfoUserDao")
public interface IPlayInfoUserDao {
	
	/**
	 * Returns nothing, so the service hands back the same entity object that was passed in.
	 */
	public void addPlayInfoUser(PlayInfoUserEntity playInfoUser);

	public int updatePlayInfoUser(PlayInfoUserEntity playInfoUser);

	public int deletePlayInfoUser(@Param("ids")String[] entityIDs);

	public PlayInfoUserBean findPlayInfoUserById(@Param("id")String playInfoUserId);

	public List<PlayInfoUserBean> findPlayInfoUserListByPage(@Param("query")PlayInfoUserQuery playInfoUserQuery);

	/**
	 * 获取单个PlayInfoUserBean
	 */
	public PlayInfoUserBean findPlayInfoUser(PlayInfoUserQuery playInfoUserQuery);
}
