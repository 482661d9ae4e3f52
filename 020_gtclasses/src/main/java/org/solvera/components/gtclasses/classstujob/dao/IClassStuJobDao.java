/*
 * MyBatis mapper for student submission rows, registered under its full interface name. The @Param
 * names ids, id, query and homeworkId are the names the mapping statements use to reach the
 * arguments.
 */
package org.solvera.components.gtclasses.classstujob.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobBean;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobQuery;
import org.solvera.components.gtclasses.classstujob.entity.ClassStuJobEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classstujob.dao.IClassStuJobDao")
public interface IClassStuJobDao
{
	/**
	 * Returns nothing. The service reads the same entity instance after this call and returns it
	 * wrapped in a new bean.
	 */
	public void addClassStuJob(ClassStuJobEntity classStuJobEntity);
	
	/**
	 * Returns the affected row count that MyBatis reports.
	 */
	public int updateClassStuJob(ClassStuJobEntity classStuJobEntity);
	
	public int deleteClassStuJob(@Param("ids") String[] classStuJobIds);
	
	public ClassStuJobBean findClassStuJobById(@Param("id") String classStuJobId);

	public List<ClassStuJobBean> findClassStuJobListByPage(@Param("query") ClassStuJobQuery classStuJobQuery);

	/**
	 * HomeworkStuMessageServiceImpl uses this list as the recipients of the homework reminder.
	 */
	public List<String> findUnsubmitUserId(@Param("homeworkId") String homeworkId);
}
