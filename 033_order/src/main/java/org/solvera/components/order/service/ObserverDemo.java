/*
 * Logs the notification argument between a start line and an end line. OrderServiceImpl's config
 * names this bean as the default update-state observer, and OrderObservable passes order JSON as
 * the argument.
 */
package org.solvera.components.order.service;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.order.service.ObserverDemo")
public class ObserverDemo implements Observer {

	private Log logger = LogFactory.getLog(this.getClass());

	@Override
	public void update(Observable o, Object arg) {
		logger.info("[info] ObserverDemo execute update start");
		logger.info("[info] arg：" + arg);
		logger.info("[info] ObserverDemo execute update end");
	}
}
