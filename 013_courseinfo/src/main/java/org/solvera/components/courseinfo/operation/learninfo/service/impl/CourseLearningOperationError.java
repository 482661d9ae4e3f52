/*
 * Flags user courses whose current course time is negative and rebuilds their progress from play
 * data. updateError first sets each unit's flag to 1 or 2 by comparing total play length with
 * resource length. It then picks a unit with flag 2, promoting the first listed unit when none has
 * it. Finally it adds a learn record for that unit and updates it through ILearnInfoService, so
 * the unit chosen in the first two steps supplies the unit id for the third.
 */
package org.solvera.components.courseinfo.operation.learninfo.service.impl;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoBean;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;
import org.solvera.components.courseinfo.operation.learninfo.bean.UnitPlayRecord;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationError;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseBean;
import org.solvera.components.courseinfo.usercourse.bean.UserCourseQuery;
import org.solvera.components.courseinfo.usercourse.service.IUserCourseService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/** 
 * 类功能说明 修改学时为负数的进度，可能由于各种问题导致学时显示为负数
 *
 */
@Service("org.solvera.components.courseinfo.operation.learninfo.service.impl.CourseLearningOperationError")
public class CourseLearningOperationError implements ILearningOperationError {
    
    Log logger = LogFactory.getLog(LearningOperationServiceImpl.class);
    
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.usercourse.service.impl.UserCourseServiceImpl")
    private IUserCourseService userCourseService;
    
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
    private IUnitLearninfoService unitLearninfoService;
    
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
    private ILearnInfoService learnInfoService;
    
    @Override
    public boolean isError(OperationUserCourseLearning userCourseLearning) {
        // Returns true only when a user course exists for this user and course and its current
        // course time is below zero; a missing record or a time of exactly zero gives false.
        boolean flag=false;
        UserCourseQuery userCourseQuery=new UserCourseQuery();
        userCourseQuery.setQueryCourseId(userCourseLearning.getCourseId());
        userCourseQuery.setQueryUserId(userCourseLearning.getUserId());
        UserCourseBean userCourseBean=userCourseService.findUserCourseByCourceUser(userCourseQuery);
        if(PropertyUtil.objectNotEmpty(userCourseBean)&&userCourseBean.getCurrentCourseTime()<0){
            flag=true;
        }
        return flag;
    }

    @Override
    public boolean updateError(OperationUserCourseLearning userCourseLearning) {
        boolean flag=false;
        Date date = new Date();
        UnitLearninfoBean updateBean=null;
        //1、处理单元进度
        List<UnitPlayRecord> unitPlayList=userCourseLearning.getUnitPlayList();
        for(UnitPlayRecord unitPlayRecord:unitPlayList){
            UnitLearninfoQuery query = new UnitLearninfoQuery();
            query.setQueryUserId(userCourseLearning.getUserId());
            query.setQueryUnitId(unitPlayRecord.getUnitId());
            UnitLearninfoBean unitLearninfo = unitLearninfoService.findCurrentUnitLearnInfo(query);
            // A unit whose play length reaches its resource length, e.g. 600 of 600, moves from
            // flag 2 to 1 and is stamped with the shared current time. One at 500 of 600 moves
            // from 1 to 2 and has its last learn time cleared. Units whose flag already matches
            // are neither changed nor saved.
            if (unitPlayRecord.getTotalPlayLength() >= unitPlayRecord.getResourceLength()
                    && unitLearninfo.getUnitLearnFlag().intValue() == 2) {
                unitLearninfo.setUnitLearnFlag(1);
                unitLearninfo.setLastLearnTime(date);
                unitLearninfoService.updateUnitLearnResult(unitLearninfo);
            }else if (unitPlayRecord.getTotalPlayLength() < unitPlayRecord.getResourceLength()
                    && unitLearninfo.getUnitLearnFlag().intValue() == 1) {
                unitLearninfo.setUnitLearnFlag(2);
                unitLearninfo.setLastLearnTime(null);
                // Each unit moved back to flag 2 replaces updateBean, so after the loop it holds
                // the last such unit in play-list order.
                updateBean=unitLearninfo;
                unitLearninfoService.updateUnitLearnResult(unitLearninfo);
            }
        }
        //2寻找一个当前课程的单元设置为正在学习
        UnitLearninfoQuery query = new UnitLearninfoQuery();
        query.setQueryUserId(userCourseLearning.getUserId());
        query.setQueryCourseId(userCourseLearning.getCourseId());
        query.setPageSize(-1);
        List<UnitLearninfoBean> unitLearninfoList = unitLearninfoService.findUnitLearninfoList(query);
        // The scan runs only when step 1 moved no unit back to flag 2. Having no break, it keeps
        // the last flag-2 unit in list order, and it saves nothing because that flag is already
        // stored.
        if(!PropertyUtil.objectNotEmpty(updateBean)){
            for(UnitLearninfoBean unitLearninfoBean:unitLearninfoList){
                if(unitLearninfoBean.getUnitLearnFlag().intValue() == 2){
                    updateBean=unitLearninfoBean;
                }
            }
        }
        // When no unit has flag 2 yet, the first listed unit is set to 2 and saved, and that unit
        // becomes the one the learn record below names.
        if(!PropertyUtil.objectNotEmpty(updateBean)&&PropertyUtil.objectNotEmpty(unitLearninfoList)){
            updateBean=unitLearninfoList.get(0);
            updateBean.setUnitLearnFlag(2);
            unitLearninfoService.updateUnitLearnResult(updateBean);
        }
        //3添增流水
        LearninfoBean learnInfo = new LearninfoBean();
        learnInfo.setUserId(userCourseLearning.getUserId());
        learnInfo.setTerminal(CourseConstant.TERMINAL_TYPE_PC);
        learnInfo.setCourseId(userCourseLearning.getCourseId());
        learnInfo.setUnitId(updateBean.getUnitId());
        learnInfo.setSourceType(1);
        learnInfo.setCourseLearnSource("public_course");
        learnInfo.setSourceId(userCourseLearning.getCourseId());
        
        learnInfoService.addLearnInfoAndPalyInfo(learnInfo);
        LearninfoBean learninfoBean = new LearninfoBean();
        // The follow-up bean carries only the user id and the learn-info id read from learnInfo
        // after the add, so the update addresses the record just added.
        learninfoBean.setLearnInfoId(learnInfo.getLearnInfoId());
        learninfoBean.setUserId(userCourseLearning.getUserId());

        // Only this final update is caught: an exception from it is logged and yields false.
        // Failures in the earlier lookups and saves propagate to the caller, and any saves issued
        // before them have already been made.
        try {
            learnInfoService.updateLearnInfoAndPalyInfo(learninfoBean);
            flag=true;
        } catch (Exception e) {
            logger.error("更新流水错误" + e);
        }
        return flag;
    }

    /**
     * LearningOperationServiceImpl stores this text as the error state of each record this handler
     * flags.
     */
    @Override
    public String getErrorMsg() {
        return "课程学时为负数情况";
    }

}
