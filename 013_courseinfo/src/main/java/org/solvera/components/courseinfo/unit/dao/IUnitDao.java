package org.solvera.components.courseinfo.unit.dao;

import java.util.List;

import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * Registered under the full interface name. UnitServiceImpl injects it by this string, so renaming
 * either side breaks the wiring.
 */
@MybatisRepository("org.solvera.components.courseinfo.unit.dao.IUnitDao")
public interface IUnitDao{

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
	 * 删除单元
	 * @Title deleteUnit
	 * @param unitIds
	 */
	int deleteUnit(String[] unitIds);

	/**
	 * 分页查找单元根据单元名称
	 * @Title findUnitListByUnitNameByPage
	 * @param unitQuery
	 */
	List<Unit> findUnitListByUnitNameByPage(UnitQuery unitQuery);
}
