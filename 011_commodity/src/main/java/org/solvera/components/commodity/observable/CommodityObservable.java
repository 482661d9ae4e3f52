/*
 * Observer registered against the order subject. When notified, it passes the payload to the
 * commodity service's updatePublishResByCommodity.
 */
package org.solvera.components.commodity.observable;

import java.util.List;
import java.util.Map;

import org.solvera.components.commodity.commodity.service.ICommodityService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component(value="org.solvera.components.commodity.observable.CommodityObservable")
@SubjectDesc(beanid = "org.solvera.components.order.observable.OrderSubject")
public class CommodityObservable implements Observer {

	@Autowired
	@Qualifier(value="org.solvera.components.commodity.commodity.service.impl.CommodityServiceImpl")
	private ICommodityService commodityService;
	
	/**
	 * The cast is unchecked. A payload that is not a List throws ClassCastException here, and
	 * wrong element types only fail later, when the service reads them. The method always returns
	 * true once the service call returns.
	 */
	@Override
	public boolean update(Object obj) {
		
		List<Map<String, String>> list = (List<Map<String, String>>) obj;
		commodityService.updatePublishResByCommodity(list);
		return true;
	}

}
