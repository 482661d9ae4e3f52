/*
 * Service contract for a commodity type's attributes and parameters. Each add method takes the
 * whole list for one type id, and the implementation replaces the existing rows rather than
 * appending to them.
 */
package org.solvera.components.commodity.comtype.service;

import java.util.List;

import org.solvera.components.commodity.comtype.bean.TypeAttrBean;
import org.solvera.components.commodity.comtype.bean.TypeParmBean;

/**
 * 类型属性与参数service接口
 * 
 */
public interface ITypeAttrParmService {
	public void addTypeAttr(List<TypeAttrBean> typeAttrList, String comTypeId);
	
	public void deleteTypeAttrByComTypeId(String comTypeId);
	
	public List<TypeAttrBean> findTypeAttrListByTypeId(String comTypeId);
	
	public void addTypeParm(List<TypeParmBean> typeParmList, String comTypeId);
	
	public void deleteTypeParmByComTypeId(String comTypeId);
	
	public List<TypeParmBean> findTypeParmListByTypeId(String comTypeId);
}
