/*
 * Serializable entity for an exam theme, holding its name, code, remark, active and publish states
 * and last-modifier details, with constants for the state values. It has only plain getters and
 * setters; no field is checked or derived.
 */
package org.solvera.components.examtheme.theme.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 考试主题 (GT_EXAM_THEME): a set of questions. activeState/publishState 1 = yes, 2 = no.
 */
public class ExamTheme implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These are separate Integer objects made with new Integer, so comparisons with a state read
	 * elsewhere must use equals, not ==, which compares object identity and can be false even when
	 * both hold 1.
	 */
	public static final Integer ACTIVE_YES = new Integer(1);
	public static final Integer ACTIVE_NO = new Integer(2);
	public static final Integer PUBLISH_YES = new Integer(1);

	private String examThemeId;
	private String themeName;
	private String themeCode;
	private String themeRemark;
	/**
	 * Integer, so null when unset; writing ACTIVE_YES.equals(state) with the constant first avoids
	 * unboxing a null.
	 */
	private Integer activeState;
	private Integer publishState;
	private Date modifyTime;
	private String modifyUserId;
	private String modifyUserName;

	public String getExamThemeId() {
		return examThemeId;
	}

	public void setExamThemeId(String examThemeId) {
		this.examThemeId = examThemeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getThemeCode() {
		return themeCode;
	}

	public void setThemeCode(String themeCode) {
		this.themeCode = themeCode;
	}

	public String getThemeRemark() {
		return themeRemark;
	}

	public void setThemeRemark(String themeRemark) {
		this.themeRemark = themeRemark;
	}

	public Integer getActiveState() {
		return activeState;
	}

	public void setActiveState(Integer activeState) {
		this.activeState = activeState;
	}

	public Integer getPublishState() {
		return publishState;
	}

	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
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
}
