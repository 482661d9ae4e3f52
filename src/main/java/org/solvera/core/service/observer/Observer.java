package org.solvera.core.service.observer;

/**
 * 观察者：由 @SubjectDesc(beanid) 指定所监听的主题 bean
 */
public interface Observer {

	boolean update(Object arg);

	default boolean dd() {
		return false;
	}
}
