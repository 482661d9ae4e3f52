/*
 * Keeps user check records in step when a group of users moves to a new scope code. For each
 * active, published check that has a scope code, each moved user is enrolled, reactivated or
 * deactivated. The choice depends on whether the new scope code contains the check's scope code.
 * New enrollments are gathered and passed to addUserCheck once at the end. State changes are
 * written one by one inside the loops. Nothing runs unless SwbUtils.findIsAuthData returns true.
 */
package org.solvera.components.gtchecks.observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtchecks.CheckConstant;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.organization.subject.OrgUserMoveSubject")
@Component("org.solvera.components.gtchecks.observer.OrgUserMoveObserver")
public class OrgUserMoveObserver implements Observer {

	@Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
    private IUserCheckService userCheckService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Override
    public boolean update(Object obj) {
		//未启用权限数据时不做处理
		if(!SwbUtils.findIsAuthData()){
			return true;
		}
        Map<String, Object> moveInfo = (HashMap<String, Object>) obj;

        // Unlike the other observers, this payload maps to objects: a list of user ids, plus the
        // single scope code all of them moved to.
        List<String> userIds = (List<String>) moveInfo.get("userIds");
        String scopeCode = (String) moveInfo.get("scopeCode");

        CheckBaseInfoQuery checkBaseInfoQuery = new CheckBaseInfoQuery();
        checkBaseInfoQuery.setQueryBeginDate(new Date());
        checkBaseInfoQuery.setQueryActiveState(CheckConstant.STATE_ACTIVE);
        checkBaseInfoQuery.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
        checkBaseInfoQuery.setPageSize(-1);

        List<CheckBaseInfoBean> checkList = checkBaseInfoService.findCheckBaseInfoList(checkBaseInfoQuery);
        List<UserCheckBean> addUserList = new ArrayList<UserCheckBean>();
        for (CheckBaseInfoBean bean : checkList) {
            // A check without a scope code cannot be matched, so it is skipped for every user.
            if (!PropertyUtil.objectNotEmpty(bean.getScopeCode())) {
                continue;
            }

            for (String userId : userIds) {
                UserCheckBean userCheck = userCheckService.findUserCheck(bean.getCheckId(), userId);

                // The match is a substring test, so check scope 0101 matches a moved scope code of
                // 010102.
                if (scopeCode.contains(bean.getScopeCode())) {
                    if (!PropertyUtil.objectNotEmpty(userCheck)) {
                        UserCheckBean userCheckBean = new UserCheckBean();
                        userCheckBean.setUserId(userId);
                        userCheckBean.setCheckId(bean.getCheckId());
                        addUserList.add(userCheckBean);
                    } else if (2 == userCheck.getUserCheckActiveState()) {
                        userCheck.setUserCheckActiveState(1);
                        userCheckService.updateUserCheck(userCheck);
                    }
                } else {
                    // Outside the new scope, an existing record is set to state 2 rather than
                    // removed. A later move back into scope can then reactivate it.
                    if (PropertyUtil.objectNotEmpty(userCheck)) {
                        userCheck.setUserCheckActiveState(2);
                        userCheckService.updateUserCheck(userCheck);
                    }
                }
            }
        }
        userCheckService.addUserCheck(addUserList);
        return true;
    }
}
