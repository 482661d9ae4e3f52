/*
 * Exposes AbstractSubjectImpl as a Spring component under its fully qualified class name, adding
 * no members of its own.
 */
package org.solvera.components.courseinfo.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.subject.CourseStateChangeSubject")
public class CourseStateChangeSubject extends AbstractSubjectImpl{

}
