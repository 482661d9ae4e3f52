/*
 * Stores a commodity type's attributes and parameters by replacing them wholesale. Each add call
 * first deletes every existing row for the type id, then inserts each list item stamped with that
 * id. The find and delete methods pass straight through to ITypeAttrParmDao.
 */
package org.solvera.components.commodity.comtype.service.impl;

import java.util.List;

import org.solvera.components.commodity.comtype.bean.TypeAttrBean;
import org.solvera.components.commodity.comtype.bean.TypeParmBean;
import org.solvera.components.commodity.comtype.dao.ITypeAttrParmDao;
import org.solvera.components.commodity.comtype.service.ITypeAttrParmService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 类型属性与参数serviceImpl
 * 
 */
@Service("org.solvera.components.commodity.comtype.service.impl.TypeAttrParmServiceImpl")
public class TypeAttrParmServiceImpl implements ITypeAttrParmService {
	@Autowired
	@Qualifier("org.solvera.components.commodity.comtype.dao.ITypeAttrParmDao")
	private ITypeAttrParmDao typeAttrParmDao;
	
	@Override
	public void addTypeAttr(List<TypeAttrBean> typeAttrList,String comTypeId) {
		// The delete runs before the loop so the saved set equals the given list. An empty list
		// leaves the type with no attributes. A null list throws NullPointerException after the
		// delete has already run.
		typeAttrParmDao.deleteTypeAttrByComTypeId(comTypeId);
		for (TypeAttrBean typeAttrBean : typeAttrList) {
			// Stamping each bean overrides any type id it carried, so every inserted row belongs
			// to the requested type.
			typeAttrBean.setComTypeId(comTypeId);
			typeAttrParmDao.addTypeAttr(typeAttrBean.toEntity());
		}
	}

	@Override
	public List<TypeAttrBean> findTypeAttrListByTypeId(String comTypeId) {
		return typeAttrParmDao.findTypeAttrListByTypeId(comTypeId);
	}

	@Override
	public void addTypeParm(List<TypeParmBean> typeParmList, String comTypeId) {
		// Uses the same delete-then-insert order as addTypeAttr, here for parameter rows.
		typeAttrParmDao.deleteTypeParmByComTypeId(comTypeId);
		for (TypeParmBean typeParmBean : typeParmList) {
			typeParmBean.setComTypeId(comTypeId);
			typeAttrParmDao.addTypeParm(typeParmBean.toEntity());
		}
	}

	@Override
	public List<TypeParmBean> findTypeParmListByTypeId(String comTypeId) {
		return typeAttrParmDao.findTypeParmListByTypeId(comTypeId);
	}

	@Override
	public void deleteTypeAttrByComTypeId(String comTypeId) {
		typeAttrParmDao.deleteTypeAttrByComTypeId(comTypeId);
	}

	@Override
	public void deleteTypeParmByComTypeId(String comTypeId) {
		typeAttrParmDao.deleteTypeParmByComTypeId(comTypeId);
	}
	
}
