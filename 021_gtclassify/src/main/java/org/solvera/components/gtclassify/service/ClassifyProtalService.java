/*
 * Declares two lookups that each return a list of ClassifyDto, one keyed by a classification type
 * code and one by a classification id.
 */
package org.solvera.components.gtclassify.service;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;

public interface ClassifyProtalService {
	
	/**
	 * 根据分类树编码，获取分类树下所有分类
	 * @param classifyTypeCode
	 */
	public List<ClassifyDto> findClassifyAllByTypeCode(String classifyTypeCode);
	
	/**
	 * 根据分类Id和分类树下所有分类
	 * @param classifyId
	 */
	public List<ClassifyDto> findClassifyAllById(String classifyId);
}
