/*
 * Base for subjects that keep a list of observers and call update on each in registration order
 * with the same argument, ignoring the returned flag.
 */
package org.solvera.core.service.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主题：启动时由框架挂上 @SubjectDesc 指向本 bean 的观察者；通知在调用线程中同步执行
 */
public abstract class AbstractSubjectImpl {

	/**
	 * A copy-on-write list lets notifyListeners iterate while observers are added from another
	 * thread without a ConcurrentModificationException.
	 */
	private final List<Observer> observers = new CopyOnWriteArrayList<Observer>();

	public void addObserver(Observer observer) {
		// An observer already present by equals is not added again, so a repeated registration is
		// notified only once.
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void notifyListeners(Object arg) {
		for (Observer observer : observers) {
			observer.update(arg);
		}
	}
}
