package org.solvera.components.organization.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * <p>Description: [用户分组移动服务对象]</p>
 * 人员调动后通知，参数Map：userIds（用户ID列表）、inOrganizationId（调入机构ID）、scopeCode（调入机构范围编码）
 */
@Component(value="org.solvera.components.organization.subject.OrgUserMoveSubject")
public class OrgUserMoveSubject extends AbstractSubjectImpl{

}
