/*
 * Paging query for grab records. It carries optional filters by designer, requirement, activity
 * state, excluded states and pitch participation, plus a display flag. The service hands it to the
 * DAO as "query" and then stores the resulting list back into the same object.
 */
package org.solvera.components.gtrequires.grabsinglerecord.bean;

import org.solvera.core.service.Query;

/**
 * 抢单记录实体Query
 */
public class GrabsingleRecordQuery extends Query<GrabsingleRecord> {
	
	//设计师id
	private String designer_userid;
	//需求id
	private String requirement_id;
	//需求活动状态（1、正在招标 2、下单等待 3、以下单 4、流单 5、尾款付款 6、评价 7、中标 8、投票评选 9、未中标 10、曝光 11、进入下一轮）
	private Integer active_state;
	//需排除的需求活动状态组
	private String[] search_not_requirement_state;
	//是否参与方案征集
	private Integer whether_participation_pitch;
	//是否展示按钮
	private boolean appearButton;
	
	/**
	 * The excluded states are strings, whereas active_state is an Integer. Values here must be
	 * given as text, e.g. {"4","9"}.
	 */
	public String[] getSearch_not_requirement_state() {
		return search_not_requirement_state;
	}

	public void setSearch_not_requirement_state(String[] search_not_requirement_state) {
		this.search_not_requirement_state = search_not_requirement_state;
	}

	/**
	 * getMyListAndRequire sets this only for a non-empty designer ID. A null or empty ID leaves it
	 * unset.
	 */
	public String getDesigner_userid() {
		return designer_userid;
	}

	public void setDesigner_userid(String designer_userid) {
		this.designer_userid = designer_userid;
	}

	public String getRequirement_id() {
		return requirement_id;
	}

	public void setRequirement_id(String requirement_id) {
		this.requirement_id = requirement_id;
	}

	public Integer getActive_state() {
		return active_state;
	}

	public void setActive_state(Integer active_state) {
		this.active_state = active_state;
	}

	public Integer getWhether_participation_pitch() {
		return whether_participation_pitch;
	}

	public void setWhether_participation_pitch(Integer whether_participation_pitch) {
		this.whether_participation_pitch = whether_participation_pitch;
	}

	/**
	 * A primitive boolean, so it reads false until it is explicitly set, unlike the nullable
	 * Integer filters.
	 */
	public boolean isAppearButton() {
		return appearButton;
	}

	public void setAppearButton(boolean appearButton) {
		this.appearButton = appearButton;
	}

}
