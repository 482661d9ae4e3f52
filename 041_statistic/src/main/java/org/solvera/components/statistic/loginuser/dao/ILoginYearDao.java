/*
 * MyBatis mapper for yearly login rows, mirroring the monthly one without a month. Writes take
 * LoginYearEntity; reads return LoginYearBean, either one match for a LoginYearQuery or a list for
 * a year capped at limit. The names in @Param are the keys the mapped SQL uses.
 */
package org.solvera.components.statistic.loginuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.loginuser.bean.LoginYearBean;
import org.solvera.components.statistic.loginuser.bean.LoginYearQuery;
import org.solvera.components.statistic.loginuser.entity.LoginYearEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.loginuser.dao.ILoginYearDao")
public interface ILoginYearDao {
	/**
	 * 添加信息
	 * @param loginYearEntity
	 */
	public void addLoginYear(LoginYearEntity loginYearEntity);
	/**
	 * 编辑信息
	 * @param loginYearEntity
	 * @return
	 */
	public int updateLoginYear(LoginYearEntity loginYearEntity);
	/**
	 * 根据条件查询登陆信息
	 * @param query
	 * @return
	 */
	public LoginYearBean findLoginYear(@Param("query")LoginYearQuery query);
	
	/**
	 * 获取用户登陆活跃的前limit个
	 * @param loginYear
	 * @param limit
	 * @return
	 */
	public List<LoginYearBean> findLoginYearList(@Param("loginYear")String loginYear,@Param("limit")int limit);
}
