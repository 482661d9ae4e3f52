/*
 * Implements the ad-position service as a thin pass-through to the MyBatis DAO, which is injected
 * by bean name. Each method unwraps the bean to its entity where needed and forwards the call,
 * with no validation of its own. No method here clears the advert cache, so cached position lists
 * do not change after these writes.
 */
package org.solvera.components.ad.adposition.service.impl;

import java.util.List;

import org.solvera.components.ad.adposition.bean.AdPositionBean;
import org.solvera.components.ad.adposition.bean.AdPositionQuery;
import org.solvera.components.ad.adposition.dao.IAdPositionDao;
import org.solvera.components.ad.adposition.entity.AdPositionEntity;
import org.solvera.components.ad.adposition.service.IAdPositionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.ad.adposition.service.impl.AdPositionServiceImpl")
public class AdPositionServiceImpl implements IAdPositionService {
	@Autowired
	@Qualifier("org.solvera.components.ad.adposition.dao.IAdPositionDao")
    private   IAdPositionDao  adPositionDao;
	@Override
	public AdPositionBean addAdPosition( AdPositionBean adPosition) {
		AdPositionEntity adPositionEntity = adPosition.toEntity();
		
		adPositionDao.addAdPosition(adPositionEntity);
		// The same entity handed to the DAO is wrapped again in a new bean, so any value the
		// insert writes back onto the entity shows through both the returned bean and the
		// argument.
		return new AdPositionBean(adPositionEntity);
	}

	@Override
	public int updateAdPosition( AdPositionBean adPosition) {
		return adPositionDao.updateAdPosition(adPosition.toEntity());
	}

	@Override
	public int deleteAdPosition( String[] entityIDs) {
		return adPositionDao.deleteAdPosition(entityIDs);
	}

	@Override
	public List<AdPositionBean> findAdPositionList( AdPositionQuery query) {
		return adPositionDao.findAdPositionListByPage(query);
	}

	@Override
	public AdPositionBean findAdPositionById( String entityID) {
		return adPositionDao.findAdPositionById(entityID);
	}

}
