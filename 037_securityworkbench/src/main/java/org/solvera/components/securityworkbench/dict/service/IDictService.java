/*
 * Paged dictionary lookup that goes to the DAO rather than the cache.
 */
package org.solvera.components.securityworkbench.dict.service;

import java.util.List;

import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.bean.dto.DictQuery;

public interface IDictService {

	public List<DictDto> findDictListByPage(DictQuery query);
}
