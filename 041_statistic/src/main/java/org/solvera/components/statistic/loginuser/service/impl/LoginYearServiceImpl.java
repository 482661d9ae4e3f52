/*
 * Implements the yearly login statistics service as a thin layer over the injected year DAO.
 * Unlike the month service, its lookup takes a user id and a year and builds the LoginYearQuery
 * itself. Adds and updates convert the bean with toEntity first.
 */
package org.solvera.components.statistic.loginuser.service.impl;

import java.util.List;

import org.solvera.components.statistic.loginuser.bean.LoginYearBean;
import org.solvera.components.statistic.loginuser.bean.LoginYearQuery;
import org.solvera.components.statistic.loginuser.dao.ILoginYearDao;
import org.solvera.components.statistic.loginuser.entity.LoginYearEntity;
import org.solvera.components.statistic.loginuser.service.ILoginYearService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.statistic.loginuser.service.impl.LoginYearServiceImpl")
public class LoginYearServiceImpl implements ILoginYearService {

	@Autowired
	@Qualifier("org.solvera.components.statistic.loginuser.dao.ILoginYearDao")
	private ILoginYearDao loginYearDao;

	@Override
	public LoginYearBean addLoginYear(LoginYearBean loginYear) {
		LoginYearEntity loginYearEntity = loginYear.toEntity();

		loginYearDao.addLoginYear(loginYearEntity);

		// The returned bean is built from the entity after the DAO call, so fields the DAO set on
		// that entity object appear in the result, not on the argument.
		return new LoginYearBean(loginYearEntity);
	}

	@Override
	public LoginYearBean findLoginYear(String userId, String loginYear) {
		// Only user id and year are set on the query; every other query field keeps its default.
		LoginYearQuery loginYearQuery = new LoginYearQuery();
		loginYearQuery.setQueryUserId(userId);
		loginYearQuery.setQueryLoginYear(loginYear);
		return loginYearDao.findLoginYear(loginYearQuery);
	}

	@Override
	public int updateLoginYear(LoginYearBean loginYear) {
		return loginYearDao.updateLoginYear(loginYear.toEntity());
	}

	@Override
	public List<LoginYearBean> findLoginYearList(String loginYear, int recordSize) {
		// recordSize goes straight to the DAO; this layer adds no range check on it.
		return loginYearDao.findLoginYearList(loginYear, recordSize);
	}
}
