/*
 * MyBatis mapper interface, registered under its fully qualified name; the service implementation
 * injects it by that same string. Write methods take the entity and reads return beans. The id
 * array is bound as "ids" and query objects as "query" for the mapping statements.
 */
package org.solvera.components.mediaservices.serviceconfig.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceQuery;
import org.solvera.components.mediaservices.serviceconfig.entity.MediaServiceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 媒体服务Dao层
 */
@MybatisRepository("org.solvera.components.mediaservices.serviceconfig.dao.IMediaServiceDao")
public interface IMediaServiceDao {

	/**
	 * 名称：新加媒体服务
	 */
	void addMediaService(MediaServiceEntity mediaService);

	/**
	 * 名称：修改媒体服务
	 */
	int updateMediaService(MediaServiceEntity mediaService);

	/**
	 * 名称：通过id删除媒体服务
	 */
	int deleteMediaService(@Param("ids") String[] ids);

	/**
	 * 名称：通过id查询媒体服务
	 */
	MediaServiceBean findMediaServiceById(@Param("id") String id);

	/**
	 * 名称：通过服务编码查询
	 */
	MediaServiceBean findMediaServiceByCode(String serviceCode);

	/**
	 * 名称：分页查询媒体服务列表
	 */
	List<MediaServiceBean> findMediaServiceListByPage(@Param("query") MediaServiceQuery query);

	/**
	 * 查询媒体服务列表
	 */
	List<MediaServiceBean> findMediaServiceList();

	/**
	 * Takes the same query type as the paged method under the same "query" name; the service
	 * passes it through unchanged for the unpaged full list.
	 */
	List<MediaServiceBean> findAllMediaServiceList(@Param("query") MediaServiceQuery query);
}
