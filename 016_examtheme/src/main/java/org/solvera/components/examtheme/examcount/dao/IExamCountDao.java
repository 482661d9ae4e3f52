/*
 * MyBatis mapper for exam statistics: one query returns the overall totals as a single bean, and
 * the other returns per-plan rows filtered by the query object.
 */
package org.solvera.components.examtheme.examcount.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.examtheme.examcount.bean.ExamCountBean;
import org.solvera.components.examtheme.examcount.bean.ExamCountQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository(value = "org.solvera.components.examtheme.examcount.dao.IExamCountDao")
public interface IExamCountDao {

	ExamCountBean findExamCount();

	List<ExamCountBean> findExamCountByPage(@Param("query") ExamCountQuery query);

}
