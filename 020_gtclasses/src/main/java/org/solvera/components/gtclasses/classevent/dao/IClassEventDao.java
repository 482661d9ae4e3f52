/*
 * MyBatis mapper for class event records. Writes take entities, and reads return beans built from
 * the mapped rows.
 */
package org.solvera.components.gtclasses.classevent.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classevent.bean.ClassEventBean;
import org.solvera.components.gtclasses.classevent.bean.ClassEventQuery;
import org.solvera.components.gtclasses.classevent.entity.ClassEventEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * Description: 记录各班级的活动数dao
 * @Title: IClassEventDao.java
 * @Package org.solvera.components.gtclasses.classevent.dao
 */
@MybatisRepository(value="org.solvera.components.gtclasses.classevent.dao.IClassEventDao")
public interface IClassEventDao {
    void addClassEvent(ClassEventEntity classEventEntity);

    int updateClassEvent(ClassEventEntity classEventEntity);

    int deleteClassEvent(@Param(value = "ids") String[] ids);

    ClassEventBean findClassEventById(@Param(value="id") String id);

    /**
     * Takes the query object under the name "query" and returns one page of beans.
     */
    List<ClassEventBean> findClassEventListByPage(@Param(value = "query") ClassEventQuery classEventQuery);
}
