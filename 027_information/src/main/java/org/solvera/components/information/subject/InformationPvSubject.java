package org.solvera.components.information.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 资讯访问数通知器
 */
@Component("org.solvera.components.information.subject.InformationPvSubject")
public class InformationPvSubject extends AbstractSubjectImpl {

}
