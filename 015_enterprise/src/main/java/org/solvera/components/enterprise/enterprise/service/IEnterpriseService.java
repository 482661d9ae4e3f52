package org.solvera.components.enterprise.enterprise.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperResult;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;

/**
 * Service-level counterpart of IEnterpriseDao, with three differences. addEnterprise returns an
 * EnterpriseResult, while the DAO's returns nothing. saveEnterprise covers both registering and
 * editing, and may throw any Exception. updateEnterprisePassword takes only ids, so the password
 * written is decided by the implementation, not the caller.
 */
public interface IEnterpriseService {
	/**
	 * 添加企业
	 * 
	 * @param enterpriseResult
	 */
	public EnterpriseResult addEnterprise(EnterpriseResult enterpriseResult);

	/**
	 * 注册或编辑企业信息
	 */
	public void saveEnterprise(EnterpriseResult enterpriseResult) throws Exception;

	/**
	 * 根据主键id修改企业信息
	 * 
	 * @param enterpriseResult
	 * @return
	 */
	public int updateEnterprise(EnterpriseResult enterpriseResult);

	/**
	 * 根据id删除企业信息
	 * 
	 * @param ids
	 * @return
	 */
	public int deleteEnterprise(String[] ids);

	/**
	 * 根据id查询企业信息
	 * 
	 * @param id
	 * @return
	 */
	public EnterpriseResult findEnterpriseById(String id);

	/**
	 * 分页查询企业信息
	 * 
	 * @param enterpriseQuery
	 * @return
	 */
	public List<EnterpriseResult> findEnterpriseList(EnterpriseQuery enterpriseQuery);

	/**
	 * 审核企业信息
	 * 
	 * @param enterpriseResult
	 */
	public int updateEnterpriseState(EnterpriseResult enterpriseResult);

	/**
	 * 添加企业证件信息
	 * 
	 * @param enterprisePaperResult
	 */
	public void addCertificate(EnterprisePaperResult enterprisePaperResult);
	
	/**
	 * 企业证件列表
	 * @param enterprisePaperQuery
	 * @return
	 */
	public List<EnterprisePaperResult> findEnterprisePaperList(EnterprisePaperQuery enterprisePaperQuery);	
	
	/**
	 * 根据id删除企业用户证件信息
	 * @param ids
	 * @return
	 */
	public int deleteEnterprisePaper(@Param(value = "ids") String[] ids);

	/**
	 * 根据id查询企业用户证件信息
	 * @param id
	 * @return
	 */
	public EnterprisePaperResult findEnterprisePaperById(@Param(value = "id") String id);

	/**
	 * 根据id修改企业用户证件信息
	 * @param enterprisePaper
	 * @return
	 */
	public int updateEnterprisePaper(EnterprisePaperResult enterprisePaper);

	/**
	 * 更新企业密码
	 * @param ids
	 */
	public void updateEnterprisePassword(String[] ids);

}
