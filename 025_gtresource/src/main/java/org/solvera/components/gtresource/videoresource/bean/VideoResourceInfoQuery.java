/*
 * Query criteria typed to return VideoResourceInfoBean rows, carrying one resource ID that stays
 * null until setQueryResourceId is called.
 */
package org.solvera.components.gtresource.videoresource.bean;

import org.solvera.core.service.Query;

/**
 * 视频资源信息查询
 */
public class VideoResourceInfoQuery extends Query<VideoResourceInfoBean> {
	private static final long serialVersionUID = 1L;
	private String queryResourceId;

	public String getQueryResourceId() {
		return queryResourceId;
	}

	public void setQueryResourceId(String queryResourceId) {
		this.queryResourceId = queryResourceId;
	}

}
