/*
 * Plain holder of a teacher's profile details, from identity, title and type through schooling,
 * skill field, department, state and job title. It is the element type that the teacher-name
 * lookup in ICourseTeacherDao and ICourseTeacherService returns. It has no logic: each field is
 * read and written only through its own getter and setter, and every field starts as null.
 */
package org.solvera.components.courseinfo.courseteacher.bean;

/**
 * 讲师的详细信息
 */
public class TeacherInfo {
	private String teacherId;

	private String teacherName;

	/**
	 * Held as a string, not as image bytes.
	 */
	private String teacherHeadPhoto;

	private String teacherTitle;

	private String teacherType;

	private String graduateSchool;

	private String educationLevel;

	private String skillField;

	private String guidDepartment;

	/**
	 * Boxed Integer, so it can be null when no state is set; unboxing it into an int would then
	 * throw NullPointerException.
	 */
	private Integer teacherState;

	/**
	 * A separate field from teacherTitle, with its own accessors.
	 */
	private String jobTitle;

	public String getTeacherId() { return teacherId; }

	public void setTeacherId(String teacherId) { this.teacherId = teacherId; }

	public String getTeacherName() { return teacherName; }

	public void setTeacherName(String teacherName) { this.teacherName = teacherName; }

	public String getTeacherHeadPhoto() {
		return teacherHeadPhoto;
	}

	public void setTeacherHeadPhoto(String teacherHeadPhoto) {
		this.teacherHeadPhoto = teacherHeadPhoto;
	}

	public String getTeacherTitle() {
		return teacherTitle;
	}

	public void setTeacherTitle(String teacherTitle) {
		this.teacherTitle = teacherTitle;
	}

	public String getTeacherType() { return teacherType; }

	public void setTeacherType(String teacherType) { this.teacherType = teacherType; }

	public String getGraduateSchool() { return graduateSchool; }

	public void setGraduateSchool(String graduateSchool) { this.graduateSchool = graduateSchool; }

	public String getEducationLevel() { return educationLevel; }

	public void setEducationLevel(String educationLevel) { this.educationLevel = educationLevel; }

	public String getSkillField() { return skillField; }

	public void setSkillField(String skillField) { this.skillField = skillField; }

	public String getGuidDepartment() { return guidDepartment; }

	public void setGuidDepartment(String guidDepartment) { this.guidDepartment = guidDepartment; }

	public Integer getTeacherState() { return teacherState; }

	public void setTeacherState(Integer teacherState) { this.teacherState = teacherState; }

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
}
