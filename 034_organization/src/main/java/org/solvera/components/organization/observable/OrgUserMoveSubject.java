package org.solvera.components.organization.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * <p>Description: [用户分组移动服务对象]</p>
 *
 */
@Component(value="org.solvera.components.organization.observable.OrgUserMoveSubject")
public class OrgUserMoveSubject extends AbstractSubjectImpl{

}
