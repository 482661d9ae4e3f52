/*
 * MyBatis mapper for dictionary entries: a paged query bound as "query", and a full list that
 * feeds the dictionary cache.
 */
package org.solvera.components.securityworkbench.dict.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.bean.dto.DictQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.securityworkbench.dict.dao.IDictDao")
public interface IDictDao {

	public List<DictDto> findDictListByPage(@Param("query") DictQuery query);

	/**
	 * 全部字典项，按编码和排序
	 */
	public List<DictDto> findAllDictList();
}
