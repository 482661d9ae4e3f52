/*
 * Spring service that forwards each call straight to the DAO, adding no logic of its own. Add and
 * update unwrap the bean into its entity before the call. The query-taking list method goes to the
 * paged DAO statement, while the no-argument list method and the full-list method go to their own
 * statements. Results and row counts are returned unchanged.
 */
package org.solvera.components.mediaservices.serviceconfig.service.impl;

import java.util.List;

import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceQuery;
import org.solvera.components.mediaservices.serviceconfig.dao.IMediaServiceDao;
import org.solvera.components.mediaservices.serviceconfig.entity.MediaServiceEntity;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This bean name is the qualifier the controller uses to inject this implementation, so both
 * strings must match.
 */
@Service("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
public class MediaServiceServiceImpl implements IMediaServiceService {
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.dao.IMediaServiceDao")
	private IMediaServiceDao mediaServiceDao;

	/**
	 * 名称：新加媒体服务
	 * @param mediaService
	 * @return MediaServiceBean 媒体服务VO
	 */
	@Override
	public MediaServiceBean addMediaService(MediaServiceBean mediaService) {
		// 转换成实体类
		MediaServiceEntity mediaServiceEntity = mediaService.toEntity();
		// The entity passed here is the very object inside the argument bean, not a copy.
		mediaServiceDao.addMediaService(mediaServiceEntity);
		// Wraps the same entity again, so the returned bean, the argument bean and the DAO call
		// all share one object, and any change the insert makes to the entity is visible through
		// the result.
		return new MediaServiceBean(mediaServiceEntity);
	}

	/**
	 * 名称：修改媒体服务
	 * @param mediaService
	 * @return int
	 */
	@Override
	public int updateMediaService(MediaServiceBean mediaService) {
		// Returns the DAO's int result as is; a zero is passed back, not raised as an error.
		return mediaServiceDao.updateMediaService(mediaService.toEntity());
	}

	/**
	 * 名称：通过id删除媒体服务
	 * @param mediaServiceIds
	 * @return int
	 */
	@Override
	public int deleteMediaService(String[] mediaServiceIds) {
		// No null or empty check here; the controller skips the call when no ids were sent.
		return mediaServiceDao.deleteMediaService(mediaServiceIds);
	}

	/**
	 * 名称：分页查询媒体服务列表
	 * @param mediaServiceQuery
	 */
	@Override
	public List<MediaServiceBean> findMediaServiceList(MediaServiceQuery mediaServiceQuery) {
		// Uses the paged statement; the unpaged variants are the no-argument method and
		// findAllMediaServiceList.
		return mediaServiceDao.findMediaServiceListByPage(mediaServiceQuery);
	}

	/**
	 * 名称：通过id查询媒体服务
	 * @param mediaServiceId
	 * @return MediaServiceBean 媒体服务vo
	 */
	@Override
	public MediaServiceBean findMediaServiceById(String mediaServiceId) {
		return mediaServiceDao.findMediaServiceById(mediaServiceId);
	}

	/**
	 * 名称：通过服务编码查询媒体服务
	 * @param serviceCode
	 */
	@Override
	public MediaServiceBean findMediaServiceByCode(String serviceCode) {
		return mediaServiceDao.findMediaServiceByCode(serviceCode);
	}

	/**
	 * 查询媒体服务列表
	 */
	@Override
	public List<MediaServiceBean> findMediaServiceList() {
		return mediaServiceDao.findMediaServiceList();
	}

	/**
	 * 名称：查询全部媒体服务列表
	 */
	@Override
	public List<MediaServiceBean> findAllMediaServiceList(MediaServiceQuery mediaServiceQuery) {
		return mediaServiceDao.findAllMediaServiceList(mediaServiceQuery);
	}
}
