package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiObjectivesEntity;

/**
 * CMI objectives, filtered by the same SCORMCMICoreQuery as the other CMI services. Update returns
 * an int, unlike the core service.
 */
public interface IScormCmiObjectivesService {
	
	/**
	 * 添加内容
	 * @param scormCmiobjectives 添加的对象
	 */
	public void addScormCmiobjectives(ScormCmiObjectivesEntity scormCmiobjectives);
	
	/**
	 * 更新内容
	 * @param scormCmiobjectives 更新的对象
	 */
	public int updateScormCmiobjectives(ScormCmiObjectivesEntity scormCmiobjectives);
	
	/**
	 * 分页查询列表
	 * @param scormCmiobjectivesQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiObjectivesEntity> findScormCmiObjectivesList(SCORMCMICoreQuery scormCmiobjectivesQuery);

}
