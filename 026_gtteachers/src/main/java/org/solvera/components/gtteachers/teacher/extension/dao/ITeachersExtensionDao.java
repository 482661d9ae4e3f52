package org.solvera.components.gtteachers.teacher.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 讲师扩展表操作接口
 */
@MybatisRepository("org.solvera.components.gtteachers.teacher.extension.dao.ITeachersExtensionDao")
public interface ITeachersExtensionDao {
}
