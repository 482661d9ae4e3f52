package org.solvera.components.datum.dadum.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.datum.dadum.extension.DatumQuery;
import org.solvera.components.datum.dadum.extension.DatumResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>Name: IDatumDao</p>
 * <p>Description: 资料表的数据库访问对象 </p>
 */
@MybatisRepository(value = "org.solvera.components.datum.dadum.dao.IDatumDao")
public interface IDatumDao {

	/**
	 * <li>Name: addDatum</li>
	 * <li>Description: 添加资料</li>
	 * @param datumResult
	 */
	void addDatum(DatumResult datumResult);
	
	/**
	 * 
	 * <li>Name: updateDatum</li>
	 * <li>Description: 更新资料</li>
	 * <li>@param datumResult</li>
	 */
	int updateDatum(DatumResult datumResult);
	
	/**
	 * 
	 * <li>Name: deleteDatum</li>
	 * <li>Description: 删除资料</li>
	 * <li>@param ids</li>
	 */
	int deleteDatum(@Param("ids") String[] ids);
	
	/**
	 * 
	 * <li>Name: findDatumById</li>
	 * <li>Description: 用id取单个资料</li>
	 * <li>@param id</li>
	 */
	DatumResult findDatumById(@Param("id") String id);
	
	
	/**
	 * 
	 * <li>Name: findDatumListByPage</li>
	 * <li>Description: 分页查询资料列表</li>
	 * <li>@param datumQuery</li>
	 */
	List<DatumResult> findDatumListByPage(@Param("query") DatumQuery datumQuery);
}
