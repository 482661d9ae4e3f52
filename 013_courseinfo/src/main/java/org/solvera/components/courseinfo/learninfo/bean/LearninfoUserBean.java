/*
 * Wraps a LearninfoUserEntity, a per-user, per-course learning record, with accessors that
 * delegate to it. It adds related objects used alongside the record: the course, a unit, the user,
 * a notes count, a unit list and course extension data. The DAO returns this bean from its
 * user-level finds and takes the entity from toEntity for inserts and updates. Most related
 * objects start as empty instances, so callers can read through them without null checks, but
 * unitList starts null.
 */
package org.solvera.components.courseinfo.learninfo.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.course.bean.CourseBean;
import org.solvera.components.courseinfo.course.bean.CourseExtBean;
import org.solvera.components.courseinfo.learninfo.entity.LearninfoUserEntity;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class LearninfoUserBean {

	/**
	 * Set only by a constructor. The delegating accessors dereference it, so the one-argument
	 * constructor must not receive null.
	 */
	private LearninfoUserEntity learninfoUserEntity;
	/**
	 * The course, unit, user and extension objects are not part of the entity, so toEntity leaves
	 * them behind.
	 */
	private CourseBean course = new CourseBean();
	private Unit unit = new Unit();
	private BaseUserBean userBean = new BaseUserBean();
	/**
	 * Starts at zero rather than null, so a record whose count was never set reports 0.
	 */
	private Integer notesCount = new Integer(0);
	/**
	 * The only related field without a default; it stays null until setUnitList is called.
	 */
	private List<Unit> unitList;
	private CourseExtBean courseExtBean = new CourseExtBean();

	/**
	 * Returns the live wrapped entity, which reflects every setter call made so far.
	 */
	public LearninfoUserEntity toEntity() {
		return learninfoUserEntity;
	}

	public LearninfoUserBean() {
		this.learninfoUserEntity = new LearninfoUserEntity();
	}

	public LearninfoUserBean(LearninfoUserEntity learninfoUserEntity) {
		this.learninfoUserEntity = learninfoUserEntity;
	}

	public String getUserLearnInfoId() {
		return learninfoUserEntity.getUserLearnInfoId();
	}

	public void setUserLearnInfoId(String userLearnInfoId) {
		this.learninfoUserEntity.setUserLearnInfoId(userLearnInfoId);
	}

	public String getUserId() {
		return learninfoUserEntity.getUserId();
	}

	public void setUserId(String userId) {
		this.learninfoUserEntity.setUserId(userId);
	}

	public String getCourseId() {
		return learninfoUserEntity.getCourseId();
	}

	public void setCourseId(String courseId) {
		this.learninfoUserEntity.setCourseId(courseId);
	}

	public Date getLastLearnDate() {
		return learninfoUserEntity.getLastLearnDate();
	}

	public void setLastLearnDate(Date lastLearnDate) {
		this.learninfoUserEntity.setLastLearnDate(lastLearnDate);
	}

	public String getUnitId() {
		return learninfoUserEntity.getUnitId();
	}

	public void setUnitId(String unitId) {
		this.learninfoUserEntity.setUnitId(unitId);
	}
	
	public Integer getCourseTime() {
		return learninfoUserEntity.getCourseTime();
	}

	public void setCourseTime(Integer courseTime) {
		this.learninfoUserEntity.setCourseTime(courseTime);
	}

	public CourseBean getCourse() {
		return course;
	}

	public void setCourse(CourseBean course) {
		this.course = course;
	}

	public Unit getUnit() {
		return unit;
	}

	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	public BaseUserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(BaseUserBean userBean) {
		this.userBean = userBean;
	}

	public Integer getNotesCount() {
		return notesCount;
	}

	public void setNotesCount(Integer notesCount) {
		this.notesCount = notesCount;
	}

	public List<Unit> getUnitList() {
		return unitList;
	}

	public void setUnitList(List<Unit> unitList) {
		this.unitList = unitList;
	}

	/**
	 * isExam is stored in the private CourseExtBean, not in the entity or in course. This
	 * getter/setter pair is the only way to reach that object, and replacing course through
	 * setCourse leaves it unchanged.
	 */
	public Integer getIsExam() {
		return courseExtBean.getIsExam();
	}

	public void setIsExam(Integer isExam) {
		courseExtBean.setIsExam(isExam);
	}
}
