package org.solvera.components.ad.advert.service.impl;

import java.util.List;
import java.util.Observable;

import org.solvera.components.ad.advert.bean.AdvertBean;
import org.solvera.components.ad.advert.bean.AdvertQuery;
import org.solvera.components.ad.advert.dao.IAdvertDao;
import org.solvera.components.ad.advert.entity.AdvertEntity;
import org.solvera.components.ad.advert.service.IAdvertService;
import org.solvera.components.ad.observer.AdvertObservable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * <p>Title: AdvertServiceImpl</p>
 * <p>Description:广告Service</p>
 */
@Service("org.solvera.components.ad.advert.service.impl.AdvertServiceImpl")
public class AdvertServiceImpl extends Observable implements IAdvertService {

	/**
	 * 广告dao接口
	 */
	@Autowired
	@Qualifier("org.solvera.components.ad.advert.dao.IAdvertDao")
	private IAdvertDao advertDao;
	
	/**
	 * 广告观察者
	 */
	@Autowired
	@Qualifier("org.solvera.components.ad.observer.AdvertObservable")
	private AdvertObservable advertObservable;
	
	/**
	 * (非 Javadoc)
	 * <p>Title: addAdvert</p>
	 * <p>Description: 添加</p>
	 * @param advert
	 * @return 
	 * @see org.solvera.components.ad.advert.service.IAdvertService#addAdvert(org.solvera.components.ad.advert.bean.AdvertBean)
	 */
	@Override
	public AdvertBean addAdvert(AdvertBean advert) {
		// The entity is the bean's own instance, so anything the DAO writes back into it appears
		// in the returned bean.
		AdvertEntity advertEntity = advert.toEntity();
		this.advertDao.addAdvert(advertEntity);
		// Listeners run only after the insert returns; if the DAO throws, no notification is sent.
		// The argument is always an empty string.
		advertObservable.notifyListeners("");
		// The new bean wraps the same entity, so the caller's adPosition value is not carried into
		// it.
		return new AdvertBean(advertEntity);
	}

	/**
	 * (非 Javadoc)
	 * <p>Title: updateAdvert</p>
	 * <p>Description: 更新</p>
	 * @param advert
	 * @return 
	 * @see org.solvera.components.ad.advert.service.IAdvertService#updateAdvert(org.solvera.components.ad.advert.bean.AdvertBean)
	 */
	@Override
	public int updateAdvert(AdvertBean advert) {
		// Listeners are notified even when no row matched and the count is 0.
		int updatedCount = advertDao.updateAdvert(advert.toEntity());
		advertObservable.notifyListeners("");
		return updatedCount;
	}
	
	/**
	 * (非 Javadoc)
	 * <p>Title: deleteAdvert</p>
	 * <p>Description: 删除</p>
	 * @param entityIDs
	 * @return 
	 * @see org.solvera.components.ad.advert.service.IAdvertService#deleteAdvert(java.lang.String[])
	 */
	@Override
	public int deleteAdvert(String[] entityIDs) {

		// The ids are passed through unchecked; the controller only calls this with a non-null,
		// non-empty array.
		int deletedCount = advertDao.deleteAdvert(entityIDs);
		advertObservable.notifyListeners("");
		return deletedCount;
	}

	/**
	 * (非 Javadoc)
	 * <p>Title: findAdvertList</p>
	 * <p>Description: 根据条件查询</p>
	 * @param query
	 * @return 
	 * @see org.solvera.components.ad.advert.service.IAdvertService#findAdvertList(org.solvera.components.ad.advert.bean.AdvertQuery)
	 */
	@Override
	public List<AdvertBean> findAdvertList(AdvertQuery query) {
		
		// Reads never notify listeners.
		return advertDao.findAdvertListByPage(query);
	}

	/**
	 * (非 Javadoc)
	 * <p>Title: findAdvertById</p>
	 * <p>Description: 根据ID查询</p>
	 * @param entityID
	 * @return 
	 * @see org.solvera.components.ad.advert.service.IAdvertService#findAdvertById(java.lang.String)
	 */
	@Override
	public AdvertBean findAdvertById(String entityID) {
		return advertDao.findAdvertById(entityID);
	}
}
