/*
 * Observer tied through SubjectDesc to the advert subject bean. On each update it rebuilds the
 * advert cache through the injected cache service, ignoring the argument, and reports the outcome
 * as a boolean.
 */
package org.solvera.components.ad.observer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.ad.adcache.IAdCacheService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 广告的观察者执行类
 */
@Component("org.solvera.components.ad.observer.AdvertObserver")
@SubjectDesc(beanid="org.solvera.components.ad.observer.AdvertObservable")
public class AdvertObserver implements Observer {
	
	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.ad.adcache.impl.AdCacheServiceImpl")
	private IAdCacheService adCacheService;
	
	@Override
	public boolean update(Object arg) {
		//重新加载数据缓存
		try{
			adCacheService.buildCache();
		}catch (Exception e) {
			// Any exception from the rebuild is logged and turned into false rather than thrown
			// back to the subject that sent the notification.
			logger.error(e);
			return false;
		}
		return true;
	}

}
