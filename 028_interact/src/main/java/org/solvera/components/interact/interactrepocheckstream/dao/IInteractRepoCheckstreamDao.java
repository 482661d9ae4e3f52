package org.solvera.components.interact.interactrepocheckstream.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamBean;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamQuery;
import org.solvera.components.interact.interactrepocheckstream.entity.InteractRepoCheckstreamEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * This bean name must stay equal to the qualifier used when injecting the DAO into the service.
 */
@MybatisRepository("org.solvera.components.interact.interactrepocheckstream.dao.IInteractRepoCheckstreamDao")
public interface IInteractRepoCheckstreamDao {

	/**
	 * 
	 * @Title:addInteractRepoCheckstream 
	 * @Description: 增加审核流
	 * @param interactRepoCheckstream 审核流信息
	 * @return void
	 * @throws
	 */
	public void addInteractRepoCheckstream(InteractRepoCheckstreamEntity interactRepoCheckstream);
	
	/**
	 * 
	 * @Title:updateInteractRepoCheckstream 
	 * @Description: 更新审核流信息
	 * @param interactRepoCheckstream 审核流信息
	 * @return int
	 * @throws
	 */
	public int updateInteractRepoCheckstream(InteractRepoCheckstreamEntity interactRepoCheckstream);
	
	/**
	 * 
	 * @Title:deleteInteractRepoCheckstream 
	 * @Description: 删除审核流
	 * @param ids 审核流id
	 * @return int
	 * @throws
	 */
	public int deleteInteractRepoCheckstream(@Param("ids") String[] ids);
	
	/**
	 * 
	 * @Title:findInteractRepoCheckstreamById 
	 * @Description: 根据ID获取审核流信息
	 * @param id 审核流ID
	 * @return InteractRepoCheckstreamBean
	 * @throws
	 */
	public InteractRepoCheckstreamBean findInteractRepoCheckstreamById(@Param("id") String id);
	
	/**
	 * 
	 * @Title:findInteractRepoCheckstreamListByPage 
	 * @Description: 查询审核流信息
	 * @param interactRepoCheckstreamQuery 审核流查询
	 * @return List<InteractRepoCheckstreamBean>
	 * @throws
	 */
	public List<InteractRepoCheckstreamBean> findInteractRepoCheckstreamListByPage(@Param("query")InteractRepoCheckstreamQuery interactRepoCheckstreamQuery);
	
	/**
	 * 
	 * @Title:deleteByTemplateIds 
	 * @Description: 根据模板ID删除审核流信息
	 * @param ids 模板ID
	 * @return int
	 * @throws
	 */
	public int deleteByTemplateIds(@Param("ids") String[] ids);
}
