/*
 * Declares an empty MyBatis repository interface, registered under its own fully qualified name.
 */
package org.solvera.components.userinfo.association.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.userinfo.association.dao.IUserAssociateDao")
public interface IUserAssociateDao {

}
