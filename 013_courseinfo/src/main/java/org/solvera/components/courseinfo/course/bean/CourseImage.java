/*
 * Holds one course's cover image ids (a default slot and two custom slots), the id and name of
 * whoever last changed them, and a change flag string. Every accessor just reads or writes its
 * field with no checks, so null or empty values pass through unchanged.
 */
package org.solvera.components.courseinfo.course.bean;

import java.io.Serializable;

/**
 * 课程封面图表类，对应课程封面图表
 */
public class CourseImage implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * fields change in compatible ways.
	 */
	private static final long serialVersionUID = 2075049755965309221L;
	/**图片修改常量标识*/
	public static final String IMAGE_CHANGE = "IMAGE_CHANGE";

	/**课程id*/
	private String courseId;
	
	/**默认封面图id*/
	private String defaultImageId;
	
	/**自定义1封面图id*/
	private String custom1ImageId;
	
	/**自定义2封面图id*/
	private String custom2ImageId;
	
	/**修改人id*/
	private String modifyUserId;
	
	/**修改人名称*/
	private String modifyUserName;
	
	/**默认封面修改标识，值为IMAGE_CHANGE代表默认封面已修改*/
	private String imageChange;
	 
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

	/**
	 * Stores any string it is given; nothing in this class compares the value with IMAGE_CHANGE.
	 */
	public void setImageChange(String imageChange) {
		this.imageChange = imageChange;
	}
	
}
