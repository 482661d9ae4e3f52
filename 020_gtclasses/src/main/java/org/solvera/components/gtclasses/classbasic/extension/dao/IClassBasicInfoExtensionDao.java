/*
 * Registers, through MybatisRepository keyed by its own qualified name, a repository interface
 * declaring no methods.
 */
package org.solvera.components.gtclasses.classbasic.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classbasic.extension.dao.IClassBasicInfoExtensionDao")
public  interface IClassBasicInfoExtensionDao {




}
