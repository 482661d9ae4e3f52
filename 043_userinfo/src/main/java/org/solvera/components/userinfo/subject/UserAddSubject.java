package org.solvera.components.userinfo.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 用户新增通知主题
 *
 */
@Component("org.solvera.components.userinfo.subject.UserAddSubject")
public class UserAddSubject extends AbstractSubjectImpl {

}
