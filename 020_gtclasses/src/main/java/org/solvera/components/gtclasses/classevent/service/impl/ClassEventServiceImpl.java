/*
 * Thin service over the class-event DAO: each method converts between the bean and its entity
 * where needed, makes one DAO call, and returns that call's result unchanged.
 */
package org.solvera.components.gtclasses.classevent.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.classevent.bean.ClassEventBean;
import org.solvera.components.gtclasses.classevent.bean.ClassEventQuery;
import org.solvera.components.gtclasses.classevent.dao.IClassEventDao;
import org.solvera.components.gtclasses.classevent.entity.ClassEventEntity;
import org.solvera.components.gtclasses.classevent.service.IClassEventService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Service - 班级-事件表
 */
@Service("org.solvera.components.gtclasses.classevent.service.impl.ClassEventServiceImpl")
public class ClassEventServiceImpl implements IClassEventService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classevent.dao.IClassEventDao")
    private IClassEventDao classEventDao;

    @Override
    public ClassEventBean addClassEvent(ClassEventBean classEvent) {
        // The returned bean wraps this same entity instance, so any value the DAO writes onto it
        // during the insert appears in the result.
        ClassEventEntity classEventEntity = classEvent.toEntity();
        classEventDao.addClassEvent(classEventEntity);
        return new ClassEventBean(classEventEntity);
    }

    @Override
    public int updateClassEvent(ClassEventBean classEvent) {
        return classEventDao.updateClassEvent(classEvent.toEntity());
    }

    @Override
    public int deleteClassEvent(String[] classEventIds) {
        // The ids array goes to the DAO untouched; unlike the homework service, a single
        // comma-joined element is not split here.
        return classEventDao.deleteClassEvent(classEventIds);
    }

    @Override
    public List<ClassEventBean> findClassEventList(ClassEventQuery classEventQuery) {
        // The list comes straight from the DAO's paged lookup, keyed by the query object.
        return classEventDao.findClassEventListByPage(classEventQuery);
    }

    @Override
    public ClassEventBean findClassEventById(String classEventId) {
        return classEventDao.findClassEventById(classEventId);
    }
}
