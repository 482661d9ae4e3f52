package org.solvera.components.courseinfo.scorm.service;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiSuspendDataEntity;

/**
 * Like the core service, this reads one record per user and courseware through SCORMCMICoreQuery,
 * and its add and update return void.
 */
public interface IScormCmiSuspendDataService {

	/**
	 * 根据参数查询获取用户相关的当前课件的SuspendData
	 * @param cmiCoreQuery 参数
	 * @return 返回当前用户课件的SuspendData信息
	 */
	public ScormCmiSuspendDataEntity findSingleCmiSuspendDataByUser(SCORMCMICoreQuery cmiCoreQuery);
	
	/**
	 * 添加内容
	 * @param cmiSuspendDataEntity 添加的对象
	 */
	public void addCmiSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity);
	
	/**
	 * 更新内容
	 * @param cmiSuspendDataEntity 更新的对象
	 */
	public void updateSuspendData(ScormCmiSuspendDataEntity cmiSuspendDataEntity);

}
