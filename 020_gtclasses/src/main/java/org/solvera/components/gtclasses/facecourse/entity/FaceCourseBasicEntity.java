/*
 * Carries a face-to-face course as plain fields: classification, name, courseProp, content
 * attachment, description, keywords, default image, teacher name and ID, audit and active states,
 * and creator. Besides the single course ID it holds an array of course IDs. The two are set
 * independently, so one object can name one course, several, or both at once. None of the setters
 * checks its value.
 */
package org.solvera.components.gtclasses.facecourse.entity;

/**
 * @Description: 面授课程持久化对象
 */
public class FaceCourseBasicEntity {
	/**
	 * Separate from faceCourseId; setting one leaves the other unchanged. Until it is set, it is
	 * null rather than an empty array.
	 */
	private String [] faceCourseIds;
	/**
	 * An Integer, so null means not set. No set of allowed codes is enforced here.
	 */
	private Integer activeState;
	private String faceCourseId;
	private String classifyId;
	private String courseName;
	private String courseProp;
	private String contentAttaId;
	private String description;
	private String keyWords;
	private String defaultImageId;
	/**
	 * Stored alongside teacherId. Nothing ties this name to that ID, so the two can disagree.
	 */
	private String teacherName;
	private String teacherId;
	/**
	 * Like activeState, an Integer that reads null until set, with no range check.
	 */
	private Integer auditState;
	private String createUserId;
	public String [] getFaceCourseIds() {
		return faceCourseIds;
	}
	/**
	 * Stores the caller's array reference, so later writes to that array are visible through the
	 * getter.
	 */
	public void setFaceCourseIds(String [] faceCourseIds) {
		this.faceCourseIds = faceCourseIds;
	}
	public Integer getActiveState() {
		return activeState;
	}
	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}
	public String getFaceCourseId() {
		return faceCourseId;
	}
	public void setFaceCourseId(String faceCourseId) {
		this.faceCourseId = faceCourseId;
	}
	public String getClassifyId() {
		return classifyId;
	}
	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseProp() {
		return courseProp;
	}
	public void setCourseProp(String courseProp) {
		this.courseProp = courseProp;
	}
	public String getContentAttaId() {
		return contentAttaId;
	}
	public void setContentAttaId(String contentAttaId) {
		this.contentAttaId = contentAttaId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public String getDefaultImageId() {
		return defaultImageId;
	}
	public void setDefaultImageId(String defaultImageId) {
		this.defaultImageId = defaultImageId;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public Integer getAuditState() {
		return auditState;
	}
	public void setAuditState(Integer auditState) {
		this.auditState = auditState;
	}
	public String getCreateUserId() {
		return createUserId;
	}
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
}
