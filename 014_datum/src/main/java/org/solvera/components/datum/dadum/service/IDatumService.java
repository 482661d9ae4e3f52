package org.solvera.components.datum.dadum.service;

import java.util.List;

import org.solvera.components.datum.dadum.extension.DatumQuery;
import org.solvera.components.datum.dadum.extension.DatumResult;

/**
 * <p>Name: IDatumService</p>
 * <p>Description: 处理资料表相关信息</p>
 */
public interface IDatumService {

	/**
	 * <li>Name: addDatum</li>
	 * <li>Description: 添加资料</li>
	 * @param datumResult
	 */
	DatumResult addDatum(DatumResult datumResult);
	
	/**
	 * <li>Name: updateDatum</li>
	 * <li>Description: 更新资料</li>
	 * @param datumResult
	 */
	int updateDatum(DatumResult datumResult);
	
	/**
	 * 
	 * <li>Name: updatePublishState</li>
	 * <li>Description: 修改发布状态</li>
	 * <li>@param ids</li>
	 * <li>@param publishState</li>
	 */
	int updatePublishState(String[] ids,Integer publishState);
	
	/**
	 * 
	 * <li>Name: updateActiveState</li>
	 * <li>Description: 更新作废状态</li>
	 * <li>@param ids</li>
	 * <li>@param activeState</li>
	 */
	int updateActiveState(String[] ids,String activeState);
	
	
	/**
	 * 
	 * <li>Name: deleteDatum</li>
	 * <li>Description: 删除资料</li>
	 * <li>@param ids</li>
	 */
	int deleteDatum(String[] ids);
	
	/**
	 * 
	 * <li>Name: findDatumList</li>
	 * <li>Description: 查询资料列表</li>
	 * <li>@param datumQuery</li>
	 */
	List<DatumResult> findDatumList(DatumQuery datumQuery);

	/**
	 * 
	 * <li>Name: findDatumById</li>
	 * <li>Description: 根据ID查询资料</li>
	 * <li>@param id</li>
	 */
	DatumResult findDatumById(String id);

}
