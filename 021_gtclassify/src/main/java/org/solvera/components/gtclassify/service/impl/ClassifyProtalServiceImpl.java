/*
 * Spring service implementing ClassifyProtalService by passing each argument unchanged to the
 * matching ClassifyDao method and returning its list as is, so empty results and errors come
 * straight from the DAO.
 */
package org.solvera.components.gtclassify.service.impl;

import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.dao.ClassifyDao;
import org.solvera.components.gtclassify.service.ClassifyProtalService;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclassify.service.impl.ClassifyProtalServiceImpl")
public class ClassifyProtalServiceImpl implements ClassifyProtalService {
	/**
	 * Filled by Spring injection before either method runs; both methods call it directly.
	 */
	@Resource
	@Qualifier("org.solvera.components.gtclassify.classify.dao.ClassifyDao")
	ClassifyDao classifyDao;
	
	@Override
	public List<ClassifyDto> findClassifyAllByTypeCode(String classifyTypeCode) {
		return classifyDao.findClassifyAllByTypeCode(classifyTypeCode);
	}

	@Override
	public List<ClassifyDto> findClassifyAllById(String classifyId) {
		return classifyDao.findClassifyAllById(classifyId);
	}

	
}
