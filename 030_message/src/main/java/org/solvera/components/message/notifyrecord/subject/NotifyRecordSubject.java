/*
 * Spring bean named by its fully qualified class name. It adds nothing to AbstractSubjectImpl, so
 * all its behavior is inherited.
 */
package org.solvera.components.message.notifyrecord.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.message.notifyrecord.subject.NotifyRecordSubject")
public class NotifyRecordSubject extends AbstractSubjectImpl {

}
