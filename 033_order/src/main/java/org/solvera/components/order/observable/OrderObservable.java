/*
 * Turns an order bean into JSON and passes that string to every registered java.util.Observer.
 */
package org.solvera.components.order.observable;

import java.util.Observable;

import org.solvera.components.order.bean.OrderBean;
import org.solvera.components.utils.JSONUtils;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.order.observable.OrderObservable")
public class OrderObservable extends Observable{
	
	/**
	 * 将订单转为JSON并通知观察者
	 */
	public void updateState(OrderBean orderBean) throws Exception {
		// Marks the object changed first, because without this flag notifyObservers calls no
		// observer.
		setChanged();
		String orderJson = JSONUtils.objToJson(orderBean);
		notifyObservers(orderJson);
	}
}
