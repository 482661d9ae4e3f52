package org.solvera.components.courseinfo.operation.learninfo.service;

import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;

/** 
 * 类功能说明 去除学习错误处理接口，实现该接口并注入spring容器中，可扩展更多的处理规则
 *
 */
public interface ILearningOperationError {
    
    /**
     * 该接口功能说明 判断课程学习记录是否有错
     * @return
     */
    public boolean isError(OperationUserCourseLearning userCourseLearning);
    
    /**
     * 该接口功能说明 修改用户课程
     * @param userCourseLearning
     * @return
     */
    public boolean updateError(OperationUserCourseLearning userCourseLearning);
    
    /**
     * 该接口功能说明 获取失败时候的提示信息
     * @return
     */
    public String getErrorMsg();

}
