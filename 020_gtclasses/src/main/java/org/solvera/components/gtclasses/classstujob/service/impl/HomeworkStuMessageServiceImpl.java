/*
 * Supplies the data for notifications of type "homeworkStuMessage". The recipients are the users
 * returned by findUnsubmitUserId for the homework id given as params[0]. The template values come
 * from that homework and its class. No admin users are notified.
 */
package org.solvera.components.gtclasses.classstujob.service.impl;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkBean;
import org.solvera.components.gtclasses.classhomework.service.IClassHomeworkService;
import org.solvera.components.gtclasses.classstujob.bean.ClassMessageParam;
import org.solvera.components.gtclasses.classstujob.service.IClassStuJobService;
import org.solvera.components.message.sender.INotifyParam;
import org.solvera.components.message.sender.service.INotifyBizService;
import org.solvera.components.utils.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classstujob.service.impl.HomeworkStuMessageServiceImpl")
public class HomeworkStuMessageServiceImpl implements INotifyBizService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classstujob.service.impl.ClassStuJobServiceImpl")
    private IClassStuJobService classStuJobService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classhomework.service.impl.ClassHomeworkServiceImpl")
    private IClassHomeworkService classHomeworkService;

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
    private IClassBasicInfoService classBasicInfoService;
    @Override
    public INotifyParam getNofifyParam(String... params) {
        // params[0] must be a homework id: empty params throw ArrayIndexOutOfBoundsException, and
        // the homework and its class must both exist, or the chained getters throw.
        ClassHomeworkBean classHomeworkBean = classHomeworkService.findClassHomeworkById(params[0]);
        ClassBasicInfoBean classBasicInfoBean = classBasicInfoService.findClassBasicInfoById(classHomeworkBean.getClassId());
        // The deadline is formatted as yyyy-MM-dd before it goes into ClassMessageParam.
        return new ClassMessageParam(classBasicInfoBean.getClassInfoName(),classHomeworkBean.getTitle(), DateUtils.getFormatedDate(classHomeworkBean.getDeadline(),"yyyy-MM-dd"));
    }

    @Override
    public String[] getNotifyAdminUsers(String... params) {
        // Returns an empty array rather than null.
        return new String[0];
    }

    @Override
    public String[] getNotifyUsers(String... params) {
        // Also reads params[0] as the homework id and copies the user ids into a String array.
        return classStuJobService.findUnsubmitUserId(params[0]).toArray(new String[0]);
    }

    @Override
    public boolean support(String type) {
        // Calling equals on the literal makes a null type return false instead of throwing.
        return "homeworkStuMessage".equals(type);
    }
}
