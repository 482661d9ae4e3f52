package org.solvera.components.preferential.provider.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderBean;
import org.solvera.components.preferential.provider.bean.GtPreferentialProviderQuery;
import org.solvera.components.preferential.provider.entity.GtPreferentialProviderEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 优惠券供应商数据层接口
 */
@MybatisRepository("org.solvera.components.preferential.provider.dao.IGtPreferentialProviderDao")
public interface IGtPreferentialProviderDao {

	/**
	 * 添加对象
	 *
	 * @param gtPreferentialProvider
	 *            要添加的对象
	 */
	void addGtPreferentialProvider(GtPreferentialProviderEntity gtPreferentialProvider);

	/**
	 *
	 * 更新对象
	 * @param gtPreferentialProvider
	 *            要更新的对象
	 */
	void updateGtPreferentialProvider(GtPreferentialProviderEntity gtPreferentialProvider);

	/**
	* 删除对象
	* @param entityIDs
	*          对象主键数组
	*/
	void deleteGtPreferentialProvider(@Param("ids")String[] entityIDs);

	/**
	 * 按照主键加载对象
	 * @param entityID
	 *            对象主键
	 * @return 主键匹配的对象
	 */
	GtPreferentialProviderEntity findGtPreferentialProviderById(@Param("id")String entityID);

	/**
	 * 根据条件查询列表对象
	 * @param query
	 * 		查询条件
	 * @return 查询符合条件的对象集合
	 */
	List<GtPreferentialProviderBean> findGtPreferentialProviderListByPage(@Param("query")GtPreferentialProviderQuery query);
}
