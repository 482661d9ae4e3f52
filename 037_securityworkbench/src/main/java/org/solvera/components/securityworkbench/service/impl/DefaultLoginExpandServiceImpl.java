/*
 * Default ISwbLoginExpandService whose login hook does nothing, so login proceeds without any
 * extra step.
 */
package org.solvera.components.securityworkbench.service.impl;

import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.service.ISwbLoginExpandService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.service.impl.DefaultLoginExpandServiceImpl")
public class DefaultLoginExpandServiceImpl implements ISwbLoginExpandService {

	/**
	 * Empty body: nothing is done with the logged-in user.
	 */
	@Override
	public void loginExtent(SwbAuthUser authUser) {


	}

}
