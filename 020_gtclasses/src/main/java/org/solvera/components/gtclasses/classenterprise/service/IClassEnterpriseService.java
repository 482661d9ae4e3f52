/*
 * Declares the service contract for class-enterprise links, working directly with ClassEnterprise
 * objects rather than separate beans and entities. Beyond the DAO's operations it adds a batch add
 * overload that returns a count, and a per-class ordering update. Its findClassEnterprise takes a
 * class id and an enterprise id, whereas the DAO method of that name takes a ClassEnterpriseQuery,
 * whose queryClassId and queryEnterpriseId fields can carry the same pair.
 */
package org.solvera.components.gtclasses.classenterprise.service;

import java.util.List;

import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterprise;
import org.solvera.components.gtclasses.classenterprise.bean.ClassEnterpriseQuery;

public interface IClassEnterpriseService {

	/***************************************************************************
	 * 功能说明：新增
	 * 
	 * @param classEnterprise
	 * @return
	 **************************************************************************/
	public ClassEnterprise addClassEnterprise(ClassEnterprise classEnterprise);

	/***************************************************************************
	 * 功能说明：批量添加
	 * 
	 * @param list
	 * @return
	 **************************************************************************/
	public int addClassEnterprise(List<ClassEnterprise> list);

	/***************************************************************************
	 * 功能说明：删除
	 * 
	 * @param ids
	 * @return
	 **************************************************************************/
	public int deleteClassEnterprise(String[] ids);

	/***************************************************************************
	 * 功能说明：更新
	 * 
	 * @param classEnterprise
	 * @return
	 **************************************************************************/
	public int updateClassEnterprise(ClassEnterprise classEnterprise);

	/***************************************************************************
	 * 功能说明：根据ID查询
	 * @param classEnterpriseId
	 * @return
	 **************************************************************************/
	public ClassEnterprise findClassEnterpriseById(String classEnterpriseId);
	/**
	 * 功能说明：根据企业和班级查询
	 * @param classId
	 * @param enterpriseId
	 * @return 
	 */
	public ClassEnterprise findClassEnterprise(String classId,String enterpriseId);
	/***************************************************************************
	 * 功能说明：查询列表
	 * 
	 * @param classEnterpriseQuery
	 * @return
	 **************************************************************************/
	public List<ClassEnterprise> findList(ClassEnterpriseQuery classEnterpriseQuery);
	
	/**
	 * Takes the same query type as findList; the DAO's findEnterpriseClassByPage, documented as
	 * the class list, accepts that same query.
	 */
	public List<ClassEnterprise> findEnterpriseClass(ClassEnterpriseQuery classEnterpriseQuery);

	/**
	 * Returns enterprise id strings for one class, matching the DAO method of the same name and
	 * signature.
	 */
	public List<String> findEnterpriseIdsByClassId(String classId);
	
	/**
	 * Takes only a class id and returns nothing, so callers receive no count of affected rows.
	 */
	public void updateCreateOrder(String classId);
}
