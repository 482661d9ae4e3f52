/*
 * Spring bean named by its full class name; all behaviour comes from AbstractSubjectImpl.
 */
package org.solvera.components.order.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.order.observable.OrderSubject")
public class OrderSubject extends AbstractSubjectImpl {
}
