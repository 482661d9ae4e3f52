/*
 * Runs a background job that asks the session registry for the principals it currently tracks, on
 * a fixed schedule.
 */
package org.solvera.components.statistic.onlineuser.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Component;

@Component(value = "org.solvera.components.statistic.onlineuser.service.impl.TaskJob")
public class TaskJob {

	/**
	 * The session registry bean is chosen by its bean name.
	 */
	@Autowired
	@Qualifier("sessionRegistry")
	SessionRegistry sessionRegistryImpl;

	/**
	 * 1800000 ms is 30 minutes, counted from the end of one run to the start of the next.
	 */
	@Scheduled(fixedDelay = 1800000)
	public void job() {
		sessionRegistryImpl.getAllPrincipals();
	}
}
