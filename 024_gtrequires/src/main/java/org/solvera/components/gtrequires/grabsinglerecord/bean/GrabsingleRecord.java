/*
 * Mutable serializable bean for one designer's grab of a requirement. It holds pitch participation
 * and submission flags, the bid outcome and time, the pre-selection state, an order link and an
 * activity state. Records are addressed by requirement_user_id in the DAO's single-record calls.
 * The nested Requirement is attached afterwards by
 * GrabsingleRecordServiceImpl.getMyListAndRequire, which fetches it by requirement_id.
 */
package org.solvera.components.gtrequires.grabsinglerecord.bean;

import java.io.Serializable;

import org.solvera.components.gtrequires.requirement.bean.Requirement;

/**
 * 抢单记录实体Bean
 */
public class GrabsingleRecord implements Serializable{
	
	/**
	 * A fixed serial version keeps serialized records readable after this class is recompiled, as
	 * long as its fields stay compatible.
	 */
	private static final long	serialVersionUID	= -4607620175265695959L;
	
	/**需求者用户ID（需求ID+用户ID）*/
	private String requirement_user_id;
	
	/**设计者用户ID*/
	private String designer_userid;
	
	/**设计者姓名*/
	private String designer_name;
	
	/**设计者级别*/
	private String designer_level;
	
	/**是否参与方案征集（1、是 2、否）*/
	private Integer whether_participation_pitch;
	
	/**是否提交方案征集（1、是 2、否）*/
	private Integer whether_submit_pitch;
	
	/**方案征集意见*/
	private String pitch_opinion;
	
	/**是否中标（1、中标 2、未中标）*/
	private Integer where_bid;
	
	/**中标时间*/
	private Long win_bid_time;
	
	//需求信息表id
	private String requirement_id;
	
	//预选状态（1、适合 2、不适合）
	private Integer pre_select_state;
	//订单表id
	private String order_id;
	//需求活动状态（1、正在招标 2、下单等待 3、以下单 4、流单 5、尾款付款 6、评价 7、中标 8、投票评选 9、未中标 10、曝光 11、进入下一轮）
	private Integer active_state;
	
	//抢单时间（格式 yyyy-MM-dd HH:mm:ss）
	private String grab_single_time;
	
	//需求实体对象
	private Requirement requirement;

	/**
	 * This key is what the DAO's get, delete, updateBid, updatePitch and updatePreSelectState
	 * take. requirement_id separately holds the requirement part on its own.
	 */
	public String getRequirement_user_id() {
		return requirement_user_id;
	}

	public void setRequirement_user_id(String requirement_user_id) {
		this.requirement_user_id = requirement_user_id;
	}

	public String getDesigner_userid() {
		return designer_userid;
	}

	public void setDesigner_userid(String designer_userid) {
		this.designer_userid = designer_userid;
	}

	public String getDesigner_name() {
		return designer_name;
	}

	public void setDesigner_name(String designer_name) {
		this.designer_name = designer_name;
	}

	public String getDesigner_level() {
		return designer_level;
	}

	public void setDesigner_level(String designer_level) {
		this.designer_level = designer_level;
	}

	public Integer getWhether_participation_pitch() {
		return whether_participation_pitch;
	}

	public void setWhether_participation_pitch(Integer whether_participation_pitch) {
		this.whether_participation_pitch = whether_participation_pitch;
	}

	/**
	 * The service's pitch count includes a record only when this flag and
	 * whether_participation_pitch are both 1. A record with participation 1 and submission 2 is
	 * not counted.
	 */
	public Integer getWhether_submit_pitch() {
		return whether_submit_pitch;
	}

	public void setWhether_submit_pitch(Integer whether_submit_pitch) {
		this.whether_submit_pitch = whether_submit_pitch;
	}

	public String getPitch_opinion() {
		return pitch_opinion;
	}

	public void setPitch_opinion(String pitch_opinion) {
		this.pitch_opinion = pitch_opinion;
	}

	/**
	 * Set together with win_bid_time through the DAO's updateBid. The service's
	 * getRecordByRequireBid filters on this value: 1 for won, 2 for not won.
	 */
	public Integer getWhere_bid() {
		return where_bid;
	}

	public void setWhere_bid(Integer where_bid) {
		this.where_bid = where_bid;
	}

	/**
	 * The bid time is a Long, unlike grab_single_time, which is a formatted string. Comparing the
	 * two needs a conversion.
	 */
	public Long getWin_bid_time() {
		return win_bid_time;
	}

	public void setWin_bid_time(Long win_bid_time) {
		this.win_bid_time = win_bid_time;
	}

	public String getRequirement_id() {
		return requirement_id;
	}

	public void setRequirement_id(String requirement_id) {
		this.requirement_id = requirement_id;
	}

	/**
	 * getMyListAndRequire fills this with requirementDao.get(requirement_id) for each record. The
	 * other service methods return records without setting it themselves.
	 */
	public Requirement getRequirement() {
		return requirement;
	}

	public void setRequirement(Requirement requirement) {
		this.requirement = requirement;
	}

	public Integer getPre_select_state() {
		return pre_select_state;
	}

	public void setPre_select_state(Integer pre_select_state) {
		this.pre_select_state = pre_select_state;
	}

	/**
	 * Written by the DAO's updatePitchOrder together with the participation flag.
	 * updatePitchByOrder then uses the same order ID to update every matching record at once.
	 */
	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public Integer getActive_state() {
		return active_state;
	}

	public void setActive_state(Integer active_state) {
		this.active_state = active_state;
	}

	public String getGrab_single_time() {
		return grab_single_time;
	}

	public void setGrab_single_time(String grab_single_time) {
		this.grab_single_time = grab_single_time;
	}

}
