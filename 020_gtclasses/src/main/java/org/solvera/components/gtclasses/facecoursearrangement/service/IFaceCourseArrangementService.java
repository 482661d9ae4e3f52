/*
 * Service contract for face-course arrangements, used by the controller for listing, saving,
 * deleting, exporting and per-date lookups. Add returns the bean that was inserted. The two delete
 * operations return affected-row counts. In the implementation they also remove the signature
 * rules linked to the arrangements being deleted, and deleting by class also clears the class
 * course list. The last method turns arrangement ids into display labels that combine a time-slot
 * name with the course name.
 */
package org.solvera.components.gtclasses.facecoursearrangement.service;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecoursearrangement.bean.ArrangementDateBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementQuery;

/**
 * 
 * Class Name: IFaceCourseArrangementService
 * @description 班级课程面授课程接口服务
 *
 */
public interface IFaceCourseArrangementService {

	/**
	 * 
	 * addFaceCourseArrangement:添加面授课程安排
	 *
	 * @param faceCourseArrangement
	 * @return
	 */
	public FaceCourseArrangementBean addFaceCourseArrangement(FaceCourseArrangementBean faceCourseArrangement);
	/**
	 * 
	 * updateFaceCourseArrangement:更新面授课程安排
	 *
	 * @return
	 */
	public int updateFaceCourseArrangement(FaceCourseArrangementBean faceCourseArrangement);
	/**
	 * 
	 * deleteFaceCourseArrangement:删除面授课程安排
	 *
	 * @param faceCourseArrangementIds
	 * @return
	 */
	public int deleteFaceCourseArrangement(String[] faceCourseArrangementIds);
	/**
	 * 
	 * findFaceCourseArrangementById:根据id查找面授课程安排
	 * 
	 * @param faceCourseArrangementId
	 * @return
	 */
	public FaceCourseArrangementBean findFaceCourseArrangementById(String faceCourseArrangementId);
	/**
	 * 
	 * findFaceCourseArrangementList:查询所有面授课程安排
	 *
	 * @return
	 */
	public List<FaceCourseArrangementBean> findFaceCourseArrangementList(FaceCourseArrangementQuery faceCourseArrangementQuery);

    /**
     * findDateRangeOfArrangement: 根据班级id查询 培训起始日期和结束日期
     * 用于计算出该班级长度范围
     */
    public ArrangementDateBean findDateRangeOfArrangement(String classId);
    
    /**
	 * 
	 * deleteFaceCourseArrangementByClassID:根据班级id删除当前班级的所有面授课程和签到规则
	 *
	 * @param classId
	 * @return
	 */
    public int deleteFaceCourseArrangementByClassID(String classId);
    
    /**
	 * @desc 根据教师ID和培训日期查询课程
	 * @param teacherId
	 * @param trainingDate
	 * @return 查询结果
	 *
	 */
    public List<FaceCourseArrangementBean> findFaceCourseArrangementByDate(String teacherId,Date trainingDate);
    /**
     * findFaceCourseArrangementByClassId: 根据班级id和培训日期查询班级课程安排
     * @param  classId
     * */
    public List<FaceCourseArrangementBean> findFaceCourseArrangementByClassId(@Param("classId")String classId,
																			  @Param("trainingDate")Date trainingDate);
    
	public List<String> findClassCourseIdsByclassId(@Param("classId") String classId);
	
	//查询课程安排中每个面授课程名称和时间段
	public List<String> findFaceCourseArrangement(String[] courseArrangementIds);
}
