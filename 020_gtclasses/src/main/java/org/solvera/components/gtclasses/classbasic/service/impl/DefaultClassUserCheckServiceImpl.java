/*
 * Supplies the default enrolment rule for AbstractClassUserCheck. checkUserClass allows a user
 * only when the DAO's countUserClassNum reports no classes for them, and getCheckRuleDesc returns
 * the text of that rule.
 */
package org.solvera.components.gtclasses.classbasic.service.impl;

import org.solvera.components.gtclasses.classbasic.dao.IClassBasicInfoDao;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classbasic.service.impl.DefaultClassUserCheckServiceImpl")
public class DefaultClassUserCheckServiceImpl extends AbstractClassUserCheck {
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.dao.IClassBasicInfoDao")
    private IClassBasicInfoDao classBasicInfoDao;

    /**
     * 同一年度只能同时报名一个班级
     */
    @Override
    public boolean checkUserClass(String userId) {
        Integer countNum = classBasicInfoDao.countUserClassNum(userId);
        // A null count counts as zero and allows the user, while any positive count, even 1,
        // blocks them.
        if(PropertyUtil.objectNotEmpty(countNum) && countNum>0){
            return false;
        }
        return true;
    }

    @Override
    public String getCheckRuleDesc() {
        return "同一年度只能同时报名一个活动班级";
    }
}
