/*
 * Defines the service contract for class events. Callers work only with beans and the query
 * object, never with entities.
 */
package org.solvera.components.gtclasses.classevent.service;

import java.util.List;

import org.solvera.components.gtclasses.classevent.bean.ClassEventBean;
import org.solvera.components.gtclasses.classevent.bean.ClassEventQuery;

/**
 * Description: 记录各班级的活动数service接口
 * @Title: IClassEventService.java
 * @Package org.solvera.components.gtclasses.classevent.service
 */
public interface IClassEventService {
    /**
     * Returns a bean, so the caller receives the stored event in bean form.
     */
    ClassEventBean addClassEvent(ClassEventBean classEventBean);

    int updateClassEvent(ClassEventBean classEventBean);

    int deleteClassEvent(String[] ids);

    ClassEventBean findClassEventById(String id);

    List<ClassEventBean> findClassEventList(ClassEventQuery classEventQuery);
}
