/*
 * Registered as an observer of the class state change subject named in its annotation. When a
 * notification's state equals the begin state constant, it asks the evaluation service to rebuild
 * that class's face course links and evaluation items.
 */
package org.solvera.components.gtclasses.facecourseevaluate.observer;

import java.util.Map;

import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.facecourseevaluate.service.IFaceCourseEvaluateService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassStateChangeSubject")
@Component("org.solvera.components.gtclasses.facecourseevaluate.observer.FaceCourseEvaluateCreateObserver")
public class FaceCourseEvaluateCreateObserver implements Observer {
    @Autowired
    private IFaceCourseEvaluateService faceCourseEvalService;
    /**
     * 更新结果
     *
     * @param obj 执行其他操作的结果，更新的条件
     * @return 设置完成
     */
    @Override
    public boolean update(Object obj) {
        //{classId="xxx", class_state=3}
        Map<String,String> classMap = (Map<String,String>)obj;
        // A non-Map payload fails the cast above. A null or empty state, or any state other than
        // the begin constant, returns false without touching any data.
        String classState = classMap.get("class_state");
        if (classState != null && !"".equals(classState) && String.valueOf(ClassConstant.CLASS_STATE_BEGIN).equals(classState)){
            // A payload without a classId passes null on to the service.
            String classId = classMap.get("classId");
            try {
                faceCourseEvalService.saveFaceCourseEvaluateRule(classId);
            } catch (Exception e) {
                // Checked failures from the service are rethrown unchecked, so the notifier gets
                // an exception rather than a false return.
                throw new RuntimeException(e);
            }
        }else {
            return false;
        }
        return true;
    }
}
