/*
 * Contract for persisting SCORM interaction records of type ScormCmiInteractionsNObjEntity: an
 * insert with no result, an update that reports an int, and a list lookup driven by the same
 * SCORMCMICoreQuery type the other SCORM services take.
 */
package org.solvera.components.courseinfo.scorm.service;

import java.util.List;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiInteractionsNObjEntity;

public interface IScormCmiInteractionsService {
	
	/**
	 * 添加内容
	 * @param scormCmiInteractions 添加的对象
	 */
	public void addScormCmiInteractions(ScormCmiInteractionsNObjEntity scormCmiInteractions);
	
	/**
	 * 更新内容
	 * @param scormCmiInteractions 更新的对象
	 */
	public int updateScormCmiInteractions(ScormCmiInteractionsNObjEntity scormCmiInteractions);
	
	/**
	 * 分页查询列表
	 * @param scormCmiInteractionsQuery 分页查询参数
	 * @return 分页返回结果集
	 */
	public List<ScormCmiInteractionsNObjEntity> findScormCmiInteractionsList(SCORMCMICoreQuery scormCmiInteractionsQuery);

}
