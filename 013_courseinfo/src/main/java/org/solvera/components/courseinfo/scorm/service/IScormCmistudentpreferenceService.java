/*
 * Contract for persisting SCORM student-preference records: an insert that returns nothing, an
 * update that hands back an int, and a list lookup filtered by SCORMCMICoreQuery, the query type
 * shared by the other CMI services in this package, so one query object can serve several of them.
 */
package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiStudentPreferenceEntity;

public interface IScormCmistudentpreferenceService {
	
	/**
	 * 添加内容
	 * @param scormCmistudentpreference 添加的对象
	 */
	public void addScormCmistudentpreference(ScormCmiStudentPreferenceEntity scormCmistudentpreference);
	
	/**
	 * 更新内容
	 * @param scormCmistudentpreference 更新的对象
	 */
	public int updateScormCmistudentpreference(ScormCmiStudentPreferenceEntity scormCmistudentpreference);
	
	/**
	 * 分页查询列表
	 * @param scormCmistudentpreferenceQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiStudentPreferenceEntity> findScormCmistudentpreferenceList(SCORMCMICoreQuery scormCmistudentpreferenceQuery);

}
