package org.solvera.components.information.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 资讯状态变更通知器
 */
@Component("org.solvera.components.information.subject.InformationStateChangeSubject")
public class InformationStateChangeSubject extends AbstractSubjectImpl {
}
