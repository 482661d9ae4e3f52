/*
 * Read access to dictionary entries, grouped by dictionary code.
 */
package org.solvera.components.securityworkbench.dict.cache.service;

import java.util.List;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;

public interface IDictCacheService {

	/**
	 * 按字典编码取字典项（按排序），没有时为空列表
	 */
	public List<DictDto> findListDictByCode(String dictCode);
}
