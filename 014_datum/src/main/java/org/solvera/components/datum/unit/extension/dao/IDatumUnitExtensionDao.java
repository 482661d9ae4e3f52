/*
 * MyBatis repository registered under its qualified name, declaring no operations.
 */
package org.solvera.components.datum.unit.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.datum.unit.extension.dao.IDatumUnitExtensionDao")
public interface IDatumUnitExtensionDao {
	
}
