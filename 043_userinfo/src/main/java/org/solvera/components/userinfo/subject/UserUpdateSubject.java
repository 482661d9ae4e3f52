package org.solvera.components.userinfo.subject;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 用户更新通知主题
 *
 */
@Component("org.solvera.components.userinfo.subject.UserUpdateSubject")
public class UserUpdateSubject extends AbstractSubjectImpl {

}
