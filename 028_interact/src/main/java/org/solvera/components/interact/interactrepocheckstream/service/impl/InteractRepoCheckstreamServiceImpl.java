/*
 * Implements the check stream service by handing each call to the MyBatis DAO, which is injected
 * by its qualified bean name. It converts between bean and entity only where the DAO needs an
 * entity. Adds and updates unwrap the bean with toEntity, deletes pass id arrays through
 * unchanged, and lookups return the DAO's beans as they come. No method adds validation or
 * defaults of its own, so every result, count or exception comes from the DAO.
 */
package org.solvera.components.interact.interactrepocheckstream.service.impl;

import java.util.List;

import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamBean;
import org.solvera.components.interact.interactrepocheckstream.bean.InteractRepoCheckstreamQuery;
import org.solvera.components.interact.interactrepocheckstream.dao.IInteractRepoCheckstreamDao;
import org.solvera.components.interact.interactrepocheckstream.entity.InteractRepoCheckstreamEntity;
import org.solvera.components.interact.interactrepocheckstream.service.IInteractRepoCheckstreamService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.interactrepocheckstream.service.impl.InteractRepoCheckstreamServiceImpl")
public class InteractRepoCheckstreamServiceImpl implements IInteractRepoCheckstreamService {
	
	/**
	 * Resolved by the same name that the DAO interface declares in its MybatisRepository
	 * annotation.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.interactrepocheckstream.dao.IInteractRepoCheckstreamDao")
	private IInteractRepoCheckstreamDao interactRepoCheckstreamDao;
	/**
	 * 
	 * @Title:addInteractRepoCheckstream 
	 * @Description: 增加审核流
	 * @param interactRepoCheckstream 审核流信息
	 * @return InteractRepoCheckstreamBean 审核流信息
	 * @throws
	 */
	@Override
	public InteractRepoCheckstreamBean addInteractRepoCheckstream(InteractRepoCheckstreamBean interactRepoCheckstream){
		
		// The DAO receives the very entity the caller's bean wraps, so anything the insert writes
		// into it is also visible through the caller's bean.
		InteractRepoCheckstreamEntity interactRepoCheckstreamEntity = interactRepoCheckstream.toEntity();
		interactRepoCheckstreamDao.addInteractRepoCheckstream(interactRepoCheckstreamEntity);
		// The new bean wraps that same entity rather than a copy, so the caller's bean and the
		// returned one share state.
		return new InteractRepoCheckstreamBean(interactRepoCheckstreamEntity);
	}
	/**
	 * 
	 * @Title:updateInteractRepoCheckstream 
	 * @Description: 更新审核流信息
	 * @param interactRepoCheckstream 审核流信息
	 * @return int 返回0则未更新数据,返回1则更新成功
	 * @throws
	 */
	@Override
	public int updateInteractRepoCheckstream(InteractRepoCheckstreamBean interactRepoCheckstream){
		
		// Returns the DAO's row count; the interface documents 0 as nothing updated and 1 as
		// success.
		return interactRepoCheckstreamDao.updateInteractRepoCheckstream(interactRepoCheckstream.toEntity());
	}
	/**
	 * 
	 * @Title:deleteInteractRepoCheckstream 
	 * @Description: 删除审核流
	 * @param interactRepoCheckstreamIds 审核流id
	 * @return int 返回0则未更新数据,返回1则更新成功
	 * @throws
	 */
	@Override
	public int deleteInteractRepoCheckstream(String[] interactRepoCheckstreamIds){
		
		return interactRepoCheckstreamDao.deleteInteractRepoCheckstream(interactRepoCheckstreamIds);
	}
	/**
	 * 
	 * @Title:findInteractRepoCheckstreamList 
	 * @Description: 查询审核流信息
	 * @param interactRepoCheckstreamQuery 审核流查询
	 * @return List<InteractRepoCheckstreamBean>
	 * @throws
	 */
	@Override
	public List<InteractRepoCheckstreamBean> findInteractRepoCheckstreamList(InteractRepoCheckstreamQuery interactRepoCheckstreamQuery){
		
		// Passed unchanged to findInteractRepoCheckstreamListByPage, which the DAO binds under the
		// parameter name query.
		return interactRepoCheckstreamDao.findInteractRepoCheckstreamListByPage(interactRepoCheckstreamQuery);
	}
	/**
	 * 
	 * @Title:findInteractRepoCheckstreamById 
	 * @Description: 根据ID获取审核流信息
	 * @param interactRepoCheckstreamId 审核流ID
	 * @return InteractRepoCheckstreamBean
	 * @throws
	 */
	@Override
	public InteractRepoCheckstreamBean findInteractRepoCheckstreamById(String interactRepoCheckstreamId){
		
		return interactRepoCheckstreamDao.findInteractRepoCheckstreamById(interactRepoCheckstreamId);
	}
	/**
	 * 
	 * @Title:deleteByTemplateIds 
	 * @Description: 根据模板ID删除审核流信息
	 * @param repoTemplateIds 模板ID
	 * @return int
	 * @throws
	 */
	@Override
	public int deleteByTemplateIds(String[] repoTemplateIds) {
		// Matches on template ids rather than check stream ids; the returned count comes straight
		// from the DAO.
		return interactRepoCheckstreamDao.deleteByTemplateIds(repoTemplateIds);
	}
}
