/*
 * MyBatis mapper interface for instance-person records. Entities go in for add and update, and
 * deletes take an array of ids. Reads come back as InstancePersonBean or, for the answer-detail
 * page, InstanceResultDetailBean. Parameters annotated with @Param are referenced by that name in
 * the mapped statements, for example query or ids.
 */
package org.solvera.components.interact.instanceperson.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instanceperson.bean.InstancePersonBean;
import org.solvera.components.interact.instanceperson.bean.InstancePersonQuery;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailBean;
import org.solvera.components.interact.instanceperson.bean.InstanceResultDetailQuery;
import org.solvera.components.interact.instanceperson.entity.InstancePersonEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instanceperson.dao.IInstancePersonDao")
public interface IInstancePersonDao {

    void addInstancePerson(InstancePersonEntity instancePersonEntity);

    /**
     * The int returned by the update and delete calls is the number of rows the mapped statement
     * affected.
     */
    int updateInstancePerson(InstancePersonEntity instancePersonEntity);

    int deleteInstancePerson(@Param("ids") String[] ids);

    InstancePersonBean findInstancePersonById(@Param("id") String id);

    int findCountPersonByInstanceId(String instanceId);

    List<InstancePersonBean> findInstancePersonListByPage(@Param("query") InstancePersonQuery query);

    List<InstancePersonBean> findInstancePersonListByInstanceId(String instanceId);

    InstancePersonBean findInstancePersonIsExist(InstancePersonEntity instancePersonEntity);

    List<InstanceResultDetailBean> findAnswerDetailListByPage(@Param("query")InstanceResultDetailQuery query);

}
