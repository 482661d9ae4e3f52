/*
 * Serializable holder for a course's three image ids (a default and two custom ones), plus the id
 * and name of the user who changed them, with a string marker for image changes.
 */
package org.solvera.components.gtclasses.facecourse.bean;

import java.io.Serializable;

public class CourseImage implements Serializable{
	/**
	 * Fixed serialization id; its value matches CourseContent's, which causes no clash because the
	 * id is checked per class.
	 */
	private static final long serialVersionUID = 2075049755965309221L;

	private  String courseId;
	private  String defaultImageId;
	private  String custom1ImageId;
	private  String custom2ImageId;
	private  String modifyUserId;
	private  String modifyUserName;

	//修改图片标识
	private  String imageChange;
	
	/**
	 * This class never compares imageChange with this constant; callers that set or read the
	 * marker decide how it is used.
	 */
	public final static String IMAGE_CHANGE = "IMAGE_CHANGE";
	

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getDefaultImageId() {
		return defaultImageId;
	}

	public void setDefaultImageId(String defaultImageId) {
		this.defaultImageId = defaultImageId;
	}

	public String getCustom1ImageId() {
		return custom1ImageId;
	}

	public void setCustom1ImageId(String custom1ImageId) {
		this.custom1ImageId = custom1ImageId;
	}

	public String getCustom2ImageId() {
		return custom2ImageId;
	}

	public void setCustom2ImageId(String custom2ImageId) {
		this.custom2ImageId = custom2ImageId;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public String getModifyUserName() {
		return modifyUserName;
	}

	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	public String getImageChange() {
		return imageChange;
	}

	public void setImageChange(String imageChange) {
		this.imageChange = imageChange;
	}

}
