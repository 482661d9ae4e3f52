/*
 * Enrolls a newly added user in each active, published check whose user groups accept them. For
 * each check it loads that check's user groups, and a check with no groups is skipped. When
 * SwbUtils.findIsAuthData is true, the check's scope code must also be contained in the user's
 * scope code. isCheckUser makes the group decision from the user's professional level. Matching
 * checks become user check records, which are passed to addUserCheck together at the end.
 */
package org.solvera.components.gtchecks.observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.CheckConstant;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoBean;
import org.solvera.components.gtchecks.checks.bean.CheckBaseInfoQuery;
import org.solvera.components.gtchecks.checks.service.ICheckBaseInfoService;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.service.ICheckUserGroupService;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.service.IUserCheckService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.userinfo.subject.UserAddSubject")
@Component("org.solvera.components.gtchecks.observer.UserAddObserver")
public class UserAddObserver implements Observer {

    Log logger = LogFactory.getLog(getClass());

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checks.service.impl.CheckBaseInfoServiceImpl")
    private ICheckBaseInfoService checkBaseInfoService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.usercheck.service.impl.UserCheckServiceImpl")
    private IUserCheckService userCheckService;

    @Autowired
    @Qualifier("org.solvera.components.gtchecks.checkusergroup.service.impl.CheckUserGroupServiceImpl")
    private ICheckUserGroupService checkUserGroupService;

    @Override
    public boolean update(Object obj) {

        // All payload values are strings. scopeCode and professionalLevel are tested for emptiness
        // before use; userId is not.
        Map<String, String> userInfo = (HashMap<String, String>) obj;
        logger.debug(userInfo);
        Date thisDate = new Date();
        CheckBaseInfoQuery checkBaseInfoQuery = new CheckBaseInfoQuery();
        checkBaseInfoQuery.setQueryBeginDate(thisDate);
        checkBaseInfoQuery.setQueryActiveState(CheckConstant.STATE_ACTIVE);
        checkBaseInfoQuery.setQueryCheckPublishState(CheckConstant.STATE_PUBLISH);
        checkBaseInfoQuery.setPageSize(-1);


        List<UserCheckBean> list = new ArrayList<UserCheckBean>();

        List<CheckBaseInfoBean> checkList = checkBaseInfoService.findCheckBaseInfoList(checkBaseInfoQuery);
        String userId = userInfo.get("userId");
        String scopeCode = userInfo.get("scopeCode");
        String professionalLevel = userInfo.get("professionalLevel");
        for (CheckBaseInfoBean bean : checkList) {
            CheckUserGroupQuery checkUserGroupQuery = new CheckUserGroupQuery();
            checkUserGroupQuery.setPageSize(-1);
            checkUserGroupQuery.setCheckId(bean.getCheckId());
            List<CheckUserGroupBean> userGroup = checkUserGroupService.findCheckUserGroupList(checkUserGroupQuery);
            if (PropertyUtil.objectNotEmpty(userGroup)) {
                //判断用户的专业层次是否符合考核的用户组
                //如果启用了权限数据   则判断考核 和用户的归属地是否匹配
				boolean isAdd = false;
                if(SwbUtils.findIsAuthData()) {
					// When this flag is true, a check with no scope code is skipped entirely. When
					// it is false, scope codes play no part.
					if (!PropertyUtil.objectNotEmpty(bean.getScopeCode())) {
						continue;
					}
					// Example: user scope 010203 contains check scope 0102, so the group test
					// runs. An empty user scope leaves isAdd false.
					if (PropertyUtil.objectNotEmpty(scopeCode) && scopeCode.contains(bean.getScopeCode())) {
						isAdd = isCheckUser(professionalLevel, userGroup);
					}
				}else{
					isAdd = isCheckUser(professionalLevel, userGroup);
				}
				if(isAdd) {
					UserCheckBean userCheck = new UserCheckBean();
					userCheck.setUserId(userId);
					userCheck.setCheckId(bean.getCheckId());
					list.add(userCheck);
				}
            }
        }
        // The list may be empty when no check matched, and it is still passed to the service.
        userCheckService.addUserCheck(list);
        return true;
    }

    /**
     * 判断是否是所要考核的用户
     */
    private boolean isCheckUser(String professionalLevel, List<CheckUserGroupBean> userGroup) {
        // The first group sets the mode. With all, every user is accepted. With appoint_level, a
        // user is accepted if their professional level equals the user group code of any group in
        // the list. Any other first group code, or an empty level, rejects the user. The caller
        // only invokes this with a non-empty list, so get(0) is reachable.
        if ("all".equals(userGroup.get(0).getGroupCode())) {
            return true;
        } else if (PropertyUtil.objectNotEmpty(professionalLevel) && userGroup.get(0).getGroupCode().equals("appoint_level")) {
            for (CheckUserGroupBean groupBean : userGroup) {
                if (groupBean.getUserGroupCode().equals(professionalLevel)) {
                    return true;
                }
            }
        }
        return false;
    }
}
