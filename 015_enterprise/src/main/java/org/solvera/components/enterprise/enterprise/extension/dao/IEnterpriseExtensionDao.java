/*
 * Interface marked MybatisRepository under its full class name; it declares no methods.
 */
package org.solvera.components.enterprise.enterprise.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.enterprise.enterprise.extension.dao.IEnterpriseExtensionDao")
public interface IEnterpriseExtensionDao {
}
