/*
 * MyBatis mapper for browse records of information items. It inserts and updates with the entity,
 * deletes by an array of ids bound as "ids", and looks one record up by id. Both the paged list
 * and the browse count take an InformationBrowseQuery bound as "query".
 */
package org.solvera.components.information.information.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.information.information.bean.InformationBrowseBean;
import org.solvera.components.information.information.bean.InformationBrowseQuery;
import org.solvera.components.information.information.entity.InformationBrowseEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.information.information.dao.IInformationBrowseDao")
public interface IInformationBrowseDao {

	/**
	 * 增加information_browse表实体
	 * 
	 * @param informationbrowse
	 */
	public void addInformationBrowse(InformationBrowseEntity informationbrowse);

	/**
	 * 更新information_browse表实体
	 * 
	 * @param informationbrowse
	 * @return 返回表字段更新行数
	 */
	public int updateInformationBrowse(InformationBrowseEntity informationbrowse);

	/**
	 * 删除information_browse表实体
	 * 
	 * @param ids
	 *            information_browse表主键id
	 * @return 返回字段删除行数
	 */
	public int deleteInformationBrowse(@Param("ids") String[] ids);

	/**
	 * 查询information_browse表实体
	 * 
	 * @param id
	 *            information_browse表主键id
	 * @return
	 */
	public InformationBrowseBean findInformationBrowseById(
			@Param("id") String id);

	/**
	 * 查询information_browse表实体page列表集合
	 * 
	 * @param query
	 *            information_browse表查询条件类
	 * @return 返回information_browse表实体集合
	 */
	public List<InformationBrowseBean> findInformationBrowseListByPage(
			@Param("query") InformationBrowseQuery query);
	
	/**
	 * 获取信息的浏览数
	 */
	public Integer findBrowseCount(@Param("query") InformationBrowseQuery query);

}
