/*
 * Service contract for exam statistics: the overall totals and a per-plan list filtered by a
 * query.
 */
package org.solvera.components.examtheme.examcount.service;

import java.util.List;

import org.solvera.components.examtheme.examcount.bean.ExamCountBean;
import org.solvera.components.examtheme.examcount.bean.ExamCountQuery;

public interface IExamCountService {

	ExamCountBean findExamCount();

	List<ExamCountBean> findExamCountList(ExamCountQuery query);

}
