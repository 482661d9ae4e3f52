/*
 * A Spring-registered subject that adds nothing to AbstractSubjectImpl, which handles its observer
 * list and notifications.
 */
package org.solvera.components.gtclasses.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.subject.ClassPublishSubject")
public class ClassPublishSubject extends AbstractSubjectImpl {

}
