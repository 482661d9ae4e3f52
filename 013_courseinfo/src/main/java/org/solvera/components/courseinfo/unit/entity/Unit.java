/*
 * Represents one row of the unit table, the nodes of a course outline. Nodes form a tree through
 * parentUnitId and level, with level 1 at the root and each child one level below its parent.
 * Siblings are ordered by seqNum and linked back through perUnitId. The course ID is kept inside
 * an embedded CourseBean rather than a field of its own. The constants name the levels, unit
 * types, learning states and upload states that the service layer compares against.
 */
package org.solvera.components.courseinfo.unit.entity;

import java.util.Date;

import org.solvera.components.courseinfo.course.bean.CourseBean;

public class Unit {

	// UNIT表的主键
	private String unitId;
	// 单元的父单元，没有则为"-1"
	private String parentUnitId;
	// 单元名称
	private String title;
	/*
	 * 此单元的级别，是章、节还是节下的内容
	 * 章：1
	 * 节：2
	 * 子节：3
	 */
	private Integer level;
	/**
	 * Built with new Integer, so these are distinct objects; compare levels with equals, as
	 * listUnit does, because == against a boxed level read elsewhere compares references.
	 */
	public static final Integer LEVEL_SECTION=new Integer(1);
	public static final Integer LEVEL_PART=new Integer(2);
	public static final Integer LEVEL_SUB_PART=new Integer(3);
	//1代表文件夹、2代表课件、3代表测验,4代表考试
	public static final int UNIT_TYPE_FOLDER=1;
	public static final int UNIT_TYPE_COURSEWARE=2;
	public static final int UNIT_TYPE_TRAIN=3;
	public static final int UNIT_TYPE_EXAM=4;
	/**
	 * Holds one of the type codes; listUnit treats every non-folder type as pointing at a
	 * courseware through entityId.
	 */
	private Integer unitType;
	// 同一级别中的序号
	private Integer seqNum;
	/**
	 * Its meaning follows unitType: deleteUnit passes it to courseware deletion for courseware
	 * units and to unit exam deletion for exercise and exam units.
	 */
	private String entityId;
	// 同一级别上一个单元的ID
	private String perUnitId;
	// 课程显示类型
	private String showClient;
	/**
	 * addUnit sets it to the unit's own ID when it is empty, so after saving it is never empty.
	 */
	private String fromUnitId;
	// 总播放时长
	private Integer totalPlayLength;
	// 修改时间
	private Date modifyTime;
	// 上传文件类型
	private Integer courseType;
	// 文件大小
	private Integer fileSize;
	// 0：未做转码处理、1：转码中、2、转码成功、3：转码失败
	private Integer unitPlayStatus;
	// 文件资源ID
	private String orgFileId;
	// 媒体服务器文件地址
	private String mediaServiceCode;
	// 课程信息
	private CourseBean course = new CourseBean();

	private String fromUnitName;
	
	/**
	 * addUnit assigns this when no parent is given, and then always sets level 1 as well.
	 */
	public static final String PARENTID_ROOT="-1";//父目录为根目录
	/**
	 * 同一级别没有上一个单元时的默认值
	 */
	public static final String PERUNITID_DEFAULT="-1";
	
	//是否是（已选中）
	private boolean isSelect;
	
	private Integer unitLearnStatus;
	
	/**
	 * Values for unitLearnStatus; they use the same numbers 1 to 3 as the upload states below, so
	 * a bare number does not show which set it belongs to.
	 */
	public static final Integer LEARN_FINISH=new Integer(1);
	public static final Integer UNLEARN=new Integer(2);
	public static final Integer LEARNING=new Integer(3);

	//文件上传状态  0  未上传，1 上传中 ，2上传成功 ，3上传失败
	public static final Integer UN_UPLOAD = new Integer(0);
	public static final Integer UPLOADING = new Integer(1);
	public static final Integer UPLOAD_SUCCESS = new Integer(2);
	public static final Integer UPLOAD_FAIL = new Integer(3);

    public Integer getUnitLearnStatus() {
		return unitLearnStatus;
	}
	public void setUnitLearnStatus(Integer unitLearnStatus) {
		this.unitLearnStatus = unitLearnStatus;
	}
	public String getUnitId() {
		return unitId;
	}
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}
	public String getParentUnitId() {
		return parentUnitId;
	}
	public void setParentUnitId(String parentUnitId) {
		this.parentUnitId = parentUnitId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public Integer getUnitType() {
		return unitType;
	}
	public void setUnitType(Integer unitType) {
		this.unitType = unitType;
	}
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	public Integer getSeqNum() {
		return seqNum;
	}
	public void setSeqNum(Integer seqNum) {
		this.seqNum = seqNum;
	}
	public String getPerUnitId() {
		return perUnitId;
	}
	public void setPerUnitId(String perUnitId) {
		this.perUnitId = perUnitId;
	}
	public Date getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	/**
	 * Reads through the CourseBean created with each Unit, so the course is never null here,
	 * though its ID may be.
	 */
	public String getCourseId() {
		return course.getCourseId();
	}
	public void setCourseId(String courseId) {
		this.course.setCourseId(courseId);
	}
	public Integer getTotalPlayLength() {
		return totalPlayLength;
	}

	public void setTotalPlayLength(Integer totalPlayLength) {
		this.totalPlayLength = totalPlayLength;
	}

	/**
	 * listUnit overwrites this, along with orgFileId, mediaServiceCode, fileSize and
	 * totalPlayLength, from the linked courseware's media fields when one is found.
	 */
	public Integer getUnitPlayStatus() {
		return unitPlayStatus;
	}

	public void setUnitPlayStatus(Integer unitPlayStatus) {
		this.unitPlayStatus = unitPlayStatus;
	}

	public String getOrgFileId() {
		return orgFileId;
	}

	public void setOrgFileId(String orgFileId) {
		this.orgFileId = orgFileId;
	}
	
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getMediaServiceCode() {
		return mediaServiceCode;
	}

	public void setMediaServiceCode(String mediaServiceCode) {
		this.mediaServiceCode = mediaServiceCode;
	}

	public Integer getCourseType() {
		return courseType;
	}

	public void setCourseType(Integer courseType) {
		this.courseType = courseType;
	}
	

	public String getShowClient() {
		return showClient;
	}
	public void setShowClient(String showClient) {
		this.showClient = showClient;
	}
	public String getFromUnitId() {
		return fromUnitId;
	}
	public void setFromUnitId(String fromUnitId) {
		this.fromUnitId = fromUnitId;
	}

	public String getFromUnitName() {
		return fromUnitName;
	}

	public void setFromUnitName(String fromUnitName) {
		this.fromUnitName = fromUnitName;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}
}
