/*
 * Handler that never flags a record: isError always returns false. As a result
 * LearningOperationServiceImpl never calls its updateError, which would report success, and never
 * stores its message. It only adds one more entry to the injected handler list.
 */
package org.solvera.components.courseinfo.operation.learninfo.service.impl;

import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserCourseLearning;
import org.solvera.components.courseinfo.operation.learninfo.service.ILearningOperationError;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.operation.learninfo.service.impl.DefaultError")
public class DefaultError implements ILearningOperationError{

    @Override
    public boolean isError(OperationUserCourseLearning userCourseLearning) {
        return false;
    }
    
    @Override
    public boolean updateError(OperationUserCourseLearning userCourseLearning) {
        return true;
    }

    @Override
    public String getErrorMsg() {
        return "默认异常";
    }

}
