/*
 * Query type bound to MediaServiceBean that adds no criteria of its own.
 */
package org.solvera.components.mediaservices.serviceconfig.bean;

import org.solvera.core.service.Query;

/**
 * 媒体服务查询条件（分页与结果列表由Query提供）
 */
public class MediaServiceQuery extends Query<MediaServiceBean> {

	private static final long serialVersionUID = 1L;

}
