/*
 * Turns the DAO's flat unit rows into one record per user and course, then runs every injected
 * ILearningOperationError handler over each record. getErrorUserCourseList only collects the
 * records a handler flags and tags them with that handler's message. updateErrorData also calls
 * each flagging handler's updateError, and once all records are processed it throws one
 * RuntimeException listing every failed repair. Both entry points rebuild the grouped list from
 * the DAO on each call.
 */
package org.solvera.components.courseinfo.operation.learninfo.service.impl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;
import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserUnitLearning;
import org.solvera.components.courseinfo.operation.learninfo.bean.UnitPlayRecord;
import org.solvera.components.courseinfo.operation.learninfo.dao.ILearningOperationDao;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationError;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationService;
import org.solvera.components.utils.TimeUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * 类功能说明 学习消耗操作
 *
 */
@Service("org.solvera.components.courseinfo.operation.learninfo.service.impl.LearningOperationServiceImpl")
public class LearningOperationServiceImpl implements ILearningOperationService {
    
    Log logger = LogFactory.getLog(LearningOperationServiceImpl.class);

    /**
     * Spring fills this with every ILearningOperationError bean, so adding a handler bean extends
     * both entry points without changing this class.
     */
    @Autowired
    private List<ILearningOperationError> operationErrorList;

    @Autowired
    private ILearningOperationDao learningOperationDao;

    public static final String ERROR_MSG_TEMPLATE = "用户：{0}，课程：{1} 记录修复失败";

    private List<OperationUserCourseLearning> getCourseLearningList() {
        List<OperationUserUnitLearning> list = learningOperationDao.findOperationUserUnitLearningList();
        Map<String, OperationUserCourseLearning> userCourseMap = new LinkedHashMap<String, OperationUserCourseLearning>();
        if (list != null && list.size() != 0) {
            for (OperationUserUnitLearning learning : list) {
                String userId = learning.getUserId();
                String courseId = learning.getCourseId();
                OperationUserCourseLearning userCourseLearning = null;
                // The key carries the user id length, so user "12" with course "3" and user "1"
                // with course "23" stay apart.
                String key = String.valueOf(userId).length() + ":" + userId + courseId;
                if (userCourseMap.containsKey(key)) {
                    userCourseLearning = userCourseMap.get(key);
                } else {
                    // The first row for a key seeds the course record with its copied properties.
                    // The play length it copied is reset to zero so that adding this row's length
                    // below does not count it twice: a first row of 300 gives 300, not 600.
                    userCourseLearning = new OperationUserCourseLearning();
                    BeanUtils.copyProperties(learning, userCourseLearning);
                    userCourseLearning.setTotalPlayLength(0L);
                }
                // Course play length is the sum over its rows, so rows of 300 and 200 give 500.
                long total = userCourseLearning.getTotalPlayLength() + learning.getTotalPlayLength();
                userCourseLearning.setTotalPlayLength(total);
                long unitTime = learning.getVideoTime();
                // A non-empty scormTime, converted by TimeUtils.timeToSec and narrowed to int,
                // replaces videoTime as the unit's resource length.
                if (learning.getScormTime() != null && !"".equals(learning.getScormTime())) {
                    unitTime = TimeUtils.timeToSec(learning.getScormTime()).intValue();
                }
                userCourseLearning.getUnitPlayList().add(
                        new UnitPlayRecord(learning.getUnitId(), learning.getResourceId(), unitTime, learning
                                .getTotalPlayLength()));
                userCourseMap.put(key, userCourseLearning);
            }
        }
        return new ArrayList<OperationUserCourseLearning>(userCourseMap.values());
    }

    /**
     * 该接口功能说明 获取课程学习记录错误信息
     * 
     * @return
     */
    @Override
    public List<OperationUserCourseLearning> getErrorUserCourseList() {
      logger.info("getUserCourseLearningList begin");
      List<OperationUserCourseLearning> courseLearningList = getCourseLearningList();
      logger.info("getUserCourseLearningList end,record "+courseLearningList.size());
      List<OperationUserCourseLearning> resultList= new ArrayList<OperationUserCourseLearning>();
      // A record flagged by two handlers is added twice. Because both entries are the same object,
      // both show the later handler's message.
      for (OperationUserCourseLearning learning : courseLearningList) {
          for (ILearningOperationError error : operationErrorList) {
              if (error.isError(learning)) {
                  learning.setErrorState(error.getErrorMsg());
                  resultList.add(learning);
              }
          }
      }
      logger.info("error record "+resultList.size());
      return resultList;
    }

    /**
     * 该接口功能说明 重新生成课程|单元学习记录
     */
    @Override
    public void updateErrorData() {
        logger.info("updateUserCourseLearningList begin");
        List<OperationUserCourseLearning> courseLearningList = getCourseLearningList();
        logger.info("updateUserCourseLearningList end,record "+courseLearningList.size());
        String errorMsg = "";
        for (OperationUserCourseLearning learning : courseLearningList) {
            // Handlers run in list order on the same record, so a later handler checks it after an
            // earlier one may already have repaired it.
            for (ILearningOperationError error : operationErrorList) {
                if (error.isError(learning)) {
                    logger.info("begin to fix the error.");
                    boolean state = error.updateError(learning);
                    // A failed repair appends the template filled with the user's name and the
                    // course name. Messages are joined with no separator, and processing goes on
                    // with the next handler and record.
                    errorMsg = errorMsg
                            + (state ? ""
                                    : MessageFormat.format(ERROR_MSG_TEMPLATE, learning.getName(),
                                            learning.getCourseName()));
                    // The logged text is the whole accumulated message so far, not only this
                    // record's failure.
                    logger.info("end to fix the error."+(state ? "":"errorMsg is "+errorMsg));
                }
            }
        }
        // Thrown only after every record has been tried, and only when at least one repair
        // returned false.
        if (!"".equals(errorMsg))
            throw new RuntimeException(errorMsg);
    }

}
