/*
 * Named subject bean that takes all of its observer handling from AbstractSubjectImpl.
 */
package org.solvera.components.commodity.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component(value = "org.solvera.components.commodity.observable.CommoditySubject")
public class CommoditySubject extends AbstractSubjectImpl {

}
