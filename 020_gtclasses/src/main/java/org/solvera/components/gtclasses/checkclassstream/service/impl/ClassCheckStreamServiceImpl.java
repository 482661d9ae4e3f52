/*
 * Implements the check-stream service as a thin pass-through to the injected mapper. It converts
 * the incoming bean to its entity before the insert and returns mapper query results unchanged.
 */
package org.solvera.components.gtclasses.checkclassstream.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamBean;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamQuery;
import org.solvera.components.gtclasses.checkclassstream.dao.IClassCheckStreamDao;
import org.solvera.components.gtclasses.checkclassstream.entity.ClassCheckStreamEntity;
import org.solvera.components.gtclasses.checkclassstream.service.IClassCheckStreamService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.gtclasses.checkclassstream.service.impl.ClassCheckStreamServiceImpl")
public class ClassCheckStreamServiceImpl implements IClassCheckStreamService{

    @Autowired
    @Qualifier(value="org.solvera.components.gtclasses.checkclassstream.dao.IClassCheckStreamDao")
    private IClassCheckStreamDao classCheckStreamDao;

    @Override
    public ClassCheckStreamBean addClassCheckStream(ClassCheckStreamBean classCheckStreamBean) {
        ClassCheckStreamEntity entity = classCheckStreamBean.toEntity();
        classCheckStreamDao.addClassCheckStream(entity);
        // The returned bean wraps the same entity object that was passed to the insert, so
        // anything the insert sets on that entity is visible to the caller.
        return new ClassCheckStreamBean(entity);
    }

    @Override
    public List<ClassCheckStreamBean> findClassCheckStreamList(ClassCheckStreamQuery classCheckStreamQuery) {
        return classCheckStreamDao.findClassCheckStreamListByPage(classCheckStreamQuery);
    }
}
