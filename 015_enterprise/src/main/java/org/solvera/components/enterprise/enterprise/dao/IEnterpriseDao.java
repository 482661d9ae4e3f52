package org.solvera.components.enterprise.enterprise.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperResult;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 企业
 */
@MybatisRepository("org.solvera.components.enterprise.enterprise.dao.IEnterpriseDao")
public interface IEnterpriseDao {
	/**
	 * 添加企业
	 * @param enterpriseResult
	 */
	public void addEnterprise(EnterpriseResult enterpriseResult);
	
	/**
	 * 根据id修改企业信息
	 * @param enterpriseResult
	 * @return
	 */
	public int updateEnterprise(EnterpriseResult enterpriseResult);
	
	/**
	 * 根据id删除企业信息
	 * @param ids
	 * @return
	 */
	public int deleteEnterprise(@Param(value = "ids") String[] ids);

	/**
	 * 根据id查询企业信息
	 * @param id
	 * @return
	 */
	public EnterpriseResult findEnterpriseById(@Param(value = "id") String id);

	/**
	 * 分页查询企业信息
	 * @param enterpriseQuery
	 * @return
	 */
	public List<EnterpriseResult> findEnterpriseListByPage(@Param(value = "query") EnterpriseQuery enterpriseQuery);

	/**
	 * 分页查询企业证件信息
	 * @param enterprisePaperQuery
	 * @return
	 */
	public List<EnterprisePaperResult> findEnterprisePaperListByPage(@Param(value = "query") EnterprisePaperQuery enterprisePaperQuery);

	/**
	 *	审核企业信息
	 * @param enterpriseResult
	 */
    public int updateEnterpriseState(EnterpriseResult enterpriseResult);

	/**
	 *  添加企业证件信息
	 * @param enterprisePaperResult
	 */
	public void addCertificate(EnterprisePaperResult enterprisePaperResult);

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
	 * @param password
	 */
	public void updateEnterprisePassword(@Param(value = "ids") String[] ids,@Param(value = "password") String password);

}
