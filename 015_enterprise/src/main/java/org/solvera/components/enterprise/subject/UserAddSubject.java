/*
 * Registers a Spring bean named after its fully qualified class name and adds nothing to the
 * behaviour inherited from AbstractSubjectImpl.
 */
package org.solvera.components.enterprise.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.enterprise.subject.UserAddSubject")
public class UserAddSubject extends AbstractSubjectImpl {

}
