/*
 * Declares an empty MyBatis repository interface, registered under its fully qualified name, with
 * no query methods.
 */
package org.solvera.components.examtheme.questionrepository.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.examtheme.questionrepository.extension.dao.IQuestionRepoExtensionDao")
public interface IQuestionRepoExtensionDao {
}
