/*
 * Declares one count query that maps a UserClassQuery to a CountUserClassIncrease.
 */
package org.solvera.components.gtchecks.userclass.dao;

import org.solvera.components.gtchecks.userclass.bean.CountUserClassIncrease;
import org.solvera.components.gtchecks.userclass.bean.UserClassQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * This is the same string as the Qualifier on the service's DAO field.
 */
@MybatisRepository("org.solvera.components.gtchecks.userclass.dao.IUserClassDao")
public interface IUserClassDao {

	public CountUserClassIncrease countUserClassIncreaseByUser(UserClassQuery userClassQuery);
}
