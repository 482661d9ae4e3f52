package org.solvera.components.gtclasses.classattention.service;

import java.util.List;

import org.solvera.components.gtclasses.classattention.bean.ClassAttentionBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionQuery;

/**
 * 
 * @Title: IClassAttentionService
 * @Package org.solvera.components.gtclasses.classattention.service
 * @Description: 公告信息服务接口模块
 */
public interface IClassAttentionService {
	/**
	 * 
	 * @Title: addClassAttention
	 * @Description: 新增公告信息
	 * @param @param classAttention 公告信息bean
	 * @param @return
	 * @param @throws Exception设定文件
	 * @return ClassAttentionBean 返回类型
	 */
	public ClassAttentionBean addClassAttention(ClassAttentionBean classAttention) throws Exception;

	/**
	 * 
	 * @Title: updateClassAttention
	 * @Description: 修改公告信息
	 * @param @param classAttention 公告信息bean
	 * @param @return
	 * @param @throws Exception设定文件
	 * @return int 返回类型
	 */
	public int updateClassAttention(ClassAttentionBean classAttention) throws Exception;

	/**
	 * 
	 * @Title: deleteClassAttention
	 * @Description: 批量删除公告信息
	 * @param @param classAttentionIds 主键id
	 * @param @return 设定文件
	 * @return int 返回类型
	 */
	public int deleteClassAttention(String[] classAttentionIds);

	/**
	 * 
	 * @Title: findClassAttentionById
	 * @Description: 根据主键查询公告bean
	 * @param @param classAttentionId
	 * @param @return 设定文件
	 * @return ClassAttentionBean 返回类型
	 */
	public ClassAttentionBean findClassAttentionById(String classAttentionId);

	/**
	 * 
	 * @Title: findClassAttentionList
	 * @Description: 查询公告信息列表
	 * @param @param classAttentionQuery 查询条件类
	 * @param @return 设定文件
	 * @return List<ClassAttentionBean> 返回类型
	 */
	public List<ClassAttentionBean> findClassAttentionList(ClassAttentionQuery classAttentionQuery);


	/**
	 * Writes the bean through the same DAO update as updateClassAttention but leaves the content
	 * attachment alone. contentAttId is passed on as given, and no body text is read or saved. Use
	 * it for changes that must not recreate the attachment. Returns the DAO's update count.
	 */
	public int updateClassAttentionState(ClassAttentionBean classAttention);

}
