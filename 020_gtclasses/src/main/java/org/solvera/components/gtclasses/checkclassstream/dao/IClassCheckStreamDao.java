/*
 * Declares the MyBatis mapper for check-stream records: one call inserts an entity, and the other
 * returns beans that match a query. The service implementation below calls both.
 */
package org.solvera.components.gtclasses.checkclassstream.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamBean;
import org.solvera.components.gtclasses.checkclassstream.bean.ClassCheckStreamQuery;
import org.solvera.components.gtclasses.checkclassstream.entity.ClassCheckStreamEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.gtclasses.checkclassstream.dao.IClassCheckStreamDao")
public interface IClassCheckStreamDao {
    void addClassCheckStream(ClassCheckStreamEntity entity) ;

    List<ClassCheckStreamBean> findClassCheckStreamListByPage(@Param("query")ClassCheckStreamQuery query);

}
