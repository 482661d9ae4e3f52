/*
 * Wraps a LearnInfo entity and exposes its fields through getters and setters that delegate to it.
 * It adds four values kept only on the bean: the learn source, a play-detail id, the course name
 * and an import flag. Reads and writes of entity-backed properties go straight to the wrapped
 * object, so toEntity hands back that same instance with every change already applied. The DAO
 * returns this bean from its lookups but takes the raw entity for inserts and updates, which is
 * where toEntity is needed.
 */
package org.solvera.components.courseinfo.learninfo.bean;

import java.util.Date;

import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;

/**
 * 学习痕迹时长等
 * 
 */
public class LearninfoBean {
	/**
	 * Assigned only by a constructor. Every entity-backed accessor dereferences it, so passing
	 * null to the one-argument constructor makes each of them throw NullPointerException.
	 */
	private LearnInfo learninfoEntity;
	/**
	 * 课程学习方式
	 */
	private String courseLearnSource;
	/**
	 * Like courseLearnSource, playDetailId, courseName and the import flag live only on the bean,
	 * so toEntity does not carry them into a save.
	 */
	private Integer playDetailId;
	private String courseName;
	/**
	 * Defaults to false. With the isImport/setImport accessor pair, the JavaBeans property name is
	 * import, not isImport.
	 */
	private boolean isImport=false;//是否导入课程学习流水
	

	/**
	 * Returns the wrapped field itself, so later setter calls on this bean still change the object
	 * that was returned. Pass it to addLearnInfo or updateLearnInfo.
	 */
	public LearnInfo toEntity() {
		return learninfoEntity;
	}

	/**
	 * Starts with an empty entity, so the setters can be called right away.
	 */
	public LearninfoBean() {
		this.learninfoEntity = new LearnInfo();
	}

	/**
	 * Shares the given entity, so changes made through this bean show on the caller's object and
	 * the other way round.
	 */
	public LearninfoBean(LearnInfo learninfoEntity) {
		this.learninfoEntity = learninfoEntity;
	}

	/**
	 * 学习记录ID
	 */
	public Integer getLearnInfoId() {
		return learninfoEntity.getLearnInfoId();
	}

	public void setLearnInfoId(Integer learnInfoId) {
		this.learninfoEntity.setLearnInfoId(learnInfoId);
	}

	/**
	 * 课程ID
	 * 
	 */
	public String getCourseId() {
		return learninfoEntity.getCourseId();
	}

	public void setCourseId(String courseId) {
		this.learninfoEntity.setCourseId(courseId);
	}

	/**
	 * 单元ID
	 * 
	 */
	public String getUnitId() {
		return learninfoEntity.getUnitId();
	}

	public void setUnitId(String unitId) {
		this.learninfoEntity.setUnitId(unitId);
	}

	/**
	 * 资源ID
	 * 
	 */
	public String getResourceId() {
		return learninfoEntity.getResourceId();
	}

	public void setResourceId(String resourceId) {
		this.learninfoEntity.setResourceId(resourceId);
	}

	/**
	 * 用户ID
	 * 
	 */
	public String getUserId() {
		return learninfoEntity.getUserId();
	}

	public void setUserId(String userId) {
		this.learninfoEntity.setUserId(userId);
	}

	/**
	 * 进入时间
	 * 
	 */
	public Date getAccessTime() {
		return learninfoEntity.getAccessTime();
	}

	public void setAccessTime(Date accessTime) {
		this.learninfoEntity.setAccessTime(accessTime);
	}

	/**
	 * 退出时间
	 * 
	 */
	public Date getExitTime() {
		return learninfoEntity.getExitTime();
	}

	public void setExitTime(Date exitTime) {
		this.learninfoEntity.setExitTime(exitTime);
	}

	/**
	 * 播放时间
	 * 
	 */
	public Integer getPlayLength() {
		return learninfoEntity.getPlayLength();
	}

	public void setPlayLength(Integer playLength) {
		this.learninfoEntity.setPlayLength(playLength);
	}

	/**
	 * sessionId
	 * 
	 */
	public String getSessionId() {
		return learninfoEntity.getSessionId();
	}

	public void setSessionId(String sessionId) {
		this.learninfoEntity.setSessionId(sessionId);
	}

	/**
	 * 来源方式
	 * 
	 */
	public Integer getSourceType() {
		return learninfoEntity.getSourceType();
	}

	public void setSourceType(Integer sourceType) {
		this.learninfoEntity.setSourceType(sourceType);
	}

	/**
	 * 来源文本
	 * 
	 */
	public String getSourceId() {
		return learninfoEntity.getSourceId();
	}

	public void setSourceId(String sourceId) {
		this.learninfoEntity.setSourceId(sourceId);
	}

	/**
	 * 终端
	 * 
	 */
	public Integer getTerminal() {
		return learninfoEntity.getTerminal();
	}

	public void setTerminal(Integer terminal) {
		this.learninfoEntity.setTerminal(terminal);
	}

	public String getCourseLearnSource() {
		return courseLearnSource;
	}

	public void setCourseLearnSource(String courseLearnSource) {
		this.courseLearnSource = courseLearnSource;
	}

	public Integer getPlayDetailId() {
		return playDetailId;
	}

	public void setPlayDetailId(Integer playDetailId) {
		this.playDetailId = playDetailId;
	}

	/**
	 * Unlike the bean-only fields around it, fromUnitId is entity-backed and so survives toEntity.
	 */
	public String getFromUnitId() {
		return learninfoEntity.getFromUnitId();
	}

	public void setFromUnitId(String fromUnitId) {
		this.learninfoEntity.setFromUnitId(fromUnitId);
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public boolean isImport() {
		return isImport;
	}

	public void setImport(boolean isImport) {
		this.isImport = isImport;
	}
}
