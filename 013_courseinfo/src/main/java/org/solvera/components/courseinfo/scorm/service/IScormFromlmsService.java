package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsFromLmsEntity;

/**
 * Comments from the LMS, stored as ScormCmiCommentsFromLmsEntity and kept apart from the comments
 * in IScormCmiCommentService.
 */
public interface IScormFromlmsService {
	
	/**
	 * 添加内容
	 * @param scormFromlms 添加的对象
	 */
	public void addScormFromlms(ScormCmiCommentsFromLmsEntity scormFromlms);
	
	/**
	 * 更新内容
	 * @param scormFromlms 更新的对象
	 */
	public int updateScormFromlms(ScormCmiCommentsFromLmsEntity scormFromlms);
	
	/**
	 * 分页查询列表
	 * @param scormFromlmsQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiCommentsFromLmsEntity> findScormFromlmsList(SCORMCMICoreQuery scormFromlmsQuery);

}
