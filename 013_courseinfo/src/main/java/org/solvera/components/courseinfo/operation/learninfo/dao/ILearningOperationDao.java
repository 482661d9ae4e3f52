/*
 * Mybatis mapper that takes no arguments and returns the flat user/unit learning rows, which
 * LearningOperationServiceImpl groups into one record per user and course.
 */
package org.solvera.components.courseinfo.operation.learninfo.dao;

import java.util.List;

import org.solvera.components.courseinfo.operation.learninfo.bean.OperationUserUnitLearning;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/** 
 * 类功能说明 学习消耗操作
 *
 */
@MybatisRepository("org.solvera.components.courseinfo.operation.learninfo.dao.ILearningOperationDao")
public interface ILearningOperationDao {

    public List<OperationUserUnitLearning> findOperationUserUnitLearningList();

}
