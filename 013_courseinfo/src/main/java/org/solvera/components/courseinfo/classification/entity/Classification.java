/*
 * Serializable carrier for one course-to-classification link, with its own id, the classification
 * id and name, an order number, the owning course id and a second classification id, exposed only
 * through plain getters and setters.
 */
package org.solvera.components.courseinfo.classification.entity;

import java.io.Serializable;

public class Classification implements Serializable {
	private static final long serialVersionUID = 2075049755965309221L;
	private String classificationId;
	private String classifyId;
	private String classifyName;
	/**
	 * Boxed, so an unset order number stays null rather than 0.
	 */
	private Integer seqNum;
	/**
	 * ClassificationServiceImpl.saveOrUpdateClassification overwrites this with its own courseId
	 * argument before each insert.
	 */
	private String courseId;
	private String secondClassifyId;

	public String getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(String classificationId) {
		this.classificationId = classificationId;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public Integer getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(Integer seqNum) {
		this.seqNum = seqNum;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getSecondClassifyId() {
		return secondClassifyId;
	}

	public void setSecondClassifyId(String secondClassifyId) {
		this.secondClassifyId = secondClassifyId;
	}
}
