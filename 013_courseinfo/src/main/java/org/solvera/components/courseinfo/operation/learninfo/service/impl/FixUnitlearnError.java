/*
 * Flags a user course whose check state differs from CourseConstant.COURSE_CHECK_STATE_YES
 * although every real unit of the course has a finished unit-learn record. It repairs such a
 * course by setting the first unit-learn record to flag 2, then adding and updating a learn record
 * for that unit. The unit, unit-learn and user-course services are fetched from SpringBeanUtils on
 * each call, while learnInfoService is injected.
 */
package org.solvera.components.courseinfo.operation.learninfo.service.impl;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;
import org.solvera.components.courseinfo.operation.learninfo.bean.UnitPlayRecord;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationError;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.operation.learninfo.service.impl.FixUnitlearnError")
public class FixUnitlearnError implements ILearningOperationError{

    Log logger = LogFactory.getLog(this.getClass());
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
    private ILearnInfoService learnInfoService;
    
    @Override
    public boolean isError(OperationUserCourseLearning userCourseLearning) {
        String userId = userCourseLearning.getUserId();
        String courseId = userCourseLearning.getCourseId();
        //查询课程审核状态
        IUserCourseService userCourseService = (IUserCourseService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl");
        UserCourseQuery userCourseQuery = new UserCourseQuery();
        userCourseQuery.setQueryUserId(userId);
        userCourseQuery.setQueryCourseId(courseId);
        UserCourseBean userCourseBean = userCourseService.findUserCourseByCourceUser(userCourseQuery);
        // Without a user course there is nothing to check, so the record is not flagged.
        if (!PropertyUtil.objectNotEmpty(userCourseBean)) {
            return false;
        }
        // 审核状态为1时不做处理
        if (CourseConstant.COURSE_CHECK_STATE_YES == userCourseBean.getCourseCheckState()) {
            return false;
        }
        // A record with no play rows is never flagged, even when its units are finished.
        List<UnitPlayRecord> unitPlayList = userCourseLearning.getUnitPlayList();
        if (!PropertyUtil.objectNotEmpty(unitPlayList)) {
            return false;
        }
        IUnitLearninfoService unitLearnInfoSerice = (IUnitLearninfoService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl");
        UnitLearninfoQuery unitLearnQuery = new UnitLearninfoQuery();
        unitLearnQuery.setQueryUserId(userId);
        unitLearnQuery.setQueryCourseId(courseId);
        List<UnitLearninfoBean> unitLearnList = unitLearnInfoSerice.findUnitLearninfoList(unitLearnQuery);
        // Play rows that have no unit-learn record at all are logged and left unflagged.
        if (!PropertyUtil.objectNotEmpty(unitLearnList)) {
            logger.info("章节学习流水(unitLearn)无数据，但播放有数据");
            return false;
        }
        // Counts unit-learn records whose flag equals Unit.LEARN_FINISH; because equals is called
        // on the constant, a null flag simply does not count.
        int learnFinishUnit = 0;
        for (UnitLearninfoBean unitLearn : unitLearnList) {
            if (Unit.LEARN_FINISH.equals(unitLearn.getUnitLearnFlag())) {
                learnFinishUnit++;
            }
        }
        IUnitService unitService = (IUnitService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl");
        UnitQuery unitQuery = new UnitQuery();
        unitQuery.setQueryCourseId(courseId);
        List<Unit> unitList = unitService.listUnit(unitQuery);
        // Units whose entity id is empty are left out of the course total.
        int totalRealUnitSize = 0;
        for (Unit unit : unitList) {
            if (PropertyUtil.objectNotEmpty(unit.getEntityId())) {
                totalRealUnitSize++;
            }
        }
        // The course is flagged only when the finished count is non-zero and equals the unit
        // total. For example, three finished records against three units with entity ids gives
        // true, while two of three, or zero of zero, gives false.
        if (0 != learnFinishUnit && learnFinishUnit == totalRealUnitSize) {
            return true;
        }
        return false;
    }

    /**
     * Reloads the unit records. It relies on isError having found at least one, since get(0)
     * throws on an empty list. Returns false when the final update throws; that failure is
     * also logged.
     */
    @Override
    public boolean updateError(OperationUserCourseLearning userCourseLearning) {
        String userId = userCourseLearning.getUserId();
        String courseId = userCourseLearning.getCourseId();
        IUnitLearninfoService unitLearnInfoSerice = (IUnitLearninfoService) SpringBeanUtils.getBean("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl");
        UnitLearninfoQuery unitLearnQuery = new UnitLearninfoQuery();
        unitLearnQuery.setQueryUserId(userId);
        unitLearnQuery.setQueryCourseId(courseId);
        List<UnitLearninfoBean> unitLearnList = unitLearnInfoSerice.findUnitLearninfoList(unitLearnQuery);
        // Only the first record in the returned order is changed; the other unit-learn records
        // keep their flags.
        UnitLearninfoBean unitLearnInfo = unitLearnList.get(0);
        // 章节设置为学习中
        unitLearnInfo.setUnitLearnFlag(2);
        // 修复章节学习流水
        unitLearnInfoSerice.updateUnitLearninfo(unitLearnInfo);
        // 生成学习流水
        LearninfoBean learnInfo = new LearninfoBean();
        // The learn record names the reset unit and uses the course id both as the course and as
        // the source id.
        learnInfo.setUserId(userId);
        learnInfo.setTerminal(CourseConstant.TERMINAL_TYPE_PC);
        learnInfo.setCourseId(courseId);
        learnInfo.setUnitId(unitLearnInfo.getUnitId());
        learnInfo.setSourceType(1);
        learnInfo.setCourseLearnSource("public_course");
        learnInfo.setSourceId(userCourseLearning.getCourseId());
        // addLearnInfoAndPalyInfo runs outside the try, so an exception from it reaches the caller
        // after the unit-learn update has already been issued.
        learnInfoService.addLearnInfoAndPalyInfo(learnInfo);
        // 修复学习流水
        LearninfoBean learninfoBean = new LearninfoBean();
        // The follow-up update identifies the new record by the learn-info id read back from
        // learnInfo after the add, plus the user id.
        learninfoBean.setLearnInfoId(learnInfo.getLearnInfoId());
        learninfoBean.setUserId(userCourseLearning.getUserId());
        try {
            learnInfoService.updateLearnInfoAndPalyInfo(learninfoBean);
        } catch (Exception e) {
            logger.error("更新流水错误" + e);
            return false;
        }
        return true;
    }

    /**
     * LearningOperationServiceImpl stores this text as the error state of records flagged here.
     */
    @Override
    public String getErrorMsg() {
        return "课程章节学完但课程未完成的情况";
    }

}
