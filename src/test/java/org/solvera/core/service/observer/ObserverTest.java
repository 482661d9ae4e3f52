/*
 * Registers a subject and two observers as Spring beans. It checks that notifying the subject
 * passes the argument to the observer whose @SubjectDesc names the subject's bean id.
 */
package org.solvera.core.service.observer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.solvera.test.AbstractWebTest;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.stereotype.Component;

/**
 * 观察者通过 @SubjectDesc(beanid) 挂到主题上，notifyListeners 同步通知。
 */
public class ObserverTest extends AbstractWebTest {

	@Component("org.solvera.core.service.observer.ObserverTest.TestSubject")
	public static class TestSubject extends AbstractSubjectImpl {
	}

	@Component("org.solvera.core.service.observer.ObserverTest.TestObserver")
	@SubjectDesc(beanid = "org.solvera.core.service.observer.ObserverTest.TestSubject")
	public static class TestObserver implements Observer {
		/**
		 * Static because Spring creates the observer instance, so the test reads what arrived
		 * through the class. The test clears it first because the list outlives each test.
		 */
		static final List<Object> RECEIVED = new ArrayList<Object>();

		@Override
		public boolean update(Object arg) {
			RECEIVED.add(arg);
			return true;
		}
	}

	/**
	 * Names a subject bean that does not exist. Nothing asserts on it, so it only has to be
	 * tolerated while observers are attached.
	 */
	@Component("org.solvera.core.service.observer.ObserverTest.MissingSubjectObserver")
	@SubjectDesc(beanid = "no.such.Subject")
	public static class MissingSubjectObserver implements Observer {
		@Override
		public boolean update(Object arg) {
			return true;
		}
	}

	@Test
	public void observerNotifiedThroughSubjectName() {
		TestObserver.RECEIVED.clear();
		AbstractSubjectImpl subject = (AbstractSubjectImpl) SpringBeanUtils
				.getBean("org.solvera.core.service.observer.ObserverTest.TestSubject");
		subject.notifyListeners(Collections.singletonMap("id", "1"));
		// Checked right after the call with no waiting, and as a one-element list. So update ran
		// exactly once, before notifyListeners returned.
		assertEquals(Collections.singletonList(Collections.singletonMap("id", "1")), TestObserver.RECEIVED);
	}
}
