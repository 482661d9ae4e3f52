/*
 * Empty MyBatis repository interface for information extensions; it declares no statements.
 */
package org.solvera.components.information.information.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * Registered under its full interface name so it can be injected by qualifier.
 */
@MybatisRepository("org.solvera.components.information.information.extension.dao.IInformationExtensionDao")
public interface IInformationExtensionDao {
}
