/*
 * Advert subject that, when notified, passes the base subject's notification an empty string in
 * place of the caller's argument.
 */
package org.solvera.components.ad.observer;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 广告的被观察者
 */
@Component("org.solvera.components.ad.observer.AdvertObservable")
public class AdvertObservable extends AbstractSubjectImpl{
	
	@Override
	public void notifyListeners(Object arg) {
		// The argument is dropped, so listeners never learn what triggered the change.
		super.notifyListeners("");
	}
}
