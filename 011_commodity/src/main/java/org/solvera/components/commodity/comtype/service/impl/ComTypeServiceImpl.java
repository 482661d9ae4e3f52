/*
 * Delegates commodity type operations to IComTypeDao. It converts beans to entities for inserts
 * and updates and passes reads straight through, so mapper results reach callers as ComTypeBean.
 */
package org.solvera.components.commodity.comtype.service.impl;

import java.util.List;

import org.solvera.components.commodity.comtype.bean.ComTypeBean;
import org.solvera.components.commodity.comtype.bean.ComTypeQuery;
import org.solvera.components.commodity.comtype.dao.IComTypeDao;
import org.solvera.components.commodity.comtype.service.IComTypeService;
import org.solvera.components.commodity.comtype.service.ITypeAttrParmService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.commodity.comtype.service.impl.ComTypeServiceImpl")
public class ComTypeServiceImpl implements IComTypeService {
	
	@Autowired
	@Qualifier("org.solvera.components.commodity.comtype.dao.IComTypeDao")
	private IComTypeDao comTypeDao;
	
	@Autowired
	@Qualifier("org.solvera.components.commodity.comtype.service.impl.TypeAttrParmServiceImpl")
	private ITypeAttrParmService typeAttrParmService;
	
	@Override
	public void addComType(ComTypeBean comTypeBean) {
		// The controller has already chosen insert because the id was null or empty, so this only
		// converts and inserts.
		comTypeDao.addComType(comTypeBean.toEntity());
	}

	@Override
	public void updateComType(ComTypeBean comTypeBean) {
		comTypeDao.updateComType(comTypeBean.toEntity());
	}

	@Override
	public void deleteComTypeById(String comTypeId) {
		// Only the type row is removed here; the controller refuses the call while classifies
		// still reference the type.
		comTypeDao.deleteComTypeById(comTypeId);
	}

	@Override
	public List<ComTypeBean> findComTypeList(ComTypeQuery comTypeQuery) {
		// The whole query object goes to the mapper's paged statement, which reads its filter and
		// paging values.
		return comTypeDao.findComTypeListByPage(comTypeQuery);
	}

	@Override
	public ComTypeBean findComTypeById(String entityID) {
		// The parameter is named entityID here, but the DAO binds it as id for the mapped
		// statement.
		return comTypeDao.findComTypeById(entityID);
	}

	@Override
	public List<ComTypeBean> findComTypeList() {
		return comTypeDao.findComTypeList();
	}

	@Override
	public ComTypeBean findComTypeByClassifyId(String classifyId) {
		return comTypeDao.findComTypeByClassifyId(classifyId);
	}
	
}
