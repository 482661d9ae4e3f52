package org.solvera.components.courseinfo.scorm.service;

import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.bean.ScormCmiCore;

/**
 * Per-user CMI core record of a courseware. Add and update return void, so callers never learn how
 * many rows changed.
 */
public interface IScormCMICoreService {

	/**
	 * 根据参数查询获取用户相关的当前课件的CMICore
	 * @param cmiCoreQuery 参数
	 * @return 返回当前用户课件的CMICore信息
	 */
	public ScormCmiCore findSingleCmiCoreByUser(SCORMCMICoreQuery cmiCoreQuery);
	
	/**
	 * 添加内容
	 * @param scormCmiCore 添加的对象
	 */
	public void addScormCmiCore(ScormCmiCore scormCmiCore);
	
	/**
	 * 更新内容
	 * @param scormCmiCore 更新的对象
	 */
	public void updateScormCmiCore(ScormCmiCore scormCmiCore);

}
