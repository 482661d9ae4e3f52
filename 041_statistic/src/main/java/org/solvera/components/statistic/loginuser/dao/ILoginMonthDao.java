/*
 * MyBatis mapper for monthly login rows. Insert and update take the raw LoginMonthEntity and
 * return nothing or a count. Reads return LoginMonthBean wrappers, filtered by a LoginMonthQuery
 * or by year, month and a row limit. The names in @Param are the keys the mapped SQL must use.
 */
package org.solvera.components.statistic.loginuser.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.loginuser.bean.LoginMonthBean;
import org.solvera.components.statistic.loginuser.bean.LoginMonthQuery;
import org.solvera.components.statistic.loginuser.entity.LoginMonthEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.loginuser.dao.ILoginMonthDao")
public interface ILoginMonthDao {
	/**
	 * 添加信息
	 * @param loginMonthEntity
	 */
	public void addLoginMonth(LoginMonthEntity loginMonthEntity);
	/**
	 * 编辑信息
	 * @param loginMonthEntity
	 * @return
	 */
	public int updateLoginMonth(LoginMonthEntity loginMonthEntity);
	/**
	 * 根据条件查询登陆信息
	 * @param query
	 * @return
	 */
	public LoginMonthBean findLoginMonth(@Param("query")LoginMonthQuery query);
	
	/**
	 * 获取用户登陆活跃的前limit个
	 * @param loginYear
	 * @param loginMonth
	 * @param limit
	 * @return
	 */
	public List<LoginMonthBean> findLoginMonthList(@Param("loginYear")String loginYear,@Param("loginMonth")String loginMonth,@Param("limit")int limit);
}
