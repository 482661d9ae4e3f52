package org.solvera.components.courseinfo.operation.learninfo.service;

import java.util.List;

import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;

/** 
 * 类功能说明 学习消耗操作
 *
 */
public interface ILearningOperationService {
    
    /**
     * 该接口功能说明 获取课程学习记录错误信息
     * @return
     */
    public List<OperationUserCourseLearning> getErrorUserCourseList();
    
    /**
     * 该接口功能说明 重新生成课程|单元学习记录
     */
    public void updateErrorData();

}
