/*
 * Service for class homework that forwards each call to the homework DAO, with two steps of its
 * own: deletion accepts one comma-joined id string and splits it, and the unsubmitted-count lookup
 * builds its query from a class id and a user id. Adding returns a fresh bean around the same
 * entity object the DAO received.
 */
package org.solvera.components.gtclasses.classhomework.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkBean;
import org.solvera.components.gtclasses.classhomework.bean.ClassHomeworkQuery;
import org.solvera.components.gtclasses.classhomework.dao.IClassHomeworkDao;
import org.solvera.components.gtclasses.classhomework.entity.ClassHomeworkEntity;
import org.solvera.components.gtclasses.classhomework.service.IClassHomeworkService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Service - 班级作业
 */
@Service("org.solvera.components.gtclasses.classhomework.service.impl.ClassHomeworkServiceImpl")
public class ClassHomeworkServiceImpl implements IClassHomeworkService {

    @Autowired
    @Qualifier("org.solvera.components.gtclasses.classhomework.dao.IClassHomeworkDao")
    private IClassHomeworkDao classHomeworkDao;

    @Override
    public ClassHomeworkBean addClassHomework(ClassHomeworkBean classHomework) {
        // The entity written by the DAO is the one rewrapped below, so values the insert sets on
        // it show in the returned bean, while bean-only fields such as comment are not carried
        // over.
        ClassHomeworkEntity classHomeworkEntity = classHomework.toEntity();
        classHomeworkDao.addClassHomework(classHomeworkEntity);
        return new ClassHomeworkBean(classHomeworkEntity);
    }

    @Override
    public int updateClassHomework(ClassHomeworkBean classHomework) {
        return classHomeworkDao.updateClassHomework(classHomework.toEntity());
    }

    @Override
    public int deleteClassHomework(String[] classHomeworkIds) {
        // Only a one-element array is split: ["a,b,c"] becomes three ids, while ["a","b,c"] is
        // passed through as two ids with the second one still joined.
        if(PropertyUtil.objectNotEmpty(classHomeworkIds) && classHomeworkIds.length == 1)
            classHomeworkIds = classHomeworkIds[0].split(",");
        return classHomeworkDao.deleteClassHomework(classHomeworkIds);
    }

    @Override
    public List<ClassHomeworkBean> findClassHomeworkList(ClassHomeworkQuery classHomeworkQuery) {
        return classHomeworkDao.findClassHomeworkListByPage(classHomeworkQuery);
    }

    @Override
    public ClassHomeworkBean findClassHomeworkById(String classHomeworkId) {
        return classHomeworkDao.findClassHomeworkById(classHomeworkId);
    }

    @Override
    public List<ClassHomeworkBean> findPortalClassJobList(ClassHomeworkQuery classJobQuery) {
        return classHomeworkDao.findPortalClassJobByPage(classJobQuery);
    }

    @Override
    public int findUnsubmitHomeworkNum(String classId, String userId) {
        // A fresh query, so every filter other than class and user stays null.
        ClassHomeworkQuery classJobQuery = new ClassHomeworkQuery();
        classJobQuery.setQueryClassId(classId);
        classJobQuery.setQueryUserId(userId);
       return classHomeworkDao.findUnsubmitHomeworkNum(classJobQuery);
    }

    @Override
    public List<ClassHomeworkBean> findManagerJobList(ClassHomeworkQuery classJobQuery){
        return classHomeworkDao.findManagerJobByPage(classJobQuery);
    }
}
