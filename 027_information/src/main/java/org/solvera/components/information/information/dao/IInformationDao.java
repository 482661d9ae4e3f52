package org.solvera.components.information.information.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.bean.InformationQuery;
import org.solvera.components.information.information.entity.InformationEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.information.information.dao.IInformationDao")
public interface IInformationDao {

	/**
	 * 增加information表实体
	 * 
	 * @param information
	 */
	public void addInformation(InformationEntity information);

	/**
	 * 更新information表实体
	 * 
	 * @param information
	 * @return 返回表字段更新行数
	 */
	public int updateInformation(InformationEntity information);

	/**
	 * 删除information表实体
	 * 
	 * @param ids
	 *            information表主键id
	 * @return 返回字段删除行数
	 */
	public int deleteInformations(@Param("ids") String[] ids);

	/**
	 * 查询information表实体
	 * 
	 * @param id
	 *            information表主键id
	 * @return
	 */
	public InformationBean findInformationById(@Param("id") String id);

	/**
	 * 查询information表实体page列表集合
	 * 
	 * @param query
	 *            information表查询条件类
	 * @return 返回information表实体集合
	 */
	public List<InformationBean> findInformationListByPage(
			@Param("query") InformationQuery query);

	/**
	 * 门户端查询information表实体page列表集合
	 * 
	 * @param query
	 *            information表查询条件类
	 * @return 返回information表实体集合
	 */
	public List<InformationBean> findInformationListPortal(
			InformationQuery query);

	/**
	 * 查询指定标签的相关资讯集合
	 * 
	 * @param query
	 *            标签
	 * @return 返回information表实体相关资讯集合
	 */
	public List<InformationBean> findInforLabel(String query);

	/**
	 * 分页查询指定资讯的相关资讯集合
	 * 
	 * @param query
	 *            information表查询条件类
	 * @return 返回information表实体相关资讯集合
	 */
	public List<InformationBean> findInforLabelByPage(
			@Param("query") InformationQuery query);

	/**
	 * (门户）为显示此文章的推荐文章,查找文章
	 */
	public List<InformationBean> findPortalInfoListByPage(
			@Param("query") InformationQuery query);

	/**
	 * 查找出相同标题的文章
	 * 
	 * @param queryTitle
	 *            标题条件
	 */
	public List<InformationBean> findTheSameTitle(String queryTitle);

	/**
	 * 更改文章的发布状态
	 */
	public int updatePublishState(InformationBean information);

	/**
	 * 批量设置顶置
	 */
	public int updateTopByBatch(@Param("ids") String[] ids,
			@Param("isTop") Integer isTop);

}
