package org.solvera.components.gtclasses.classattention.service;

import java.util.List;

import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserQuery;

/**
 * 
 * @Title: IClassAttentionUserService
 * @Package: org.solvera.components.gtclasses.classattention.service
 * @Description: 公告用户服务接口模块
 */
public interface IClassAttentionUserService {
	/**
	 * 
	 * @Title: addClassAttentionUser
	 * @Description: 新增公告用户
	 * @param @param classAttentionUser 公告用户bean
	 * @param @return 设定文件
	 * @return ClassAttentionUserBean 返回类型
	 */
	public ClassAttentionUserBean addClassAttentionUser(ClassAttentionUserBean classAttentionUser);

	/**
	 * 
	 * @Title: addClassAttentionUserByClass
	 * @Description: 为班级成员添加所有公告用户
	 * @param @param classId 班级id
	 * @param @param userId 用户id
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int addClassAttentionUserByClass(String classId, String userId);

	/**
	 * 
	 * @Title: updateClassAttentionUser
	 * @Description: 修改公告用户信息
	 * @param @param classAttentionUser 公告用户bean
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int updateClassAttentionUser(ClassAttentionUserBean classAttentionUser);

	/**
	 * 
	 * @Title: deleteClassAttentionUser
	 * @Description: 批量删除公告用户
	 * @param @param classAttentionUserIds 公告用户id
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int deleteClassAttentionUser(String[] classAttentionUserIds);

	/**
	 * 
	 * @Title: deleteClassAttentionUser
	 * @Description: 批量删除公告用户
	 * @param @param classId 班级id
	 * @param @param userId 用户id
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int deleteClassAttentionUser(String classId,String userId);

	/**
	 * 
	 * @Title: findClassAttentionUserList
	 * @Description: 查询公告用户列表
	 * @param @param classAttentionUserQuery 查询条件
	 * @param @return 设定文件
	 * @return List<ClassAttentionUserBean> 返回类型
	 */
	public List<ClassAttentionUserBean> findClassAttentionUserList(ClassAttentionUserQuery classAttentionUserQuery);

	/**
	 * 
	 * @Title: findClassAttentionUserById
	 * @Description: 根据主键查询公告用户bean
	 * @param @param classAttentionUserId 公告用户id
	 * @param @return 设定文件
	 * @return ClassAttentionUserBean 返回类型
	 */
	public ClassAttentionUserBean findClassAttentionUserById(String classAttentionUserId);

	/**
	 * 
	 * @Title: findUserUnreadAttention
	 * @Description: 查询用户未读公告数
	 * @param @param classId 班级id
	 * @param @param userId 用户id
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	int findUserUnreadAttention(String classId, String userId);

	/**
	 * 
	 * @Title: updateAttentionUserState
	 * @Description: 批量修改用户公告状态
	 * @param @param classAttentionUser
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int updateAttentionUserState(
			ClassAttentionUserBean classAttentionUser);

	/**
	 * 
	 * @Title: findAttentionUserByUser
	 * @Description: 根据用户Id和公告Id查询公告用户
	 * @param @param attentionId
	 * @param @param userId
	 * @param @return 设定文件
	 * @return ClassAttentionUserBean 返回类型
	 */
	public ClassAttentionUserBean findAttentionUserByUser(String attentionId,
														  String userId);
}
