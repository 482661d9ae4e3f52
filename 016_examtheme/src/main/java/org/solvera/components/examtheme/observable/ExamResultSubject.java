package org.solvera.components.examtheme.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

/**
 * 考试结果提交观察者
 */
@Component(value = "org.solvera.components.examtheme.observable.ExamResultObservable")
public class ExamResultSubject extends AbstractSubjectImpl
{

}
