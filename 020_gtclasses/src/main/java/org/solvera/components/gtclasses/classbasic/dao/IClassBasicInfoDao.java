/*
 * Declares the MyBatis mapper for class records, covering insert, update, delete, single-record
 * lookups, list queries and counts, and most list methods take one ClassBasicInfoQuery bound under
 * the name query. Each @Param value is the name the mapped statement uses for that argument, so
 * renaming one means changing the matching statement as well.
 */
package org.solvera.components.gtclasses.classbasic.dao;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoQuery;
import org.solvera.components.gtclasses.classbasic.bean.ClassCheckBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassCountBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassFaceCourseArrangementBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classbasic.dao.IClassBasicInfoDao")
public interface IClassBasicInfoDao 
{
	public void addClassBasicInfo(ClassBasicInfoBean classBasicInfoBean);
	
	/**
	 * MyBatis fills the int with the number of rows the statement affected, so zero tells the
	 * caller that no row matched.
	 */
	public int updateClassBasicInfo(ClassBasicInfoBean classBasicInfoBean);
	
	/**
	 * The whole array is bound as ids, and the int result is the affected row count, as with the
	 * other int methods.
	 */
	public int deleteClassBasicInfo(@Param("ids")String[] ids);
	
	/**
	 * For a single-bean return, MyBatis gives null when no row matches and throws when more than
	 * one row comes back.
	 */
	public ClassBasicInfoBean findClassBasicInfoById(@Param("id")String id);
	
	public ClassBasicInfoBean findClassBasicAllInfoById(@Param("id")String id);
	
	public List<ClassBasicInfoBean> findClassBasicInfoListByPage(@Param("query")ClassBasicInfoQuery query);
	
	public List<ClassBasicInfoBean> findClassListByPage(@Param("query")ClassBasicInfoQuery query);
	
	/**
	 * Returns one bean from a full query object, so criteria that match several rows make MyBatis
	 * throw rather than pick one.
	 */
	public ClassBasicInfoBean findClassByUser(@Param("query")ClassBasicInfoQuery query);
	
	public List<ClassBasicInfoBean> findEntryClassListByPage(@Param("query")ClassBasicInfoQuery query);
	
	public List<ClassBasicInfoBean> findMyClassBasicInfosByPage(@Param("query")ClassBasicInfoQuery query);
	
	public List<ClassBasicInfoBean> findSignUpClassByPage(@Param("query")ClassBasicInfoQuery query);
	
	public void updateCrudeClassInfo(ClassBasicInfoBean classBasicInfoBean);
	
	public List<ClassBasicInfoBean> findCheckClassBasicListByPage(@Param("query")ClassBasicInfoQuery query);
	
	public int updateClassCheckState(ClassCheckBean classCheckBean);
	
	public int updateClassBasicInfoNum(ClassBasicInfoBean classBasicInfoBean);

	//获取班次的总学分
	Long getClassScoreByUser(@Param("userId")String userId, @Param("queryBeginDate") Date beginTime, @Param("queryEndDate") Date endTime,
							 @Param("classType") Integer classType);

	//获取用户班次数量
	Integer countUserClassNum(@Param("userId")String userId);

	//获取班次列表
	public List<ClassBasicInfoBean> findAllEntryClassList(@Param("query")ClassBasicInfoQuery query) ;
	
	//查询班次总数
	public Long findClassCount(@Param("classType")Integer classType);
	
	//查询指定报名方式班次总数
	public Long findClassEntryModeCount(@Param("entryMode")Integer entryMode);

	//查询班次统计信息
	public ClassCountBean findCountBean(@Param("classType")Integer classType);

	//查我的班次数量
	public Long findMyClassNumByUser(@Param("userId")String userId);
	
	/**
	 * 获取班次信息
	 * @param query
	 * @return
	 */
	public List<ClassBasicInfoBean> findClassInfoByLabelCodeByPage(@Param("query")ClassBasicInfoQuery query);

	/**
	 * 获取班次集合查询
	 * @param query
	 * @return
	 */
	List<ClassBasicInfoBean> findMobileClassListByPage(@Param("query")ClassBasicInfoQuery query);

	/**
	 * 获取班次安排
	 * @param query
	 * @return
	 */
	List<ClassFaceCourseArrangementBean> findClassFaceCourseArrangement(@Param("query")ClassBasicInfoQuery query);

	List<String> findClassIdsByScopeCode(@Param("scopeCode")String scopeCode);
	/**
	 * 获取班次安排
	 * @param userId
	 * @param certificateId
	 * @return
	 */
	List<ClassFaceCourseArrangementBean> findClassFaceCourseArrangementByUser(@Param("userId")String userId,@Param("certificateId")String certificateId);
}
