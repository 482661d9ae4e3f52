package org.solvera.components.mediaservices.serviceconfig.service;

import java.util.List;

import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceQuery;

/**
 * Works on MediaServiceBean. The implementation unwraps it to MediaServiceEntity for the DAO. The
 * findMediaServiceList overload taking a query is the paged one, and the one without arguments
 * takes no filter.
 */
public interface IMediaServiceService {
	/**
	 * 名称：新加媒体服务
	 * @param mediaService
	 * @return MediaServiceBean 媒体服务VO
	 */
	MediaServiceBean addMediaService(MediaServiceBean mediaService);

	/**
	 * 名称：修改媒体服务
	 * @param mediaService
	 * @return int
	 */
	int updateMediaService(MediaServiceBean mediaService);

	/**
	 * 名称：通过id删除媒体服务
	 * @param mediaServiceIds
	 * @return int
	 */
	int deleteMediaService(String[] mediaServiceIds);

	/**
	 * 名称：分页查询媒体服务列表
	 * @param mediaServiceQuery
	 */
	List<MediaServiceBean> findMediaServiceList(MediaServiceQuery mediaServiceQuery);

	/**
	 * 名称：通过id查询媒体服务
	 * @param mediaServiceId
	 * @return MediaServiceBean 媒体服务vo
	 */
	MediaServiceBean findMediaServiceById(String mediaServiceId);

	/**
	 * 名称：通过服务编码查询一个媒体服务
	 * @param serviceCode
	 */
	MediaServiceBean findMediaServiceByCode(String serviceCode);

	/**
	 * 查询媒体服务列表
	 */
	List<MediaServiceBean> findMediaServiceList();
	/**
	 * 名称：查询全部媒体服务列表
	 */
	List<MediaServiceBean> findAllMediaServiceList(MediaServiceQuery mediaServiceQuery);

}
