/*
 * Declares the MyBatis mapper operations for face-course arrangement rows: insert, update, delete
 * by ids or by class, and lookups by id, teacher and date, class and date, query object, and
 * class. The SQL is bound through the repository name on the interface, and each @Param name is
 * the placeholder the mapped statement refers to. Renaming a @Param therefore breaks the mapping.
 * The service implementation is the only caller shown and passes its arguments straight through,
 * except that it guards a few deletes and lookups beforehand.
 */
package org.solvera.components.gtclasses.facecoursearrangement.dao;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.facecoursearrangement.bean.ArrangementDateBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementBean;
import org.solvera.components.gtclasses.facecoursearrangement.bean.FaceCourseArrangementQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 
 * Class Name: IFaceCourseArrangementDao
 * @description 面授课程安排 数据访问接口
 *
 */
@MybatisRepository("org.solvera.components.gtclasses.facecoursearrangement.dao.IFaceCourseArrangementDao")
public interface IFaceCourseArrangementDao {

	/**
	 * 
	 * addFaceCourseArrangement:添加面授课程安排
	 *
	 * @param faceCourseArrangement
	 */
	public void addFaceCourseArrangement(FaceCourseArrangementBean faceCourseArrangement);
	/** 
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
	public int deleteFaceCourseArrangement(@Param("ids") String[] faceCourseArrangementIds);
	/**
	 * 
	 * findFaceCourseArrangementById:根据id查询
	 * 
	 * @param faceCourseArrangementId
	 * @return
	 */
	public FaceCourseArrangementBean findFaceCourseArrangementById(@Param("id") String faceCourseArrangementId);
	/**
	 * 根据教师ID和培训日期查询课程
	 */
	public List<FaceCourseArrangementBean> findFaceCourseArrangementByDate(@Param("teacherId")String teacherId,@Param("trainingDate")Date trainingDate);
	/**
	 * 根据班级ID和日期查询课程
	 * @param  classId
	 * */
	public List<FaceCourseArrangementBean> findFaceCourseArrangementByClassId(@Param("classId") String classId,
			@Param("trainingDate") Date trainingDate);
	/** 
	 * findFaceCourseArrangementListByPage:查询表
	 *
	 * @return
	 */
	public List<FaceCourseArrangementBean> findFaceCourseArrangementListByPage(@Param("query")FaceCourseArrangementQuery faceCourseArrangementQuery);

    /**
     * findDateRangeOfArrangement: 根据班级id查询 培训起始日期和结束日期
     * 用于计算出该班级长度范围
     */
    public ArrangementDateBean findDateRangeOfArrangement(@Param("classId") String classId);
    
    /**
	 * 
	 * deleteFaceCourseArrangementByClassID:删除当前班级的所有面授课程安排
	 *
	 * @param classId
	 * @return
	 */
	public int deleteFaceCourseArrangementByClassID(@Param("classId") String classId);
	
	/**
	 * Takes the class id bound as "classId" and returns a list of arrangement beans for that
	 * class.
	 */
	public List<FaceCourseArrangementBean> findSingleFaceCourseListByClass(@Param("classId")String classId);

	/**
	 * Returns plain string values rather than beans. The service exposes this unchanged under the
	 * same name.
	 */
	public List<String> findClassCourseIdsByclassId(@Param("classId")String classId);
	
	/**
	 * Binds the array as "ids", the same name the delete by ids uses. The service only calls this
	 * after its PropertyUtil.objectNotEmpty check passes, so an array it rejects never reaches the
	 * mapper.
	 */
	List<FaceCourseArrangementBean> findFaceCourseArrangement(@Param("ids") String[] courseArrangementIds);
}
