/*
 * Registered as the observer for the class publish subject, it ignores every notification and
 * returns false from update without reading the object it is given.
 */
package org.solvera.components.interact.observer;

import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.stereotype.Component;

/**
 * 
 * @ClassName: ClassPublishObserver 
 * @Description: 班级发布观察器，不做任何处理
 */
@Deprecated
@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassPublishSubject")
@Component("org.solvera.components.interact.observer.ClassPublishObserver")
public class ClassPublishObserver implements Observer {

	@Override
	public boolean update(Object obj) {
		return false;
	}
}
