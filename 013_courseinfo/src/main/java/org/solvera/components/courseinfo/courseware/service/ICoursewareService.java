package org.solvera.components.courseinfo.courseware.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.bean.CoursewareQuery;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

public interface ICoursewareService {
	/**
	 * @Description:  添加课件
	 * @param:    coursewareBean
	 * @return:   coursewareBean
	 */
	public CoursewareBean addCourseware(CoursewareBean coursewareBean);

	/**
	 * @Description:  修改课件
	 * @param:    coursewareBean
	 * @return:   int
	 */
	public int updateCourseware(CoursewareBean coursewareBean);

	/**
	 * @Description:  根据课件ID删除课件
	 * @param:    coursewareIds
	 */
	public int deleteCourseware(String[] coursewareIds) throws Exception;

	/**
	 * @Description:  根据课件ID查询课件信息 
	 * @param:    coursewareId
	 * @return:   coursewareBean
	 */
	public CoursewareBean findCoursewareById(String coursewareId);

	/**
	 * @Description:  查询课件列表信息 
	 * @param:    coursewareQuery
	 * @return:   coursewareList
	 */
	public List<CoursewareBean> findCoursewareList(
			CoursewareQuery coursewareQuery);

	/**
	 * @Description:  执行步骤
	 * @param:    coursewareBean
	 * @param:    stepParaMap
	 * @param:    userBean
	 * @return:   CoursewareHandlerMsg
	 * @throws Exception 
	 */
	public CoursewareHandlerMsg modifyFileStep(CoursewareBean coursewareBean,
			Map<String, String> stepParaMap, SwbAuthUser userBean) throws Exception;

	/**
	 * @Description:  修改课件上传状态 
	 * @param:    coursewareId
	 * @param:    uploadStatus
	 * @return:   int
	 */
	public int updateCoursewareUploadStatus(String coursewareId,
			Integer uploadStatus);

	/**
	 * @Description:  修改课件上传状态信息 
	 * @param:    coursewareId
	 * @param:    uploadStatus
	 * @param:    processStatus
	 * @return:   int
	 */
	public int updateCoursewareUploadStatus(String coursewareId,
			Integer uploadStatus, Integer processStatus);
}
