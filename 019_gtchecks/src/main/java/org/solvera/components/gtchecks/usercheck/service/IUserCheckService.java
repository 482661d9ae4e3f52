package org.solvera.components.gtchecks.usercheck.service;

import java.util.List;

import org.solvera.components.gtchecks.usercheck.bean.UserCheckBean;
import org.solvera.components.gtchecks.usercheck.bean.UserCheckQuery;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtchecks.usercheck.extension.bean.UserIssueCertifiterExtensionQuery;

/**
 * 用户考核接口类
 */
public interface IUserCheckService {
	/**
	 * 根据用户考核Bean添加考核对象
	 * 
	 * @param userCheckBean
	 *            用户考核Bean
	 * @return 用户考核Bean
	 */
	public UserCheckBean addUserCheck(UserCheckBean userCheckBean);

	/**
	 * 根据用户考核Bean列表批量添加考核对象
	 * 
	 * @param userCheckBeanList
	 *            用户考核Bean列表
	 */
	public void addUserCheck(List<UserCheckBean> userCheckBeanList);
	/**
	 * 根据用户考核Bean更新考核对象
	 * 
	 * @param userCheckBean
	 *            用户考核Bean
	 * @return 更新的记录数
	 */
	public int updateUserCheck(UserCheckBean userCheckBean);

	/**
	 * 更新用户考核对象
	 * 
	 * @param userId
	 *            用户Id
	 * @param userState
	 *            用户状态(1：表示启用 。2：表示停用)
	 */
	public int updateUserCheck(String userId, Integer userState);

	/**
	 * 根据用户职级更新用户考核对象
	 * 
	 * @param userId
	 *            用户Id
	 * @param professionalLevel
	 *            职级
	 */
	public void updateProfessionalLevel(String userId,
			String professionalLevel);

	/**
	 * 根据用户考核String数组删除用户考核对象
	 * 
	 * @param userCheckIds
	 *            用户考核Id数组
	 * @return
	 */
	public int deleteUserCheck(String[] userCheckIds);

	/**
	 * 根据用户考核Id查询考核对象
	 * 
	 * @param userCheckId
	 *            用户考核Id
	 * @return 用户考核Bean
	 */
	public UserCheckBean findUserCheckById(String userCheckId);
	/**
	 * 根据考核Id和用户Id查询考核关系对象
	 * @param checkId  考核Id
	 * @param userId     用户Id
	 * @return
	 */
	public UserCheckBean findUserCheck(Integer checkId, String userId);

	/**
	 * 分页查询用户考核列表
	 * 
	 * @param userCheckQuery
	 *            用户考核对象查询类
	 * @return 用户考核对象Bean列表
	 */
	public List<UserCheckBean> findUserCheckList(UserCheckQuery userCheckQuery);

	/**
	 * 分页查询当前用户考核列表
	 * 
	 * @param userCheckQuery
	 * @return 用户考核对象Bean列表
	 */
	@Deprecated
	public List<UserCheckBean> findCurrentUserCheckList(UserCheckQuery userCheckQuery);

	/**
	 * 查询参与考核的用户ID数组
	 * 
	 * @param checkId
	 *            考核ID
	 * @return
	 */
	List<String> findUserIdList(Integer checkId);

	/**
	 * 分页查询用户证书列表
	 * 
	 * @param userIssueCertifiterExtensionQuery
	 *            用户证书查询类
	 * @return 用户颁发证书Bean列表
	 */
	public List<UserIssueCertifiterExtensionBean> findUserIssueCertificateList(UserIssueCertifiterExtensionQuery userIssueCertifiterExtensionQuery);
	
	/**
	 * 根据考核状态查询用户ID数组
	 * @param checkId 考核ID
	 * @param passState 考核状态
	 * @return 用户Id的集合
	 */
	List<String> findUserIdListByPassState(Integer checkId, Integer passState);

}
