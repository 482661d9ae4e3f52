/*
 * Declares a MyBatis repository interface, registered under its full class name, that has no
 * methods.
 */
package org.solvera.components.enterprise.enterpriseuser.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.enterprise.enterpriseuser.extension.dao.IEnterpriseUserExtensionDao")
public interface IEnterpriseUserExtensionDao {
}
