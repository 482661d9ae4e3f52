/*
 * Browse-record service that converts beans to entities where the DAO needs them and otherwise
 * delegates each call to IInformationBrowseDao, adding no checks of its own.
 */
package org.solvera.components.information.information.service.impl;

import java.util.List;

import org.solvera.components.information.information.bean.InformationBrowseBean;
import org.solvera.components.information.information.bean.InformationBrowseQuery;
import org.solvera.components.information.information.dao.IInformationBrowseDao;
import org.solvera.components.information.information.entity.InformationBrowseEntity;
import org.solvera.components.information.information.service.IInformationBrowseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.information.information.service.impl.InformationBrowseServiceImpl")
public class InformationBrowseServiceImpl implements IInformationBrowseService {

	@Autowired
	@Qualifier("org.solvera.components.information.information.dao.IInformationBrowseDao")
	private IInformationBrowseDao informationBrowseDao;

	@Override
	public InformationBrowseBean addInformationBrowse(InformationBrowseBean informationBrowse) {
		// The bean becomes an entity, the entity is inserted, and then that same entity is wrapped
		// in a new bean. The returned bean therefore shows whatever the insert set on the entity,
		// such as the id the interface promises.
		InformationBrowseEntity informationBrowseEntity = informationBrowse.toEntity();
		this.informationBrowseDao.addInformationBrowse(informationBrowseEntity);
		return new InformationBrowseBean(informationBrowseEntity);
	}

	@Override
	public int updateInformationBrowse(InformationBrowseBean informationBrowse) {
		// Returns the DAO's affected-row count, so 0 means no record matched.
		return this.informationBrowseDao.updateInformationBrowse(informationBrowse.toEntity());
	}

	@Override
	public int deleteInformationBrowse(String[] informationBrowseIds) {
		return this.informationBrowseDao.deleteInformationBrowse(informationBrowseIds);
	}

	@Override
	public List<InformationBrowseBean> findInformationBrowseList(InformationBrowseQuery informationBrowseQuery) {
		// The query is passed on unchanged, and paging follows whatever it carries.
		return informationBrowseDao.findInformationBrowseListByPage(informationBrowseQuery);
	}

	@Override
	public InformationBrowseBean findInformationBrowseById(String informationBrowseId) {
		return informationBrowseDao.findInformationBrowseById(informationBrowseId);
	}

	@Override
	public Integer findBrowseCount(InformationBrowseQuery informationBrowseQuery) {
		
		// Returns the DAO's Integer as it comes, with no default put in its place.
		return informationBrowseDao.findBrowseCount(informationBrowseQuery);
	}

}
