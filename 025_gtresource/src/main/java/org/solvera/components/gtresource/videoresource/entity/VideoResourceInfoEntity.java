package org.solvera.components.gtresource.videoresource.entity;

import java.io.Serializable;

/**
 * Technical details of one video, keyed by resourceId; the controller binds JSON request bodies to
 * these property names, so renaming a getter or setter changes which JSON field fills it.
 */
public class VideoResourceInfoEntity implements Serializable {

	/**
	 * Keep this value when fields change compatibly; a different value makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 8586579078438181738L;
	
	//资源ID
	private String resourceId;
	
	//帧数
	private Integer frameCount; 
	
	//规格
	private String specification;
	
	//采样
	private Integer sampling;
	
	//采样格式
	private String samplingFormat;
	
	//色彩空间
	private String color;
	
	//视频类型
	private String videoType; 
	
	//视频长度
	private Integer totalTime;
	
	/**
	 * @return resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @param resourceId
	 *            要设置的 resourceId
	 */
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * @return frameCount
	 */
	public Integer getFrameCount() {
		// Number fields are Integer, so null means not set rather than zero; unboxing an unset
		// value throws NullPointerException.
		return frameCount;
	}
	
	/**
	 * @param frameCount
	 *            要设置的 frameCount
	 */
	public void setFrameCount(Integer frameCount) {
		this.frameCount = frameCount;
	}

	/**
	 * @return specification
	 */
	public String getSpecification() {
		return specification;
	}

	/**
	 * @param specification
	 *            要设置的 specification
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}

	/**
	 * @return sampling
	 */
	public Integer getSampling() {
		return sampling;
	}

	/**
	 * @param sampling
	 *            要设置的 sampling
	 */
	public void setSampling(Integer sampling) {
		this.sampling = sampling;
	}

	/**
	 * @return samplingFormat
	 */
	public String getSamplingFormat() {
		return samplingFormat;
	}

	/**
	 * @param samplingFormat
	 *            要设置的 samplingFormat
	 */
	public void setSamplingFormat(String samplingFormat) {
		this.samplingFormat = samplingFormat;
	}

	/**
	 * @return color
	 */
	public String getColor() {
		return color;
	}

	/**
	 * @param color
	 *            要设置的 color
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * @return videoType
	 */
	public String getVideoType() {
		return videoType;
	}

	/**
	 * @param videoType
	 *            要设置的 videoType
	 */
	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	/**
	 * No unit is enforced here; DealVideoUtils reports durations in whole seconds.
	 */
	public Integer getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(Integer totalTime) {
		this.totalTime = totalTime;
	}
	
}
