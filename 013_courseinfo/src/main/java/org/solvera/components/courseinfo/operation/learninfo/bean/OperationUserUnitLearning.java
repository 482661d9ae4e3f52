/*
 * Carries one flat row from ILearningOperationDao: the course-level fields inherited from
 * OperationUserCourseLearning plus a unit, its resource and two length forms.
 * LearningOperationServiceImpl uses scormTime, converted by TimeUtils.timeToSec, as the unit's
 * resource length when it is non-empty, and videoTime otherwise.
 */
package org.solvera.components.courseinfo.operation.learninfo.bean;

public class OperationUserUnitLearning extends OperationUserCourseLearning {

	private static final long serialVersionUID = 1861241541697192998L;
	private String unitId;
	private String resourceId;
	private long videoTime;
	private String scormTime;
	public String getUnitId() {
		return unitId;
	}
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public long getVideoTime() {
		return videoTime;
	}
	public void setVideoTime(long videoTime) {
		this.videoTime = videoTime;
	}
	public String getScormTime() {
		return scormTime;
	}
	public void setScormTime(String scormTime) {
		this.scormTime = scormTime;
	}

}
