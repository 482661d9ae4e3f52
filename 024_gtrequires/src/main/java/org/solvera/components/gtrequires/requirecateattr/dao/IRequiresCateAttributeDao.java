package org.solvera.components.gtrequires.requirecateattr.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 需求类目属性入库过程
 *
 */
@MybatisRepository("org.solvera.components.gtrequires.requirecateattr.dao.IRequiresCateAttributeDao")
public interface IRequiresCateAttributeDao {

	/**
	 * 新增需求类目属性
	 * @param requiresCateAttribute
	 */
	void add(RequiresCateAttribute requiresCateAttribute);
	
	/**
	 * 编辑需求类目属性
	 * @param requiresCateAttribute
	 */
	void update(RequiresCateAttribute requiresCateAttribute);
	
	/**
	 * 删除需求类目属性
	 * @param requires_cateattribute_id
	 */
	void delete(@Param("requires_cateattribute_id") String requires_cateattribute_id);

	/**
	 *获取需求类目属性（by ID）
	 */
	RequiresCateAttribute get(@Param("requires_cateattribute_id") String requires_cateattribute_id);

	/**
	 * 通过需求ID 删除需求类目的属性值
	 * @param requirement_id
	 */
	void deleteByRequireId(@Param("requirement_id") String requirement_id);

	/**需求类目属性集合
	 * @param requirement_id 需求id
	 * @return list
	 */
	List<RequiresCateAttribute> getListByRequire(@Param("requirement_id") String requirement_id);

}
