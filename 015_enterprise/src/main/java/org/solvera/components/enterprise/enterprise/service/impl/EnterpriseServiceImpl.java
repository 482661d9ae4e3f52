/*
 * Spring service that mostly passes enterprise and certificate reads and writes straight to the
 * DAO, with two methods that do more. Registration first rejects missing fields and duplicate
 * usernames or titles. It then inserts the enterprise, creates a workbench user that reuses the
 * enterprise id, and binds that user to the role coded "enterprise_user". Password reset writes
 * one MD5-hashed default password to every given enterprise.
 */
package org.solvera.components.enterprise.enterprise.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.DigestUtils;
import org.solvera.components.enterprise.Constants;
import org.solvera.components.enterprise.enterprise.dao.IEnterpriseDao;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterprisePaperResult;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseQuery;
import org.solvera.components.enterprise.enterprise.extension.EnterpriseResult;
import org.solvera.components.enterprise.enterprise.service.IEnterpriseService;
import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.enterprise.enterprise.service.impl.EnterpriseServiceImpl")
public class EnterpriseServiceImpl implements IEnterpriseService{
	
	/**
	 * Data access for both the enterprise and certificate records; every method in this class
	 * reaches it.
	 */
	@Autowired
	@Qualifier("org.solvera.components.enterprise.enterprise.dao.IEnterpriseDao")
	private IEnterpriseDao enterpriseDao;

	@Resource
	@Qualifier("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
	IRoleService roleService;
	@Resource
	@Qualifier("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
	RoleCacheService roleCacheService;
	/**
	 * Creates the login account that pairs with each registered enterprise.
	 */
	@Autowired
	@Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
	private ISwbUserService swbUserService;
	
    @Override
    public EnterpriseResult addEnterprise(EnterpriseResult enterprise) {
        // The same instance is returned, not a copy, so any value the DAO sets on it during the
        // insert is visible to the caller.
        EnterpriseResult enterpriseEntity = enterprise;
        enterpriseDao.addEnterprise(enterpriseEntity);
        return enterpriseEntity;
    }
    
    @Override
    public int updateEnterprise(EnterpriseResult enterprise) {
        return enterpriseDao.updateEnterprise(enterprise);
    }
    
    @Override
    public int deleteEnterprise(String[] enterpriseIds) {
        return enterpriseDao.deleteEnterprise(enterpriseIds);
    }
    
    @Override
    public List<EnterpriseResult> findEnterpriseList(EnterpriseQuery enterpriseQuery) {
    	
        return enterpriseDao.findEnterpriseListByPage(enterpriseQuery);
    } 
    
    @Override
    public EnterpriseResult findEnterpriseById(String enterpriseId){
    	return enterpriseDao.findEnterpriseById(enterpriseId);
    }
    
    @Override
    public void saveEnterprise(EnterpriseResult enterprise) throws Exception {
        // Each of username, password and title must be non-empty, otherwise registration stops
        // before any lookup or insert runs.
        if(enterprise != null ){
        	//如果前台传入的参数有为空的情况
        	if(!PropertyUtil.objectNotEmpty(enterprise.getUsername()) || !PropertyUtil.objectNotEmpty(enterprise.getPassword()) || !PropertyUtil.objectNotEmpty(enterprise.getTitle())){
        		throw new Exception("注册信息不完整!");
        	}
        }
        List<EnterpriseResult> enterpriseList = null;
        EnterpriseQuery enterpriseQuery = null;
        //验证用户名是否存在
        enterpriseQuery = new EnterpriseQuery();
        enterpriseQuery.setQueryUsername(enterprise.getUsername());
        // The paged list query is reused as an existence check with only the username filter set;
        // any non-empty result counts as a duplicate.
        enterpriseList = enterpriseDao.findEnterpriseListByPage(enterpriseQuery);
        if (enterpriseList != null && enterpriseList.size() > 0) {
        	throw new Exception("用户名已存在!");
        }
        //验证企业/组织名称是否存在
        enterpriseQuery = new EnterpriseQuery();
        enterpriseQuery.setQueryTitle(enterprise.getTitle());
        // A fresh query object is built so the username filter from the previous check does not
        // also narrow the title search.
        enterpriseList = enterpriseDao.findEnterpriseListByPage(enterpriseQuery);
        if (enterpriseList != null && enterpriseList.size() > 0) {
        	throw new Exception(enterprise.getTitle()+"公司名已存在!");
        }
        // Creation and last-update times come from separate Date objects, so they can differ by a
        // few milliseconds.
        enterprise.setCreateDate(new Date());
        enterprise.setLastUpdateTime(new Date());
        // The last-update user is recorded only when the request carries a user id.
        if (PropertyUtil.objectNotEmpty(enterprise.getUserId())) {
        	enterprise.setLastUpdateUser(enterprise.getUserId());
        }
        enterprise.setAtiveState(Constants.ACTIVE_STATE_Y);
        // This insert must come before the workbench user is built, because that user takes its id
        // from the enterprise.
        enterpriseDao.addEnterprise(enterprise);

		SwbUserEntity swbUser= new SwbUserEntity();
		// The workbench user and the enterprise share one id, which links the account to its
		// enterprise.
		swbUser.setSwbUserId(enterprise.getEnterpriseId());
		swbUser.setActiveState(1);
		swbUser.setDisplayName(enterprise.getUsername());
		swbUser.setCreateTimeStamp(new Date());
		// The password is passed on exactly as it arrived on the enterprise object.
		swbUser.setPassword(enterprise.getPassword());
		swbUser.setUserName(enterprise.getUsername());
		swbUserService.saveSwbUser(swbUser);

		AuthRoleQuery authRoleQuery = new AuthRoleQuery();
		authRoleQuery.setQueryRoleCode("enterprise_user");
		// The role is looked up by its fixed code; if several roles match, the first one in the
		// returned list is used.
		List<AuthRoleDto> roleList = roleService.findRoleByCondition(authRoleQuery);
		// This check runs only after the enterprise and user inserts have already been issued.
		if(roleList==null||roleList.size()<1){
			throw new Exception("注册失败!");
		}
		AuthRoleDto authRoleDto = roleList.get(0);
		List<AuthRoleUserPo> roleUserList = new ArrayList<>();
		AuthRoleUserPo bean = new AuthRoleUserPo();
		bean.setUserId(swbUser.getSwbUserId());
		bean.setRoleId(authRoleDto.getRoleId());
		// The new user's own username is recorded as the operator of its role assignment.
		bean.setOperator(swbUser.getUserName());
		if (PropertyUtil.objectNotEmpty(enterprise.getUserId())) {
			bean.setOperatorId(enterprise.getUserId());
		}
		bean.setUpdateTime(new Date());
		roleUserList.add(bean);
		// The role list holds exactly one entry, binding the new user to the single resolved role.
		roleService.addRoleUserByUser(swbUser.getSwbUserId(),roleUserList);
    }
    
    /**
	 * 修改企业/组织审核状态
	 */
	@Override
	public int updateEnterpriseState(EnterpriseResult enterpriseResult) {
		return enterpriseDao.updateEnterpriseState(enterpriseResult);
	}
	
	@Override
	public void addCertificate(EnterprisePaperResult enterprisePaperResult) {
		enterpriseDao.addCertificate(enterprisePaperResult);
	}
	
	@Override
	public List<EnterprisePaperResult> findEnterprisePaperList(EnterprisePaperQuery enterpriseQuery) {
		return enterpriseDao.findEnterprisePaperListByPage(enterpriseQuery);
	}
	
	@Override
	public int deleteEnterprisePaper(String[] enterprisePaperIds) {
		return enterpriseDao.deleteEnterprisePaper(enterprisePaperIds);
	}
	
	@Override
	public EnterprisePaperResult findEnterprisePaperById(String enterprisePaperId){
	    	return enterpriseDao.findEnterprisePaperById(enterprisePaperId);
	    }
	
	 
    @Override
    public int updateEnterprisePaper(EnterprisePaperResult enterprisePaper) {
        return enterpriseDao.updateEnterprisePaper(enterprisePaper);
    }
    
    /**
     * 企业重置密码
     */
    @Override
    public void updateEnterprisePassword(String[] ids){
    	// The plain default password is read from configuration under the user-info account
    	// service namespace.
    	String defaultPassword =ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl","pulgin_defaultPassword");
    	// md5Hex returns the digest as 32 lowercase hex characters, and that string is what gets
    	// stored.
    	String password = DigestUtils.md5Hex(defaultPassword);
    	// Every id in the array receives the same hashed value in a single DAO call.
    	enterpriseDao.updateEnterprisePassword(ids,password);
    }
    

	
}
