/*
 * Groups a resource record with its classification and course entity. Unlike ResourceDetailInfo,
 * it creates all three objects up front, so a fresh instance never holds nulls.
 */
package org.solvera.components.gtresource.resource.bean;

import org.solvera.components.gtresource.classify.entity.Classification;
import org.solvera.components.gtresource.course.entity.CourseEntity;
import org.solvera.components.gtresource.resource.entity.ResourceInfo;

/**
 * 
 * @class org.solvera.components.gtresource.resource.bean.ResourceInfoBasic
 * 
 */
public class ResourceInfoBasic {
    private ResourceInfo resourceInfo;
	private Classification classification;
	private CourseEntity courseEntity;
	
	
	public Classification getClassification() {
		return classification;
	}

	public void setClassification(Classification classification) {
		this.classification = classification;
	}

	public CourseEntity getCourseEntity() {
		return courseEntity;
	}

	public void setCourseEntity(CourseEntity courseEntity) {
		this.courseEntity = courseEntity;
	}

	public ResourceInfo getResourceInfo() {
		return resourceInfo;
	}

	public void setResourceInfo(ResourceInfo resourceInfo) {
		this.resourceInfo = resourceInfo;
	}

	
	/**
	 * Creating empty objects here means getResourceInfo().setResourceTitle(...) and similar nested
	 * writes work without null checks. A getter returns null only after a setter has been passed
	 * null.
	 */
	public ResourceInfoBasic(){
		this.resourceInfo=new ResourceInfo();
		this.classification=new Classification();
		this.courseEntity = new CourseEntity();
	}
}
