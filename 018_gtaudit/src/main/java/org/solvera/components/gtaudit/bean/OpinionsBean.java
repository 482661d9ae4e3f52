/*
 * Holds one audit opinion row: the cycle it belongs to, who gave it and when, its text, an action
 * name, a sequence number and an attachment group. Opinions are inserted one at a time or in a
 * batch under a newly saved cycle. They are read back singly, as a cycle's full list, or page by
 * page across a subject's cycles.
 */
package org.solvera.components.gtaudit.bean;

import java.util.List;

public class OpinionsBean {

	/*审核周期ID*/
	private String audit_cycle_id;
	/*意见ID*/
	private String opinion_id;
	/*意见人*/
	private String opinion_user;
	/*意见时间*/
	private Long opinion_time;
	/*意见描述*/
	private String opinion_content;
	/*操作名称*/
	private String action_name;
	/*排序*/
	private Integer opinion_sequence;
	/*附件组ID*/
	private String attach_group_id;
	/*审核意见*/
	private List<OpinionsBean> opinionsBeanList;

	public List<OpinionsBean> getOpinionsBeanList() {
		return opinionsBeanList;
	}
	public void setOpinionsBeanList(List<OpinionsBean> opinionsBeanList) {
		this.opinionsBeanList = opinionsBeanList;
	}
	public String getAttach_group_id() {
		return attach_group_id;
	}
	public void setAttach_group_id(String attach_group_id) {
		this.attach_group_id = attach_group_id;
	}
	/**
	 * AddAuditCycle overwrites this with the parent cycle's id for every opinion it inserts.
	 */
	public String getAudit_cycle_id() {
		return audit_cycle_id;
	}
	public void setAudit_cycle_id(String audit_cycle_id) {
		this.audit_cycle_id = audit_cycle_id;
	}
	/**
	 * AddAuditOpinions returns whatever this holds once the DAO insert has run.
	 */
	public String getOpinion_id() {
		return opinion_id;
	}
	public void setOpinion_id(String opinion_id) {
		this.opinion_id = opinion_id;
	}
	public String getOpinion_user() {
		return opinion_user;
	}
	public void setOpinion_user(String opinion_user) {
		this.opinion_user = opinion_user;
	}
	/**
	 * Epoch milliseconds. AddAuditCycle stamps each opinion with new Date().getTime() just before
	 * inserting it, which replaces any time the caller set.
	 */
	public Long getOpinion_time() {
		return opinion_time;
	}
	public void setOpinion_time(Long opinion_time) {
		this.opinion_time = opinion_time;
	}
	public String getOpinion_content() {
		return opinion_content;
	}
	public void setOpinion_content(String opinion_content) {
		this.opinion_content = opinion_content;
	}
	public String getAction_name() {
		return action_name;
	}
	public void setAction_name(String action_name) {
		this.action_name = action_name;
	}
	public Integer getOpinion_sequence() {
		return opinion_sequence;
	}
	public void setOpinion_sequence(Integer opinion_sequence) {
		this.opinion_sequence = opinion_sequence;
	}


}
