package org.solvera.components.statistic.loginuser.service;

import java.util.List;

import org.solvera.components.statistic.loginuser.bean.LoginYearBean;

/**
 * Year records are keyed by user and year text. They are kept separately from month records, so
 * streaks here continue across month boundaries.
 */
public interface ILoginYearService {

	/**
	 * 添加年度数据登录统计数据
	 *
	 * @param loginYear 登录年数据统计信息
	 * @return 登录年数据统计信息
	 */
	LoginYearBean addLoginYear(LoginYearBean loginYear);

	/**
	 * 更新年度数据登录统计数据
	 *
	 * @param loginYear 登录年数据统计信息
	 * @return:更新行数
	 */
	int updateLoginYear(LoginYearBean loginYear);

	/**
	 * 查询年度数据登录统计数据
	 *
	 * @param userId    登陆用户ID
	 * @param loginYear 登陆年
	 * @return 当前登陆年数据:
	 */
	LoginYearBean findLoginYear(String userId, String loginYear);

	/**
	 * 查询上次登陆的未达到最大时间的信息
	 *
	 * @param loginYear  上一年
	 * @param recordSize 用户未登陆的界限
	 * @return 上一年前的用户数据
	 */
	List<LoginYearBean> findLoginYearList(String loginYear, int recordSize);
}
