/*
 * MyBatis mapper for looking up classifications by name, registered under its full interface name,
 * which the service's @Qualifier must match.
 */
package org.solvera.components.information.classification.dao;

import java.util.List;

import org.solvera.components.information.classification.entity.Classification;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.information.classification.dao.IClassificationDao")
public interface IClassificationDao {

    List<Classification> findClassifyByName(String classifyName);
}
