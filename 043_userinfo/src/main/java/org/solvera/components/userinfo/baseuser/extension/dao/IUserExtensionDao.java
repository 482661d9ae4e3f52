/*
 * Declares an empty MyBatis repository registered under its qualified interface name.
 */
package org.solvera.components.userinfo.baseuser.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.userinfo.baseuser.extension.dao.IUserExtensionDao")
public interface IUserExtensionDao{

}
