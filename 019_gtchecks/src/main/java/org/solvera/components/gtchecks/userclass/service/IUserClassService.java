/*
 * Service contract for counting the increase from a UserClassQuery; its implementation passes the
 * call straight to the DAO.
 */
package org.solvera.components.gtchecks.userclass.service;

import org.solvera.components.gtchecks.userclass.bean.CountUserClassIncrease;
import org.solvera.components.gtchecks.userclass.bean.UserClassQuery;

public interface IUserClassService {


	public CountUserClassIncrease countUserClassIncreaseByUser(UserClassQuery userClassQuery);
}
