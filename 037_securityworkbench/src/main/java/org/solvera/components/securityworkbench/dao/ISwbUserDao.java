/*
 * MyBatis mapper for administrator accounts: insert, update, paged and unpaged listing by
 * SwbUserQuery, lookup by login name or id, and bulk state change.
 */
package org.solvera.components.securityworkbench.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.bean.SwbUserQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.dao.ISwbUserDao")
public interface ISwbUserDao {

	public void saveSwbUser(SwbUserEntity swbUser);

	public int updateSwbUser(SwbUserEntity swbUser);

	public List<SwbUserEntity> listSwbUserByPage(@Param("query") SwbUserQuery query);

	public SwbUserEntity findSwbUser(@Param("userName") String userName);

	public SwbUserEntity findSwbUserById(@Param("swbUserId") String swbUserId);

	/**
	 * Sets activeState on each account whose id is in ids; the int result is the affected row
	 * count.
	 */
	public int updateActiveState(@Param("ids") String[] ids, @Param("activeState") int activeState);

	public List<SwbUserEntity> findAllList(@Param("query") SwbUserQuery query);
}
