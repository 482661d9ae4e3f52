/*
 * Implements the arrangement service mostly by delegating to the MyBatis mapper. Deletions are the
 * exception. Before any rows are removed, deleteSignRules lists the affected arrangements through
 * the same query used for paging, collects their non-empty sign rule ids, and deletes those rules
 * through the signature rule service. This order is required, because once the arrangement rows
 * are gone the rule ids can no longer be found. Deleting by class also clears the class
 * face-course list before the arrangement rows. findFaceCourseArrangement maps the time-slot codes
 * AM, PM and Night to display names.
 */
package org.solvera.components.gtclasses.facecoursearrangement.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecourse.service.IClassFaceCourseService;
import org.solvera.components.gtclasses.facecoursearrangement.bean.ArrangementDateBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementQuery;
import org.solvera.components.gtclasses.facecoursearrangement.dao.IFaceCourseArrangementDao;
import org.solvera.components.gtclasses.facecoursearrangement.service.IFaceCourseArrangementService;
import org.solvera.components.signature.signrule.service.ISignatureRuleService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * Class Name: FaceCourseArrangementServiceImpl
 * @descripion 面授课程安排接口实现
 *
 */
@Service("org.solvera.components.gtclasses.facecoursearrangement.service.impl.FaceCourseArrangementServiceImpl")
public class FaceCourseArrangementServiceImpl implements IFaceCourseArrangementService{

	@Autowired
	@Qualifier("org.solvera.components.gtclasses.facecoursearrangement.dao.IFaceCourseArrangementDao")
	private IFaceCourseArrangementDao faceCourseArrangementDao;
	
	@Autowired
	private IClassFaceCourseService classFaceCourseService;

	@Autowired
	private ISignatureRuleService signRuleService;
	
	@Override
	public FaceCourseArrangementBean addFaceCourseArrangement(
			FaceCourseArrangementBean faceCourseArrangement) {
		// The same instance passed in is returned, not a row re-read from the database.
		faceCourseArrangementDao.addFaceCourseArrangement(faceCourseArrangement);
		return faceCourseArrangement;
	}

	@Override
	public int updateFaceCourseArrangement(
			FaceCourseArrangementBean faceCourseArrangement) {
		return faceCourseArrangementDao.updateFaceCourseArrangement(faceCourseArrangement);
	}

	@Override
	public int deleteFaceCourseArrangement(String[] faceCourseArrangementIds) {
		// 如果删除的时候，根据课程id先删除对应的签到规则
		if(faceCourseArrangementIds != null){
			// Builds a query filtered only by the arrangement ids so deleteSignRules can look up
			// the rows about to be deleted.
			FaceCourseArrangementQuery query = new FaceCourseArrangementQuery();
			query.setQueryFaceCourseArrangeIds(faceCourseArrangementIds);
			deleteSignRules(query);
		}
		// A null array skips rule cleanup but is still passed to the mapper.
		return faceCourseArrangementDao.deleteFaceCourseArrangement(faceCourseArrangementIds);
	}


	@Override
	public List<FaceCourseArrangementBean> findFaceCourseArrangementList(
			FaceCourseArrangementQuery faceCourseArrangementQuery) {
		// Also used by deleteSignRules, so changes to this query affect which sign rules get
		// deleted.
		return faceCourseArrangementDao.findFaceCourseArrangementListByPage(faceCourseArrangementQuery);
	}

	@Override
	public FaceCourseArrangementBean findFaceCourseArrangementById(
			String faceCourseArrangementId) {
		return faceCourseArrangementDao.findFaceCourseArrangementById(faceCourseArrangementId);
	}

    @Override
    public ArrangementDateBean findDateRangeOfArrangement(String classId) {
        return faceCourseArrangementDao.findDateRangeOfArrangement(classId);
    }

	/**
	 * 根据班级id删除当前班级的所有面授课程
	 * @param classID
	 * @return
	 */
	@Override
	public int deleteFaceCourseArrangementByClassID(String classID){
		// A null or empty class id skips both rule cleanup and class-course cleanup, yet the final
		// mapper delete still runs with that value.
		if(classID != null && !"".equals(classID)){
			FaceCourseArrangementQuery query = new FaceCourseArrangementQuery();
			query.setQueryClassId(classID);
			//1.删除对应的签到规则
			deleteSignRules(query);
			//2.删除班级课程一览表
			classFaceCourseService.deleteClassFaceCourseByClassId(classID);
		}
		// 3.删除面授课程安排表
		return faceCourseArrangementDao.deleteFaceCourseArrangementByClassID(classID);
	}
	/**
	 * @desc 根据教师ID查询课程
	 * @param teacherId
	 * @param trainingDate
	 * @return 查询结果
	 *
	 */
	@Override
	public List<FaceCourseArrangementBean> findFaceCourseArrangementByDate(String teacherId,Date trainingDate){

		return faceCourseArrangementDao.findFaceCourseArrangementByDate(teacherId,trainingDate);
	}

	@Override
	public List<FaceCourseArrangementBean> findFaceCourseArrangementByClassId(
			@Param("classId") String classId, @Param("trainingDate") Date trainingDate) {
		return faceCourseArrangementDao.findFaceCourseArrangementByClassId(classId, trainingDate);
	}

	//删除对应的签到规则
	private void deleteSignRules(FaceCourseArrangementQuery query){
		// Uses whichever filter the caller set: arrangement ids or class id.
		List<FaceCourseArrangementBean> list = findFaceCourseArrangementList(query);
		if(list == null || list.size() ==  0){
			return;
		}
		List<String> ruleList = new ArrayList<String>();
		for (FaceCourseArrangementBean fc : list) {
			// Skips null or empty rule ids. Duplicates are kept, so two arrangements that share a
			// rule pass that id twice.
			if(fc.getSignRuleId() != null && !"".equals(fc.getSignRuleId())){
				ruleList.add(fc.getSignRuleId());
			}
		}
		// The list is never null here; the size check avoids calling the rule service with an
		// empty array.
		if(ruleList == null || ruleList.size() == 0){
			return;
		}
		signRuleService.deleteSignatureRule(ruleList.toArray(new String[0]));
	}

	/**
	 * @Description:  通过classsId查询班级课程表
	 * @param: classId
	 */
	@Override
	public List<String> findClassCourseIdsByclassId(String classId) {
		return faceCourseArrangementDao.findClassCourseIdsByclassId(classId);
	}

	@Override
	public List<String> findFaceCourseArrangement(String[] courseArrangementIds) {
		List<String> listCourse = new ArrayList<String>();
		// Returns an empty, non-null list without querying whenever PropertyUtil.objectNotEmpty
		// rejects the ids.
		if(!PropertyUtil.objectNotEmpty(courseArrangementIds)){
			return listCourse;
		}
		List<FaceCourseArrangementBean> list = faceCourseArrangementDao.findFaceCourseArrangement(courseArrangementIds);
		for(FaceCourseArrangementBean bean:list){
			// Matching is exact and case-sensitive. For example, slot "PM" with course "X" gives
			// "[下午] X", while "pm", null or any other code gives "[无] X".
			String timeName = "无";
			if("AM".equals(bean.getTimeSlot())){
				timeName = "上午";
			} else if("PM".equals(bean.getTimeSlot())){
				timeName = "下午";
			} else if("Night".equals(bean.getTimeSlot())){
				timeName = "晚上";
			}
			listCourse.add("["+timeName+"] " + bean.getFaceCourseName());
		}
		return listCourse;
	}


}
