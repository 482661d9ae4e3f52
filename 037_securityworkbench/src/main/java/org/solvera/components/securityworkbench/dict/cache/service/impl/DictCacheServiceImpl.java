/*
 * Builds the dictionary cache lazily. findListDictByCode reads a code-to-entries map from
 * solveRaCache and, when the map is missing, calls buildDictCache, which stores a fresh map. That
 * map is seeded with an empty list for each code registered by DictCode beans or DictCode.MAPCODE,
 * then filled from all database rows in DAO order. Calling buildDictCache directly replaces the
 * cached map.
 */
package org.solvera.components.securityworkbench.dict.cache.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.solvera.components.securityworkbench.dict.cache.service.IDictCacheService;
import org.solvera.components.securityworkbench.dict.dao.IDictDao;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * 字典缓存：第一次查询时从数据库读出全部字典项（编码→字典项列表），放入solveraCache；
 * 各DictCode登记的编码即使没有字典项也有一个空列表。
 */
@Service("org.solvera.components.securityworkbench.dict.cache.service.impl.DictCacheServiceImpl")
public class DictCacheServiceImpl implements IDictCacheService {

	public static final String DICT_CACHE_KEY = "security_workbench_dict_cache_key";

	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.dict.dao.IDictDao")
	private IDictDao dictDao;

	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;

	@Autowired
	private ApplicationContext applicationContext;

	@Override
	public List<DictDto> findListDictByCode(String dictCode) {
		Map<String, List<DictDto>> dictMap = (Map<String, List<DictDto>>) solveRaCache.get(DICT_CACHE_KEY);
		if (dictMap == null) {
			dictMap = buildDictCache();
		}
		// A code that is neither registered nor present in the database yields a new empty list,
		// never null.
		List<DictDto> list = dictMap.get(dictCode);
		return list == null ? new ArrayList<DictDto>() : list;
	}

	/**
	 * 重新读取全部字典项
	 */
	public Map<String, List<DictDto>> buildDictCache() {
		Map<String, List<DictDto>> dictMap = new HashMap<String, List<DictDto>>();
		Map<String, String> codeMap = new HashMap<String, String>();
		for (DictCode dictCode : applicationContext.getBeansOfType(DictCode.class).values()) {
			dictCode.addDict(codeMap);
		}
		// Applied after the beans, so a code present in both keeps the MAPCODE name; only the keys
		// are used below.
		codeMap.putAll(DictCode.MAPCODE);
		for (String code : codeMap.keySet()) {
			dictMap.put(code, new ArrayList<DictDto>());
		}
		for (DictDto dict : dictDao.findAllDictList()) {
			List<DictDto> list = dictMap.get(dict.getDictCode());
			// Rows whose code no DictCode registered still get a list: a row with code "level" and
			// no registration creates "level" -> [row].
			if (list == null) {
				list = new ArrayList<DictDto>();
				dictMap.put(dict.getDictCode(), list);
			}
			list.add(dict);
		}
		solveRaCache.put(DICT_CACHE_KEY, dictMap);
		return dictMap;
	}
}
