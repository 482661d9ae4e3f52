/*
 * Registers an empty subclass of AbstractSubjectImpl as a Spring component, named by its fully
 * qualified class name.
 */
package org.solvera.components.gtchecks.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtchecks.subject.UserPassCheckSubject")
public class UserPassCheckSubject extends AbstractSubjectImpl {
}
