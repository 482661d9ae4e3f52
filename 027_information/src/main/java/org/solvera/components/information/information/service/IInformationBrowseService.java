package org.solvera.components.information.information.service;

import java.util.List;

import org.solvera.components.information.information.bean.InformationBrowseBean;
import org.solvera.components.information.information.bean.InformationBrowseQuery;

/**
 * Service over information_browse rows. addInformationBrowse returns a new bean built from the
 * inserted entity, so any id the insert writes back onto that entity appears in the result.
 */
public interface IInformationBrowseService {

	/**
	 * 增加information_browse表实体
	 * 
	 * @param informationbrowse 添加的information_browse实体
	 * @return 返回具备id的实体
	 */
	public InformationBrowseBean addInformationBrowse(InformationBrowseBean informationbrowse);
	
	/**
	 * 更新information_browse表实体
	 * 
	 * @param informationbrowse 更新的information_browse实体
	 * @return 返回字段更新行数
	 */
	public int updateInformationBrowse(InformationBrowseBean informationbrowse);
	
	/**
	 * 删除information_browse表实体
	 * 
	 * @param informationBrowseIds information_browse表主键id
	 * @return 返回字段删除行数
	 */
	public int deleteInformationBrowse(String[] informationBrowseIds);

	/**
	 * 查询information_browse表实体page列表集合
	 * 
	 * @param query information_browse表查询条件类
	 * @return 返回information_browse表实体集合
	 */
	public List<InformationBrowseBean> findInformationBrowseList(InformationBrowseQuery query);
	
	/**
	 * 查询information_browse表实体
	 * 
	 * @param informationBrowseId information_browse表主键id
	 * @return 返回information_browse表实体
	 */
	public InformationBrowseBean findInformationBrowseById(String informationBrowseId);
	
	/**
	 * 获得信息的浏览数
	 * @param query
	 * @return
	 */
	public Integer findBrowseCount(InformationBrowseQuery query);
}
