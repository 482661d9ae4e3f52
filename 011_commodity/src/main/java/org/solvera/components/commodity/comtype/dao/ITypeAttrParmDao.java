/*
 * MyBatis mapper for the attribute and parameter rows that belong to a commodity type. Each kind
 * has a single-row insert, a delete of every row for one type id and a list read by type id, which
 * the service combines into replace-all saves.
 */
package org.solvera.components.commodity.comtype.dao;

import java.util.List;

import org.solvera.components.commodity.comtype.bean.TypeAttrBean;
import org.solvera.components.commodity.comtype.bean.TypeParmBean;
import org.solvera.components.commodity.comtype.entity.TypeAttrEntity;
import org.solvera.components.commodity.comtype.entity.TypeParmEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.commodity.comtype.dao.ITypeAttrParmDao")
public interface ITypeAttrParmDao {
	public void addTypeAttr(TypeAttrEntity typeAttrEntity);
	
	public void deleteTypeAttrByComTypeId(String comTypeId);
	
	public List<TypeAttrBean> findTypeAttrListByTypeId(String comTypeId);
	
	public void addTypeParm(TypeParmEntity typeParmEntity);
	
	public void deleteTypeParmByComTypeId(String comTypeId);
	
	public List<TypeParmBean> findTypeParmListByTypeId(String comTypeId);
}
