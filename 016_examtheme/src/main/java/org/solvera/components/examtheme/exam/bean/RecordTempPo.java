/*
 * Serializable holder for an in-progress answer snapshot: its own id, the saved details as one
 * string, and the recordId that ties it to a RecordPo.
 */
package org.solvera.components.examtheme.exam.bean;

import java.io.Serializable;

public class RecordTempPo implements Serializable {
	private static final long serialVersionUID = 1L;
	// 临时考试记录ID
	private String recordTempId;
	// 考试记录临时明细
	private String recordTempDetils;
	// 考试记录ID-标记哪一次考试记录
	private String recordId;


	public String getRecordTempId() {
		return recordTempId;
	}

	public void setRecordTempId(String recordTempId) {
		this.recordTempId = recordTempId;
	}

	/**
	 * The details are kept as a single String, and this class does not fix their format.
	 */
	public String getRecordTempDetils() {
		return recordTempDetils;
	}

	public void setRecordTempDetils(String recordTempDetils) {
		this.recordTempDetils = recordTempDetils;
	}

	public String getRecordId() {
		return recordId;
	}

	/**
	 * The value should match RecordPo.recordId so the snapshot can be joined to its attempt.
	 */
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
