package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsEntity;

/**
 * CMI comments for a user's courseware, looked up with the shared SCORMCMICoreQuery. Unlike the
 * core service, update returns an int.
 */
public interface IScormCmiCommentService {
	
	/**
	 * 添加内容
	 * @param scormCmicomment 添加的对象
	 */
	public void addScormCmicomment(ScormCmiCommentsEntity scormCmicomment);
	
	/**
	 * 更新内容
	 * @param scormCmicomment 更新的对象
	 */
	public int updateScormCmicomment(ScormCmiCommentsEntity scormCmicomment);
	
	/**
	 * 分页查询列表
	 * @param scormCmicommentQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiCommentsEntity> findScormCmicommentList(SCORMCMICoreQuery scormCmicommentQuery);


}
