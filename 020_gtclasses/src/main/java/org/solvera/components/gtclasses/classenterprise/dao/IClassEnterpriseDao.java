/*
 * Declares MyBatis data access for links between classes and enterprises, covering single-row
 * writes, batch delete, single and paged lookups, and an id-only listing per class. Every
 * query-taking method binds its argument under the name query, and batch delete binds its array as
 * ids, which are the names the mapper statements use. Insert returns nothing, while delete and
 * update return affected-row counts.
 */
package org.solvera.components.gtclasses.classenterprise.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterprise;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterpriseQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classenterprise.dao.IClassEnterpriseDao")
public interface IClassEnterpriseDao {
	/***************************************************************************
	 * 功能说明：新增
	 * 
	 * @param classEnterprise
	 **************************************************************************/
	public void addClassEnterprise(ClassEnterprise classEnterprise);
	
	/***************************************************************************
	 * 功能说明：删除
	 * @param ids
	 **************************************************************************/
	public int deleteClassEnterprise(@Param("ids") String[] ids);
	
	/***************************************************************************
	 * 功能说明：更新
	 * 
	 * @param classEnterprise
	 **************************************************************************/
	public int updateClassEnterprise(ClassEnterprise classEnterprise);
	
	/***************************************************************************
	 * 功能说明：根据ID查询
	 * @param classEnterpriseId
	 * @return
	 **************************************************************************/
	public ClassEnterprise findClassEnterpriseById(String classEnterpriseId);
	
	/**
	 * Returns one link matching the query's filters rather than a list, so the filters used must
	 * pick out at most one row.
	 */
	public ClassEnterprise findClassEnterprise(@Param("query") ClassEnterpriseQuery classEnterpriseQuery);
	/***************************************************************************
	 * 功能说明：查询列表
	 * 
	 * @param classEnterpriseQuery
	 * @return
	 **************************************************************************/
	public List<ClassEnterprise> findListByPage(@Param("query") ClassEnterpriseQuery classEnterpriseQuery);
	
	/***************************************************************************
	 * 功能说明：查询列表  班级列表
	 * 
	 * @param classEnterpriseQuery
	 * @return
	 **************************************************************************/
	public List<ClassEnterprise> findEnterpriseClassByPage(@Param("query") ClassEnterpriseQuery classEnterpriseQuery);

	/**
	 * Takes the class id as a single unannotated parameter and returns only enterprise id strings,
	 * not full link objects.
	 */
	public List<String> findEnterpriseIdsByClassId(String classId);
}
