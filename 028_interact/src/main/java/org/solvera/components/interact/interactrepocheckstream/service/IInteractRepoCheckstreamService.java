package org.solvera.components.interact.interactrepocheckstream.service;

import java.util.List;

import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamBean;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamQuery;

/**
 * Service contract for check-stream records; the implementation passes each call to the DAO.
 */
public interface IInteractRepoCheckstreamService {
	/**
	 * 
	 * @Title:addInteractRepoCheckstream 
	 * @Description: 增加审核流
	 * @param interactRepoCheckstream 审核流信息
	 * @return InteractRepoCheckstreamBean 审核流信息
	 * @throws
	 */
	public InteractRepoCheckstreamBean addInteractRepoCheckstream(InteractRepoCheckstreamBean interactRepoCheckstream);

	/**
	 * 
	 * @Title:updateInteractRepoCheckstream 
	 * @Description: 更新审核流信息
	 * @param interactRepoCheckstream 审核流信息
	 * @return int 返回0则未更新数据,返回1则更新成功
	 * @throws
	 */
	public int updateInteractRepoCheckstream(InteractRepoCheckstreamBean interactRepoCheckstream);

	/**
	 * 
	 * @Title:deleteInteractRepoCheckstream 
	 * @Description: 删除审核流
	 * @param interactRepoCheckstreamIds 审核流id
	 * @return int 返回0则未更新数据,返回1则更新成功
	 * @throws
	 */
	public int deleteInteractRepoCheckstream(String[] interactRepoCheckstreamIds);


	/**
	 * 
	 * @Title:findInteractRepoCheckstreamList 
	 * @Description: 查询审核流信息
	 * @param interactRepoCheckstreamQuery 审核流查询
	 * @return List<InteractRepoCheckstreamBean>
	 * @throws
	 */
	public List<InteractRepoCheckstreamBean> findInteractRepoCheckstreamList(InteractRepoCheckstreamQuery interactRepoCheckstreamQuery);
	
	/**
	 * 
	 * @Title:findInteractRepoCheckstreamById 
	 * @Description: 根据ID获取审核流信息
	 * @param interactRepoCheckstreamId 审核流ID
	 * @return InteractRepoCheckstreamBean
	 * @throws
	 */
	public InteractRepoCheckstreamBean findInteractRepoCheckstreamById(String interactRepoCheckstreamId);
	
	/**
	 * 
	 * @Title:deleteByTemplateIds 
	 * @Description: 根据模板ID删除审核流信息
	 * @param repoTemplateIds 模板ID
	 * @return int
	 * @throws
	 */
	public int deleteByTemplateIds(String[] repoTemplateIds);

}
