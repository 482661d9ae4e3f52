/*
 * Criteria bean for course searches, typed to CourseBean through the generic Query base. It groups
 * text and id filters for name, type, nature, year, teacher, classify, labels and custom fields,
 * along with Integer state filters, id arrays for batch and multi-classify lookups, a sort value
 * and modifier data. Every accessor only reads or writes its field. Only queryCount and hotNews
 * start with values, 0 and 1; all other fields start null.
 */
package org.solvera.components.courseinfo.course.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/**
 * Course的查询实体
 */
public class CourseQuery extends Query<CourseBean> 
{
	/** 查询-课程名称 */
	private String queryCourseName;
	/** 按发布时间排序 */
	private String orderPublishTime;
	
	/** 查询-课程类型 */
	private String queryCourseType;
	
	/** 查询-课程性质 */
	private String queryCourseProp;
	
	/** 查询-课程所属年份 */
	private String queryCourseYear;
	
	/** 查询-课程所属讲师 */
	private String queryCourseTeacherId;
	
	/** 查询-课程所属分类Id */
	private String queryClassifyId;
	
	/** 查询-课程所属分类名称 */
	private String queryClassifyName;
	
	/** 查询-课程人气，默认0 */
	private Integer queryCount = new Integer(0);
	
	/** 查询-按标签code查询 */
	private String labelCode;
	
	/** 查询-标签id */
	private String queryLabelId;
	
	/** 查询-非标签id */
	private String queryNoLabelId;
	
	/** 查询-课程id */
	private String queryCourseId;
	
	/** 查询-推荐课程，默认1 */
	private Integer hotNews = new Integer(1);
	
	/** 查询-活动状态*/
	private Integer queryActiveState;
	
	/** 查询-发布状态*/
	private Integer queryPublishState;
	
	/** 批量查询id*/
	private String[] courseIds;
	
	/** 查询-逻辑状态 */
	private Integer instructionActiveState;
	
	/** 查询-发布状态*/
	private Integer instructionPublishState;
	
	/**存储修改人id*/
	private String modifyUserId;
	
	/**存储修改人名称*/
	private String modifyUserName;
	
	/**课程修改日期*/
	private Date modifyTime;
	
	/** 多选课程分类Id */
	private String[] queryClassifyIds;
	
	/**是否在APP上显示*/
	private Integer queryIsShowApp;

	/** 自定义字段1 */
	private String queryCustomFielda;
	
	/** 自定义字段2 */
	private String queryCustomFieldb;
	/** 自定义字段3 */
	private String queryCustomFieldc;
	/** 自定义字段4 */
	private String queryCustomFieldd;
	/** 自定义字段5 */
	private String queryCustomFielde;
	
	/** 是否包含子分类 */
	private Integer queryIsShowChild;

	/**
	 * Stored as given; no trimming or wildcard is added here.
	 */
	public String getQueryCourseName() {
		return queryCourseName;
	}

	public void setQueryCourseName(String queryCourseName) {
		this.queryCourseName = queryCourseName;
	}

	/**
	 * Integer rather than int, so the state can stay null when it is never set.
	 */
	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	public Integer getQueryPublishState() {
		return queryPublishState;
	}

	public void setQueryPublishState(Integer queryPublishState) {
		this.queryPublishState = queryPublishState;
	}

	/**
	 * Returns the stored array itself, so a caller that changes its elements also changes this
	 * query's ids.
	 */
	public String[] getCourseIds() {
		return courseIds;
	}

	/**
	 * Keeps the caller's array reference without copying it; a null or empty array is accepted as
	 * is.
	 */
	public void setCourseIds(String[] courseIds) {
		this.courseIds = courseIds;
	}

	public Integer getInstructionActiveState() {
		return instructionActiveState;
	}

	public void setInstructionActiveState(Integer instructionActiveState) {
		this.instructionActiveState = instructionActiveState;
	}

	public Integer getInstructionPublishState() {
		return instructionPublishState;
	}

	public void setInstructionPublishState(Integer instructionPublishState) {
		this.instructionPublishState = instructionPublishState;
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

	/**
	 * Date is mutable and is returned without copying, so changing the result changes this query.
	 */
	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}

	public String getQueryClassifyId() {
		return queryClassifyId;
	}

	public void setQueryClassifyId(String queryClassifyId) {
		this.queryClassifyId = queryClassifyId;
	}

	/**
	 * The order value is a free string; nothing here limits it to particular values.
	 */
	public String getOrderPublishTime() {
		return orderPublishTime;
	}

	public void setOrderPublishTime(String orderPublishTime) {
		this.orderPublishTime = orderPublishTime;
	}

	public String getQueryClassifyName() {
		return queryClassifyName;
	}

	public void setQueryClassifyName(String queryClassifyName) {
		this.queryClassifyName = queryClassifyName;
	}

	/**
	 * Shares its array in the same way as courseIds: the stored array is returned, not a copy.
	 */
	public String[] getQueryClassifyIds() {
		return queryClassifyIds;
	}

	public void setQueryClassifyIds(String[] queryClassifyIds) {
		this.queryClassifyIds = queryClassifyIds;
	}

	/**
	 * Starts at 0 rather than null, but the setter can still replace it with null.
	 */
	public Integer getQueryCount() {
		return queryCount;
	}

	public void setQueryCount(Integer queryCount) {
		this.queryCount = queryCount;
	}

	/**
	 * labelCode is a code string kept apart from queryLabelId, and the two are set independently.
	 */
	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	/**
	 * Starts at 1, so a new query carries this value unless a caller sets another one.
	 */
	public Integer getHotNews() {
		return hotNews;
	}

	public void setHotNews(Integer hotNews) {
		this.hotNews = hotNews;
	}

	/**
	 * The five custom field filters, a to e, are independent plain strings with the same unchecked
	 * accessors.
	 */
	public String getQueryCustomFielda() {
		return queryCustomFielda;
	}

	public void setQueryCustomFielda(String queryCustomFielda) {
		this.queryCustomFielda = queryCustomFielda;
	}

	public String getQueryCustomFieldb() {
		return queryCustomFieldb;
	}

	public void setQueryCustomFieldb(String queryCustomFieldb) {
		this.queryCustomFieldb = queryCustomFieldb;
	}

	public String getQueryCustomFieldc() {
		return queryCustomFieldc;
	}

	public void setQueryCustomFieldc(String queryCustomFieldc) {
		this.queryCustomFieldc = queryCustomFieldc;
	}

	public String getQueryCustomFieldd() {
		return queryCustomFieldd;
	}

	public void setQueryCustomFieldd(String queryCustomFieldd) {
		this.queryCustomFieldd = queryCustomFieldd;
	}

	public String getQueryCustomFielde() {
		return queryCustomFielde;
	}

	public void setQueryCustomFielde(String queryCustomFielde) {
		this.queryCustomFielde = queryCustomFielde;
	}

	public String getQueryCourseType() {
		return queryCourseType;
	}

	public void setQueryCourseType(String queryCourseType) {
		this.queryCourseType = queryCourseType;
	}

	public String getQueryCourseYear() {
		return queryCourseYear;
	}

	public void setQueryCourseYear(String queryCourseYear) {
		this.queryCourseYear = queryCourseYear;
	}

	public String getQueryCourseTeacherId() {
		return queryCourseTeacherId;
	}

	public void setQueryCourseTeacherId(String queryCourseTeacherId) {
		this.queryCourseTeacherId = queryCourseTeacherId;
	}

	public String getQueryCourseProp() {
		return queryCourseProp;
	}

	public void setQueryCourseProp(String queryCourseProp) {
		this.queryCourseProp = queryCourseProp;
	}

	/**
	 * The label id and the excluded label id are separate fields, and nothing here stops both from
	 * being set at once.
	 */
	public String getQueryLabelId() {
		return queryLabelId;
	}

	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}

	public Integer getQueryIsShowApp() {
		return queryIsShowApp;
	}

	public void setQueryIsShowApp(Integer queryIsShowApp) {
		this.queryIsShowApp = queryIsShowApp;
	}

	/**
	 * Integer flag with no default, so it is null until set.
	 */
	public Integer getQueryIsShowChild() {
		return queryIsShowChild;
	}

	public void setQueryIsShowChild(Integer queryIsShowChild) {
		this.queryIsShowChild = queryIsShowChild;
	}

	public String getQueryNoLabelId() {
		return queryNoLabelId;
	}

	public void setQueryNoLabelId(String queryNoLabelId) {
		this.queryNoLabelId = queryNoLabelId;
	}

}
