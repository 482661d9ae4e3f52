/*
 * Adapter around a Course entity: most accessors forward to the wrapped Course, so reading and
 * writing through the bean changes the entity directly. Lists of classifications, teachers and
 * speakers, the course content text, a classification id, a user-center flag, a current course
 * time and a check state live only on the bean and are not written into the entity. toEntity hands
 * back the same wrapped instance, so bean and entity share all forwarded state.
 */
package org.solvera.components.courseinfo.course.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.courseinfo.classification.entity.Classification;
import org.solvera.components.courseinfo.course.entity.Course;
import org.solvera.components.courseinfo.courseteacher.bean.CourseTeacherBean;

public class CourseBean {
	/**
	 * Every forwarding accessor reads or writes this object; if it is null those accessors throw
	 * NullPointerException.
	 */
	private Course courseEntity;
	/**
	 * Starts empty, so the getter is non-null until a setter stores null.
	 */
	private List<Classification> courseClassifys = new ArrayList<Classification>();
	/**
	 * Not initialised, unlike the classification and speaker lists, so getTeacherList returns null
	 * until setTeacherList is called.
	 */
	private List<CourseTeacherBean> teacherList;
	/**
	 * Held only on the bean; the entity's content attachment id is a separate forwarded property.
	 */
	private String courseContent;
	/**
	 * Starts empty, so the getter is non-null until a setter stores null.
	 */
	private List<MainSpeaker> speakerList = new ArrayList<MainSpeaker>();
	/**
	 * Held on the bean, apart from the courseClassifys list; nothing here keeps them in step.
	 */
	private String classifyId;
	/*该课程是否存在于用户中心*/
	private boolean hasExistInUserCenter;
	/*当前课程时长*/
	private Integer currentCourseTime;
	/*课程审核状态*/
	private Integer courseCheckState;

	/**
	 * Returns the wrapped instance itself, not a copy, so later bean setters still change the
	 * returned entity.
	 */
	public Course toEntity() {
		return this.courseEntity;
	}

	/**
	 * Creates a fresh Course, so forwarding setters work right away on a new bean.
	 */
	public CourseBean(){
		this.courseEntity = new Course();
	}

	/**
	 * Wraps the given entity without copying, so changes made through either object show in both;
	 * a null argument leads to NullPointerException on first forwarded access.
	 */
	public CourseBean(Course courseEntity){
		this.courseEntity = courseEntity;
	}


	/**
	 * Forwarded to the entity, unlike the bean-only fields below.
	 */
	public Integer getOrderNum() {
		return courseEntity.getOrderNum();
	}


	public void setOrderNum(Integer orderNum) {
		this.courseEntity.setOrderNum(orderNum);
	}

	public String getCourseId() {
		return this.courseEntity.getCourseId();
	}

	public void setCourseId(String courseId) {
		this.courseEntity.setCourseId(courseId);
	}

	public String getCourseName() {
		return this.courseEntity.getCourseName();
	}

	public void setCourseName(String courseName) {
		this.courseEntity.setCourseName(courseName);
	}

	public Float getStudyScore() {
		return this.courseEntity.getStudyScore();
	}

	public void setStudyScore(Float studyScore) {
		this.courseEntity.setStudyScore(studyScore);
	}

	public String getKeyWords() {
		return this.courseEntity.getKeyWords();
	}

	public void setKeyWords(String keyWords) {
		this.courseEntity.setKeyWords(keyWords);
	}

	public String getAuthor() {
		return this.courseEntity.getAuthor();
	}

	public void setAuthor(String author) {
		this.courseEntity.setAuthor(author);
	}

	public String getDescription() {
		return this.courseEntity.getDescription();
	}

	public void setDescription(String description) {
		this.courseEntity.setDescription(description);
	}

	public Integer getCourseTime() {
		return this.courseEntity.getCourseTime();
	}

	public void setCourseTime(Integer courseTime) {
		this.courseEntity.setCourseTime(courseTime);
	}

	public String getDefaultImageId() {
		return this.courseEntity.getDefaultImageId();
	}

	public void setDefaultImageId(String defaultImageId) {
		this.courseEntity.setDefaultImageId(defaultImageId);
	}

	public String getCustom1ImageId() {
		return this.courseEntity.getCustom1ImageId();
	}

	public void setCustom1ImageId(String custom1ImageId) {
		this.courseEntity.setCustom1ImageId(custom1ImageId);
	}

	public String getCustom2ImageId() {
		return this.courseEntity.getCustom2ImageId();
	}

	public void setCustom2ImageId(String custom2ImageId) {
		this.courseEntity.setCustom2ImageId(custom2ImageId);
	}

	public Integer getActiveState() {
		return this.courseEntity.getActiveState();
	}

	public void setActiveState(Integer activeState) {
		this.courseEntity.setActiveState(activeState);
	}

	public Integer getPublishState() {
		return this.courseEntity.getPublishState();
	}

	public void setPublishState(Integer publishState) {
		this.courseEntity.setPublishState(publishState);
	}

	public String getModifyUserId() {
		return this.courseEntity.getModifyUserId();
	}

	public void setModifyUserId(String modifyUserId) {
		this.courseEntity.setModifyUserId(modifyUserId);
	}

	public String getModifyUserName() {
		return this.courseEntity.getModifyUserName();
	}

	public void setModifyUserName(String modifyUserName) {
		this.courseEntity.setModifyUserName(modifyUserName);
	}

	/**
	 * Returns the entity's Date object as it is.
	 */
	public Date getModifyTime() {
		return this.courseEntity.getModifyTime();
	}

	public void setModifyTime(Date modifyTime) {
		this.courseEntity.setModifyTime(modifyTime);
	}

	public String getContentAttaId() {
		return this.courseEntity.getContentAttaId();
	}

	public void setContentAttaId(String contentAttaId) {
		this.courseEntity.setContentAttaId(contentAttaId);
	}

	public Integer getTimePercent() {
		return this.courseEntity.getTimePercent();
	}

	public void setTimePercent(Integer timePercent) {
		this.courseEntity.setTimePercent(timePercent);
	}

	public Integer getStudyCount() {
		return this.courseEntity.getStudyCount();
	}

	public void setStudyCount(Integer studyCount) {
		this.courseEntity.setStudyCount(studyCount);
	}

	public Integer getPlaySortKey() {
		return this.courseEntity.getPlaySortKey();
	}

	public void setPlaySortKey(Integer playSortKey) {
		this.courseEntity.setPlaySortKey(playSortKey);
	}

	public Integer getBrowseCount() {
		return this.courseEntity.getBrowseCount();
	}

	public void setBrowseCount(Integer browseCount) {
		this.courseEntity.setBrowseCount(browseCount);
	}

	public String getCourseType() {
		return this.courseEntity.getCourseType();
	}

	public void setCourseType(String courseType) {
		this.courseEntity.setCourseType(courseType);
	}

	public String getCustomFielda() {
		return this.courseEntity.getCustomFielda();
	}

	public void setCustomFielda(String customFielda) {
		this.courseEntity.setCustomFielda(customFielda);
	}

	public String getCustomFieldb() {
		return this.courseEntity.getCustomFieldb();
	}

	public void setCustomFieldb(String customFieldb) {
		this.courseEntity.setCustomFieldb(customFieldb);
	}

	public String getCustomFieldc() {
		return this.courseEntity.getCustomFieldc();
	}

	public void setCustomFieldc(String customFieldc) {
		this.courseEntity.setCustomFieldc(customFieldc);
	}

	public String getCustomFieldd() {
		return this.courseEntity.getCustomFieldd();
	}

	public void setCustomFieldd(String customFieldd) {
		this.courseEntity.setCustomFieldd(customFieldd);
	}

	public String getCustomFielde() {
		return this.courseEntity.getCustomFielde();
	}

	public void setCustomFielde(String customFielde) {
		this.courseEntity.setCustomFielde(customFielde);
	}

	/**
	 * Bean-only: reads the local list, not the entity.
	 */
	public List<Classification> getCourseClassifys() {
		return courseClassifys;
	}

	/**
	 * Keeps the given reference without copying; the entity is not updated.
	 */
	public void setCourseClassifys(List<Classification> courseClassifys) {
		this.courseClassifys = courseClassifys;
	}

	public String getCourseProp() {
		return this.courseEntity.getCourseProp();
	}

	public void setCourseProp(String courseProp) {
		this.courseEntity.setCourseProp(courseProp);
	}

	public String getCourseYear() {
		return this.courseEntity.getCourseYear();
	}

	public void setCourseYear(String courseYear) {
		this.courseEntity.setCourseYear(courseYear);
	}

	/**
	 * May return null, since the field has no initial value.
	 */
	public List<CourseTeacherBean> getTeacherList() {
		return teacherList;
	}

	public void setTeacherList(List<CourseTeacherBean> teacherList) {
		this.teacherList = teacherList;
	}

	public String getCourseContent() {
		return courseContent;
	}

	public void setCourseContent(String courseContent) {
		this.courseContent = courseContent;
	}

	public List<MainSpeaker> getSpeakerList() {
		return speakerList;
	}

	public void setSpeakerList(List<MainSpeaker> speakerList) {
		this.speakerList = speakerList;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public Integer getTeacherType() {
		return this.courseEntity.getTeacherType();
	}

	public void setTeacherType(Integer teacherType) {
		this.courseEntity.setTeacherType(teacherType);
	}


    /**
     * Named with "is" so the boolean shows up as the bean property hasExistInUserCenter.
     */
    public boolean isHasExistInUserCenter() {
        return hasExistInUserCenter;
    }

    public void setHasExistInUserCenter(boolean hasExistInUserCenter) {
        this.hasExistInUserCenter = hasExistInUserCenter;
    }

	/**
	 * Bean-only and separate from getCourseTime, which reads the entity; setting one does not
	 * change the other.
	 */
	public Integer getCurrentCourseTime() {
		return currentCourseTime;
	}

	public void setCurrentCourseTime(Integer currentCourseTime) {
		this.currentCourseTime = currentCourseTime;
	}

	/**
	 * Bean-only; not stored in the Course entity.
	 */
	public Integer getCourseCheckState() {
		return courseCheckState;
	}

	public void setCourseCheckState(Integer courseCheckState) {
		this.courseCheckState = courseCheckState;
	}
}
