/*
 * CourseResourceObservable names this bean in its SubjectDesc, so maps sent through this inherited
 * subject reach it.
 */
package org.solvera.components.gtclasses.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtclasses.subject.CourseResourceChangeSubject")
public class CourseResourceChangeSubject extends AbstractSubjectImpl {

}
