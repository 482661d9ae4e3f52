package org.solvera.components.courseinfo.playdetail.service;

import java.util.List;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoBean;
import org.solvera.components.courseinfo.playdetail.bean.CoursewarePlayDetailinfoQuery;

/**
 * The whole interface is deprecated. updatePlayDetailTrigger adds the passed play length to the
 * stored detail row and to the user's running total. It returns true when the user had already
 * finished or the new total reaches the courseware's total time.
 */
@Deprecated
public interface ICoursewarePlayDetailinfoService {

	
	/**
	 * <pre>
	 * 添加一条课件播放详细信息
	 * </pre>
	 * 
	 * @return
	 */
	CoursewarePlayDetailinfoBean addCoursewarePlayDetailinfo(
			CoursewarePlayDetailinfoBean coursewarePlayDetailinfo);
	
	/**
	 * <pre>
	 * 修改一条课件播放详细信息
	 * </pre>
	 * 
	 * @return
	 */
	int updateCoursewarePlayDetailinfo(
			CoursewarePlayDetailinfoBean coursewarePlayDetailinfo);

	/**
	 * 更新播放时长，并返回当前学习者是否完成
	 *
	 * @param courseware
	 * @param playDetailInfo
	 * @return
     */
	@Deprecated
	boolean updatePlayDetailTrigger(CoursewareBean courseware,CoursewarePlayDetailinfoBean playDetailInfo);
	
	/**
	 * <pre>
	 * 删除课件播放详细信息
	 * </pre>
	 * 
	 * @param coursewarePlayDetailinfoIds
	 * @return
	 */
	int deleteCoursewarePlayDetailinfo(String[] coursewarePlayDetailinfoIds);
	
	
	
	/**
	 * <pre>
	 * 根据课件播放详细信息ID查找课件播放详细信息
	 * </pre>
	 * 
	 * @param coursewarePlayDetailinfoId
	 * @return
	 */
	CoursewarePlayDetailinfoBean findCoursewarePlayDetailinfoById(
			String coursewarePlayDetailinfoId);

	
	/**
	 * <pre>
	 * 获取课件播放详细信息列表
	 * </pre>
	 * 
	 * @param coursewarePlayDetailinfoQuery
	 * @return
	 */
	List<CoursewarePlayDetailinfoBean> findCoursewarePlayDetailinfoList(
			CoursewarePlayDetailinfoQuery coursewarePlayDetailinfoQuery);
	
}
