/*
 * Implements the monthly login statistics service by handing each call to the injected month DAO.
 * Writes first convert the bean with toEntity. Reads return whatever the DAO returns, with no
 * further processing.
 */
package org.solvera.components.statistic.loginuser.service.impl;

import java.util.List;

import org.solvera.components.statistic.loginuser.bean.LoginMonthBean;
import org.solvera.components.statistic.loginuser.bean.LoginMonthQuery;
import org.solvera.components.statistic.loginuser.dao.ILoginMonthDao;
import org.solvera.components.statistic.loginuser.entity.LoginMonthEntity;
import org.solvera.components.statistic.loginuser.service.ILoginMonthService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.loginuser.service.impl.LoginMonthServiceImpl")
public class LoginMonthServiceImpl implements ILoginMonthService {

	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.dao.ILoginMonthDao")
	private ILoginMonthDao loginMonthDao;

	@Override
	public LoginMonthBean addLoginMonth(LoginMonthBean loginMonth) {
		LoginMonthEntity loginMonthEntity = loginMonth.toEntity();

		loginMonthDao.addLoginMonth(loginMonthEntity);

		// The returned bean is built from the entity after the DAO call, so any field the DAO set
		// on that entity object shows up in the result; this method sets nothing on the bean that
		// was passed in.
		return new LoginMonthBean(loginMonthEntity);
	}
	
	@Override
	public List<LoginMonthBean> findLoginMonthList(String loginYear, String loginMonth, int recordSize) {
		return loginMonthDao.findLoginMonthList(loginYear, loginMonth, recordSize);
	}

	@Override
	public LoginMonthBean findLoginMonth(LoginMonthQuery loginMonthQuery) {
		return loginMonthDao.findLoginMonth(loginMonthQuery);
	}

	@Override
	public int updateLoginMonth(LoginMonthBean loginMonth) {
		// Passes back the DAO's int result unchanged; the login handler discards it.
		return loginMonthDao.updateLoginMonth(loginMonth.toEntity());
	}
}
