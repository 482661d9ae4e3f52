/*
 * Static access to dictionary entries: each call looks up the cache service bean by name and
 * delegates to it.
 */
package org.solvera.components.securityworkbench.dict.cache.service.impl;

import java.util.List;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.IDictCacheService;
import org.solvera.utils.SpringBeanUtils;

/**
 * 字典的静态查询入口
 */
public class DictHelper {

	private static IDictCacheService getDictCacheService() {
		return (IDictCacheService) SpringBeanUtils.getBean("org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl");
	}

	/**
	 * 按字典编码取字典项列表（没有时为空列表）
	 */
	public static List<DictDto> findListDictByCode(String dictCode) {
		return getDictCacheService().findListDictByCode(dictCode);
	}

	/**
	 * 按字典编码和键取字典项，没有时返回null
	 */
	public static DictDto findValueByCodeAndKey(String dictCode, String dictKey) {
		for (DictDto dict : findListDictByCode(dictCode)) {
			// Null keys never match, and the first entry with an equal key wins; a null dictKey
			// argument therefore always returns null.
			if (dict.getDictKey() != null && dict.getDictKey().equals(dictKey)) {
				return dict;
			}
		}
		return null;
	}
}
