/*
 * Holder that groups one resource record with its video entity, its classification and the list of
 * media configurations that fit it. Nothing is initialised, so each field stays null until its
 * setter is called. The getters return the stored references, so callers share the objects and the
 * list with this holder.
 */
package org.solvera.components.gtresource.resource.bean;

import java.util.List;

import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;
import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;

/**
 * 
 * @class org.solvera.components.gtresource.resource.bean.ResourceDetailInfo
 * 
 */
public class ResourceDetailInfo {
    /**
     * 资源信息
     */
    private ResourceInfo resourceInfo;
    /**
     * 视频
     */
    private VideoResourceInfoEntity videoResourceInfo;
    /**
     * 分类
     */
    private Classification classification;

    /**
     * 适配的多媒体配置列表
     */
    private List<MultMediaConfigBean> fitMediaList;

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this holder's list.
	 */
	public List<MultMediaConfigBean> getFitMediaList() {
		return fitMediaList;
	}

	public void setFitMediaList(List<MultMediaConfigBean> fitMediaList) {
		this.fitMediaList = fitMediaList;
	}

	public ResourceInfo getResourceInfo() {
		return resourceInfo;
	}

	public void setResourceInfo(ResourceInfo resourceInfo) {
		this.resourceInfo = resourceInfo;
	}

	public VideoResourceInfoEntity getVideoResourceInfo() {
		return videoResourceInfo;
	}

	public void setVideoResourceInfo(VideoResourceInfoEntity videoResourceInfo) {
		this.videoResourceInfo = videoResourceInfo;
	}

	public Classification getClassification() {
		return classification;
	}

	public void setClassification(Classification classification) {
		this.classification = classification;
	}

	
	
}
