/*
 * Post-login hook that links a logged-in account to its teacher record. It reads the authenticated
 * user from the session and looks for a teacher whose account id matches and whose login flag is
 * LOGIN_OK. If one is found, it puts that teacher's id into the user's extended account map under
 * "teacherId"; otherwise the map is left as it was.
 */
package org.solvera.components.gtteachers.teacher.service.impl;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtteachers.base.TeacherConstant;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacher.service.ITeachersService;
import org.solvera.components.login.authentication.IAuthenticatedUser;
import org.solvera.components.login.service.IPostHandlerAction;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtteachers.teacher.service.impl.TeacherLoginService")
public class TeacherLoginService implements IPostHandlerAction {

    @Autowired
    @Qualifier("org.solvera.components.gtteachers.teacher.service.impl.TeachersServiceImpl")
    private ITeachersService teacherService;

    @Override
    public void loginPostHandler(HttpServletRequest request, HttpServletResponse response) {
        // Expects the login step to have stored the user under this session attribute, with
        // extended account info castable to a string map that holds "accountId".
        IAuthenticatedUser thisUser = (IAuthenticatedUser) request.getSession().getAttribute("LOGIN_PLUGIN_SESSION_NAME");
        Map<String, String> accountMap = (Map<String, String>) thisUser.getExtendAccountInfo();
        String accountId = accountMap.get("accountId");
        TeachersQuery teacherQuery = new TeachersQuery();
        teacherQuery.setQueryAccountId(accountId);
        teacherQuery.setQueryLoginFlag(TeacherConstant.LOGIN_OK);
        TeachersBean teacherBean = teacherService.findTeacherByAccount(teacherQuery);
        // A teacher stored with any login flag other than LOGIN_OK is not found by this query, so
        // that account gets no "teacherId" entry.
        if(PropertyUtil.objectNotEmpty(teacherBean)){
            accountMap.put("teacherId",teacherBean.getTeacherId());
        }

    }
}
