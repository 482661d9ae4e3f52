package org.solvera.components.courseinfo.unit.service;

import java.util.List;

import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;

/**
 * listUnit returns units rebuilt into chapter, section and sub-section display order.
 * findListByCourse returns the DAO order unchanged. deleteUnit also removes the linked courseware
 * and exams.
 */
public interface IUnitService{

	/**
	 * 添加单元
	 * @Title addUnit
	 * @param unit
	 */
	void addUnit(Unit unit);
	
	/**
	 * 查询单元
	 * @Title listUnit
	 * @param unitQuery
	 */
	List<Unit> listUnit(UnitQuery unitQuery);

	/**
	 * 查找单元根据课程
	 * @Title findListByCourse
	 * @param unitQuery
	 */
	List<Unit> findListByCourse(UnitQuery unitQuery);
	
	/**
	 * 查找单元根据ID
	 * @Title getUnitById
	 * @param unitId
	 */
	Unit getUnitById(String unitId);
	
	/**
	 * 修改单元
	 * @Title updateUnit
	 * @param unit
	 */
	int updateUnit(Unit unit);
	
	/**
	 * 删除单元，同时删除其关联的课件和测验/考试
	 * @Title deleteUnit
	 * @param unitIds
	 * @throws Exception
	 */
	int deleteUnit(String[] unitIds) throws Exception;

	/**
	 * 查找单元根据单元名称
	 * @Title findUnitListByUnitName
	 * @param unitQuery
	 */
	List<Unit> findUnitListByUnitName(UnitQuery unitQuery);
}
