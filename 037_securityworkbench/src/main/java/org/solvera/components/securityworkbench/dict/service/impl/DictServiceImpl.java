/*
 * Passes paged dictionary queries straight to IDictDao with no caching, so each call reads the
 * database, unlike DictHelper, which reads the cached map.
 */
package org.solvera.components.securityworkbench.dict.service.impl;

import java.util.List;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.bean.dto.DictQuery;
import org.solvera.components.securityworkbench.dict.dao.IDictDao;
import org.solvera.components.securityworkbench.dict.service.IDictService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.dict.service.impl.DictServiceImpl")
public class DictServiceImpl implements IDictService {

	/**
	 * The same DAO bean that DictCacheServiceImpl uses, selected by its qualifier name.
	 */
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.dict.dao.IDictDao")
	private IDictDao dictDao;

	@Override
	public List<DictDto> findDictListByPage(DictQuery query) {
		return dictDao.findDictListByPage(query);
	}
}
