package org.solvera.components.preferential.provider.service;

import java.util.List;

import org.solvera.components.preferential.provider.bean.GtPreferentialProviderBean;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderQuery;

/**
 * 优惠券供应商服务接口
 */
public interface IGtPreferentialProviderService {

	/**
	 * 添加对象
	 *
	 * @param gtPreferentialProvider
	 *            要添加的对象
	 */
	void addGtPreferentialProvider(GtPreferentialProviderBean gtPreferentialProvider);

	/**
	 *
	 * 更新对象
	 * @param gtPreferentialProvider
	 *            要更新的对象
	 */
	void updateGtPreferentialProvider(GtPreferentialProviderBean gtPreferentialProvider);

	/**
	* 删除对象
	* @param entityIDs
	*          对象主键数组
	*/
	void deleteGtPreferentialProvider(String[] entityIDs);

	/**
	 * 根据条件查询列表对象
	 * @param query
	 * 		查询条件
	 * @return 查询符合条件的对象集合
	 */
	List<GtPreferentialProviderBean> findGtPreferentialProviderList(GtPreferentialProviderQuery query);

	/**
	 * 按照主键加载对象
	 * @param entityID
	 *            对象主键
	 * @return 主键匹配的对象
	 */
	GtPreferentialProviderBean findGtPreferentialProviderById(String entityID);
}
