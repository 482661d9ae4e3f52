/*
 * Declares a component subject for course page views, with all behaviour inherited from
 * AbstractSubjectImpl.
 */
package org.solvera.components.courseinfo.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.observable.CoursePvSubject")
public class CoursePvSubject extends AbstractSubjectImpl{
}
