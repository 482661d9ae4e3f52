/*
 * MyBatis repository registered under its own interface name that declares no queries yet.
 */
package org.solvera.components.gtchecks.usercheck.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtchecks.usercheck.extension.dao.IUserCheckExtensionDao")
public interface IUserCheckExtensionDao {

}
