/*
 * Holds one audit cycle: the subject and audit type it belongs to, the snapshot and
 * attachment-group ids that the service sets when the cycle is saved, and the cycle's opinions.
 * The service fills opinionsList when reading a cycle and walks it when inserting one.
 */
package org.solvera.components.gtaudit.bean;

import java.util.List;

public class CycleBean {

	/*审核周期ID*/
	private String audit_cycle_id;
	/*审核主体ID*/
	private String audit_subject_id;
	/*审核类型*/
	private String audit_type;
	/*附件组ID*/
	private String attach_group_id;
	/*主体快照ID*/
	private String snapshot_id;
	/*审核意见*/
	private List<OpinionsBean> opinionsList;

	public String getAttach_group_id() {
		return attach_group_id;
	}
	public void setAttach_group_id(String attach_group_id) {
		this.attach_group_id = attach_group_id;
	}
	public String getSnapshot_id() {
		return snapshot_id;
	}
	public void setSnapshot_id(String snapshot_id) {
		this.snapshot_id = snapshot_id;
	}
	/**
	 * May be null: findAuditCycle sets this only when the cycle has at least one opinion.
	 */
	public List<OpinionsBean> getOpinionsList() {
		return opinionsList;
	}
	public void setOpinionsList(List<OpinionsBean> opinionsList) {
		this.opinionsList = opinionsList;
	}
	public String getAudit_cycle_id() {
		return audit_cycle_id;
	}
	public void setAudit_cycle_id(String audit_cycle_id) {
		this.audit_cycle_id = audit_cycle_id;
	}
	public String getAudit_subject_id() {
		return audit_subject_id;
	}
	public void setAudit_subject_id(String audit_subject_id) {
		this.audit_subject_id = audit_subject_id;
	}
	public String getAudit_type() {
		return audit_type;
	}
	public void setAudit_type(String audit_type) {
		this.audit_type = audit_type;
	}




}
