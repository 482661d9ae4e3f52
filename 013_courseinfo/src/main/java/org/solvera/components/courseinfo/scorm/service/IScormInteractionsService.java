package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsEntity;

/**
 * Interactions as ScormCmiInteractionsEntity. This is a separate entity type from the one
 * IScormCmiInteractionsService handles.
 */
public interface IScormInteractionsService {
	
	/**
	 * 添加内容
	 * @param scormInteractions 添加的对象
	 */
	public void addScormInteractions(ScormCmiInteractionsEntity scormInteractions);
	
	/**
	 * 更新内容
	 * @param scormInteractions 更新的对象
	 */
	public int updateScormInteractions(ScormCmiInteractionsEntity scormInteractions);
	
	/**
	 * 分页查询列表
	 * @param scormInteractionsQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiInteractionsEntity> findScormInteractionsList(SCORMCMICoreQuery scormInteractionsQuery);

}
