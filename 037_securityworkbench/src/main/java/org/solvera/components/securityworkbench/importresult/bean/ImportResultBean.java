/*
 * Carries one import run's state, timing, operator, row counts, error text and organization code
 * between the import service and its MyBatis DAO. It holds no logic. The service's add method
 * fills resultId just before the insert, so a caller creating a record leaves it empty and reads
 * it back afterwards.
 */
package org.solvera.components.securityworkbench.importresult.bean;

import java.util.Date;

/**
 * 导入结果记录（表 gt_import_result）：exportState 1导入中 2完成
 */
public class ImportResultBean {

	/**
	 * Primary key, set to a random UUID string by the service on add; findImportResultById looks
	 * records up by this value.
	 */
	private String resultId;

	private Integer exportState;

	/**
	 * The getter returns the stored Date itself, not a copy, so changing that object changes this
	 * bean.
	 */
	private Date exportTime;

	private String exportUser;

	private String exportUserid;

	/**
	 * The counts are boxed Integers, so a count never set holds null rather than 0, and unboxing
	 * it into an int throws NullPointerException.
	 */
	private Integer totalDataCount;

	private Integer successResultCount;

	private Integer failResultCount;

	private String errorMessage;

	private String orgCode;

	public String getResultId() {
		return resultId;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public Integer getExportState() {
		return exportState;
	}

	public void setExportState(Integer exportState) {
		this.exportState = exportState;
	}

	public Date getExportTime() {
		return exportTime;
	}

	public void setExportTime(Date exportTime) {
		this.exportTime = exportTime;
	}

	public String getExportUser() {
		return exportUser;
	}

	public void setExportUser(String exportUser) {
		this.exportUser = exportUser;
	}

	public String getExportUserid() {
		return exportUserid;
	}

	public void setExportUserid(String exportUserid) {
		this.exportUserid = exportUserid;
	}

	public Integer getTotalDataCount() {
		return totalDataCount;
	}

	public void setTotalDataCount(Integer totalDataCount) {
		this.totalDataCount = totalDataCount;
	}

	public Integer getSuccessResultCount() {
		return successResultCount;
	}

	public void setSuccessResultCount(Integer successResultCount) {
		this.successResultCount = successResultCount;
	}

	public Integer getFailResultCount() {
		return failResultCount;
	}

	public void setFailResultCount(Integer failResultCount) {
		this.failResultCount = failResultCount;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
}
