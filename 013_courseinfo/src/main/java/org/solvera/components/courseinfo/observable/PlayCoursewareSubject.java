/*
 * Empty Spring bean subject that PlayInfoUserUtils notifies and that UnitLearnResourceObserver
 * names in its @SubjectDesc.
 */
package org.solvera.components.courseinfo.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.observable.PlayCoursewareSubject")
public class PlayCoursewareSubject extends AbstractSubjectImpl {
}
