/*
 * Declares a named Spring bean that adds nothing of its own to AbstractSubjectImpl.
 */
package org.solvera.components.courseinfo.utils;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.utils.CourseSubject")
public class CourseSubject extends AbstractSubjectImpl {

}
