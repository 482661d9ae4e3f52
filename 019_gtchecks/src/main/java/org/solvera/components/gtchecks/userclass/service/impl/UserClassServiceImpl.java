/*
 * Spring service that implements the count by forwarding the query to the injected DAO and
 * returning its result as is, with no added logic, validation or transaction handling.
 */
package org.solvera.components.gtchecks.userclass.service.impl;

import org.solvera.components.gtchecks.userclass.bean.CountUserClassIncrease;
import org.solvera.components.gtchecks.userclass.bean.UserClassQuery;
import org.solvera.components.gtchecks.userclass.dao.IUserClassDao;
import org.solvera.components.gtchecks.userclass.service.IUserClassService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.userclass.service.impl.UserClassServiceImpl")
public class UserClassServiceImpl implements IUserClassService {

	/**
	 * Resolved by a bean name that must match the DAO's MybatisRepository value, or no bean is
	 * found for injection.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtchecks.userclass.dao.IUserClassDao")
	private IUserClassDao userClassDao;


	@Override
	public CountUserClassIncrease countUserClassIncreaseByUser(UserClassQuery userClassQuery) {
		// Any null result from the DAO is returned to callers unchanged.
		return userClassDao.countUserClassIncreaseByUser(userClassQuery);
	}
}
