package org.solvera.components.statistic.loginuser.service;

import java.util.List;

import org.solvera.components.statistic.loginuser.bean.LoginMonthBean;
import org.solvera.components.statistic.loginuser.bean.LoginMonthQuery;

/**
 * Records are keyed by user, year text and unpadded month text, so lookups must use the same
 * formats the login handler writes.
 */
public interface ILoginMonthService {

	/**
	 * 添加数据登录月统计数据
	 *
	 * @param loginMonth 登录月数据统计信息
	 * @return 登录月数据统计信息
	 */
	LoginMonthBean addLoginMonth(LoginMonthBean loginMonth);

	/**
	 * 更新数据登录月统计数据
	 *
	 * @param loginMonth 登录月数据统计信息
	 * @return 更新行数:
	 */
	int updateLoginMonth(LoginMonthBean loginMonth);

	/**
	 * 查询一条登陆月统计信息数据
	 *
	 * @param loginMonthQuery 当前登陆月数据
	 * @return 当前登陆月数据:
	 */
	LoginMonthBean findLoginMonth(LoginMonthQuery loginMonthQuery);

	/**
	 * 查询上个月登陆的未达到最大时间的信息
	 *
	 * @param loginYear  上一年
	 * @param loginMonth 上一月
	 * @param recordSize 没登陆的时间界限
	 * @return 上一月前的登陆统计数据
	 */
	List<LoginMonthBean> findLoginMonthList(String loginYear, String loginMonth, int recordSize);

}
