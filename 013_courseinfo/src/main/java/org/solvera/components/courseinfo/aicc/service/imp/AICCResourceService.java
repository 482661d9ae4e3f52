/*
 * Handles AICC requests by packing each public call's arguments into a CourseDataWrap and passing
 * it to a private builder, which reads and writes student course-preference rows through the
 * injected DAO. The get-param path loads or creates the row for resource, student and session and
 * copies its values into the response. The put-param path parses the submitted AICC data and
 * writes its core values to an existing row. The exit path stores nothing. Every builder sets
 * error 0 and calls buildReturnValue before returning.
 */
package org.solvera.components.courseinfo.aicc.service.imp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.aicc.entity.AiccCsPrefEntity;
import org.solvera.components.courseinfo.aicc.service.IAICCResourceService;
import org.solvera.components.courseinfo.aicc.soap.Core;
import org.solvera.components.courseinfo.aicc.soap.CoreLesson;
import org.solvera.components.courseinfo.aicc.soap.CoreVendor;
import org.solvera.components.courseinfo.aicc.soap.CourseDataWrap;
import org.solvera.components.courseinfo.aicc.soap.ReqData;
import org.solvera.components.courseinfo.aicc.soap.RespData;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.aicc.service.imp.AICCResourceService")
public class AICCResourceService implements IAICCResourceService{
	
	/**
	 * Injected by qualifier name; every preference-row read and write in this class goes through
	 * it.
	 */
	@Resource
	@Qualifier("org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao")
	private IAICCResourceDao aiccResourceDao;

	@Override
	public List<AiccAuSysInfoEntity> findAICCAuByResourceId(String resourceId) {
		return aiccResourceDao.findAICCAuByResourceId(resourceId);
	}

	@Override
	public RespData makeGetParamRespData(String userId, String courseId,String aiccSessionId) throws Exception{
		CourseDataWrap courseDataWrap = new CourseDataWrap();
		courseDataWrap.setStudentId(userId);
		// The course id is stored as the resource id, which is the first key passed to the DAO
		// lookups.
		courseDataWrap.setResourseId(courseId);
		courseDataWrap.setAiccSessionId(aiccSessionId);
		
		return paramRespData(courseDataWrap);
	}

	@Override
	public RespData makePutParamRespData(String userId, String courseId,String aiccSessionId, String aiccData) {
		CourseDataWrap courseDataWrap = new CourseDataWrap();
		courseDataWrap.setStudentId(userId);
		courseDataWrap.setResourseId(courseId);
		courseDataWrap.setAiccSessionId(aiccSessionId);
		// The raw AICC data travels in the aiccDate field, which the put builder hands to ReqData
		// for parsing.
		courseDataWrap.setAiccDate(aiccData);
		
		// This resolves to the private overload that takes the wrapper, not to this method,
		// because the argument type differs.
		return makePutParamRespData(courseDataWrap);
	}

	@Override
	public RespData makeExitAURespData(String userId, String courseId,String aiccSessionId) {
		CourseDataWrap courseDataWrap = new CourseDataWrap();
		courseDataWrap.setStudentId(userId);
		courseDataWrap.setResourseId(courseId);
		courseDataWrap.setAiccSessionId(aiccSessionId);
		
		return makeExitAURespData(courseDataWrap);
	}
	

	/**
	 * @Desciption aicc课程退出。
	 * @param courseDataWrap
	 * @return RespData
	 */
	private RespData makeExitAURespData(CourseDataWrap courseDataWrap){
		
		// Nothing is read or stored on exit; the response carries only error 0.
		RespData resultData = new RespData();
		
		resultData.setError(0);
		resultData.buildReturnValue();
		
		return resultData;
	}
	
	/**
	 * @Description 由传递参数CourseDataWrap解析输出参数RespData。 
	 * @param courseDataWrap
	 * @return RespData
	 */
	private RespData makePutParamRespData(CourseDataWrap courseDataWrap){
		//定义返回结果集
		RespData resultData = new RespData();
		
		// ReqData trims and parses the whole string in its constructor, so a null aiccData throws
		// a NullPointerException here.
		ReqData reqData = new ReqData(courseDataWrap.getAiccDate());
		Core core = reqData.getCore();
		CoreLesson coreLesson = reqData.getCoreLesson();
		//比较该学员是否拥有该课程，如果不为空，则修改命令对象里面的值
		List<AiccCsPrefEntity> acpList = aiccResourceDao.findAICCCsPrefByResourceId(
				courseDataWrap.getResourseId(), courseDataWrap.getStudentId(),courseDataWrap.getAiccSessionId());
		// When no row matches, nothing is written, yet the response still reports error 0. When
		// several rows match, only the first is updated.
		if(PropertyUtil.objectNotEmpty(acpList)){
			AiccCsPrefEntity commond = acpList.get(0);
			// Status is saved lower-cased, so a submitted "Passed" is stored as "passed".
			commond.setLessonStatus(core.getLessonStatus().toLowerCase());
			commond.setLessonLocation(core.getLessonLocation());
			commond.setScore(core.getScore());
			//课程参数内容
			if(coreLesson != null){
				// Stored lesson data is replaced only when the request had a [Core_Lesson] group;
				// otherwise the old value is kept.
				commond.setCoreLesson(coreLesson.getValue());
			}
			// The time comes from ReqData's catch-all branch: the value of the last [Core] line
			// whose key is not status, location or score.
			commond.setTotaltime(core.getTime());
			commond.setSessionId(courseDataWrap.getAiccSessionId());
			
			aiccResourceDao.modifyAiccCsPref(commond);
		}
		
		resultData.setError(0);
		resultData.buildReturnValue();
		
		return resultData;
	}
	
	
	/**
	 * @Description 由传递参数CourseDataWrap解析输出参数RespData。 
	 * @param courseDataWrap
	 * @return RespData
	 */
	private RespData paramRespData(CourseDataWrap courseDataWrap) throws Exception{
		//定义返回结果集
		RespData respData = new RespData();
		
		// Formatting and then parsing the current time drops the milliseconds, so 10:15:30.742 is
		// stored as 10:15:30.
		SimpleDateFormat   sdf   =   new   SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		Date   date   =   new   Date();  
		String   dateStr   =   sdf.format(date);
		
		List<AiccCsPrefEntity> acpList = aiccResourceDao.findAICCCsPrefByResourceId(
				courseDataWrap.getResourseId(), courseDataWrap.getStudentId(),courseDataWrap.getAiccSessionId());
		
		//返回命令对象，用来下传给AU
		AiccCsPrefEntity acpVlidCommond;
		//如果该用户有选择该资源，则更新会话和操作时间
		if(null != acpList && !acpList.isEmpty()){
			// Reuses the first matching row and refreshes its session id and operation time before
			// saving it.
			acpVlidCommond = acpList.get(0);
			acpVlidCommond.setSessionId(courseDataWrap.getAiccSessionId());
			acpVlidCommond.setOperdate(sdf.parse(dateStr));
			//更新最新的session会话和内容
			aiccResourceDao.modifyAiccCsPref(acpVlidCommond);
		}else{
			//定义该命令数据以下穿给AU
			acpVlidCommond = new AiccCsPrefEntity();
			//注册学生id
			acpVlidCommond.setStudentId(courseDataWrap.getStudentId());
			// A new row starts at attempt 1 with score "0". Location, status and lesson data are
			// not set, so the response sends whatever the new entity holds for them.
			acpVlidCommond.setSessionId(courseDataWrap.getAiccSessionId());
			//课程
			acpVlidCommond.setResourceId(courseDataWrap.getResourseId());
			//保持操作时间
			acpVlidCommond.setOperdate(sdf.parse(dateStr));
			//尝试次数设为1
			acpVlidCommond.setAttemptNumber(1);
			//score设为0
			acpVlidCommond.setScore("0");
			//插入选中记录
			aiccResourceDao.saveAiccCsPref(acpVlidCommond);
		}
		
		respData.setError(0);
		
		//组装返回参数内容
		Core core = new Core(true);
		core.setStudentId(courseDataWrap.getStudentId());
		// The student name is filled with the student id.
		core.setStudentName(courseDataWrap.getStudentId());
		core.setLessonLocation(acpVlidCommond.getLessonLocation());
		core.setScore(acpVlidCommond.getScore());
		core.setLessonStatus(acpVlidCommond.getLessonStatus());
		// Credit and lesson mode are the same fixed values for every student and row.
		core.setCredit("C");
		core.setLessonMode("N");
		
		CoreLesson coreLesson = new CoreLesson();
		//从数据中获取获得课程参数
		coreLesson.setValue(acpVlidCommond.getCoreLesson());

		
		// The vendor section is sent empty; this class never stores vendor data from put requests.
		CoreVendor coreVendor = new CoreVendor();
		
		respData.setCore(core);
		respData.setCoreLesson(coreLesson);
		respData.setCoreVendor(coreVendor);
		
		respData.buildReturnValue();
		
		return respData;
	}
}
