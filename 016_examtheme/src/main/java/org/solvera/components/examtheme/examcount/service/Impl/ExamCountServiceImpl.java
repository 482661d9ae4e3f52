/*
 * Implements the statistics service by passing each call directly to the MyBatis mapper, with no
 * logic of its own.
 */
package org.solvera.components.examtheme.examcount.service.Impl;

import java.util.List;

import org.solvera.components.examtheme.examcount.bean.ExamCountBean;
import org.solvera.components.examtheme.examcount.bean.ExamCountQuery;
import org.solvera.components.examtheme.examcount.dao.IExamCountDao;
import org.solvera.components.examtheme.examcount.service.IExamCountService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.examcount.service.Impl.ExamCountServiceImpl")
public class ExamCountServiceImpl implements IExamCountService {
	
	/**
	 * Wired by the mapper's registered name, which must match the value on its MybatisRepository
	 * annotation.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.examcount.dao.IExamCountDao")
	IExamCountDao examCountDao;
	
	@Override
	public ExamCountBean findExamCount() {
		return examCountDao.findExamCount();
	}

	@Override
	public List<ExamCountBean> findExamCountList(ExamCountQuery query) {
		// Delegates to the paged mapper query, so any paging and filter settings come from the
		// query object as the caller supplies it.
		return examCountDao.findExamCountByPage(query);
	}

}
