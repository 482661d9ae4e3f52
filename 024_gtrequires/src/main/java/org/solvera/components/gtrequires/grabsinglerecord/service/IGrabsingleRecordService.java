package org.solvera.components.gtrequires.grabsinglerecord.service;

import java.util.List;

import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecordQuery;
import org.solvera.components.gtrequires.grabsinglerecord.bean.MapQuery;

/**
 * 抢单记录实体Service
 */
public interface IGrabsingleRecordService {
	
	/**
	 * 抢单记录添加
	 * @param grabsingleRecord
	 */
	public void add(GrabsingleRecord grabsingleRecord);
	
	/**
	 * 抢单记录分页获取
	 * @param grabsingleRecordQuery
	 * @return
	 */
	public GrabsingleRecordQuery getList(GrabsingleRecordQuery grabsingleRecordQuery);
	
	/**
	 * 抢单记录中标
	 * @param requirement_user_id
	 * @param where_bid
	 * @param win_bid_time
	 */
	public void updateBid(String requirement_user_id
			,Integer where_bid
			,Long win_bid_time);
	
	/**
	 * 抢单记录删除
	 * @param requirement_user_id
	 */
	public void delete(String requirement_user_id);
	
	/**
	 * 更新参与方案征集和是否提交方案征集
	 * @param requirement_user_id
	 * @param whether_participation_pitch
	 * @param whether_submit_pitch
	 */
	public void updatePitch(String requirement_user_id,Integer whether_participation_pitch,Integer whether_submit_pitch);
	
	/**
	 * 根据设计者更新是否提交方案征集
	 * @param requirement_id 需求id
	 * @param designer_id 设计者id
	 * @param whether_submit_pitch 提交征集意见
	 */
	public void updatePitchByDesigner(String requirement_id, String designer_id, Integer whether_submit_pitch);
	
	/**
	 * 批量更新参与方案征集
	 * @param requirement_user_id 
	 * @param whether_participation_pitch 是否参与方案征集
	 * @param order_id 订单id
	 */
	public void updatePitchOrder(String[] requirement_user_id
			,Integer whether_participation_pitch,String order_id);
	
	/**
	 * 根据订单ID批量更新参与方案征集
	 * @param whether_participation_pitch
	 * @param order_id
	 */
	public void updatePitchByOrder(Integer whether_participation_pitch,String order_id);

	/**
	 * 获取需求的中标/未中标抢单列表
	 * @param requirement_id
	 * @param where_bid 中标 1 未中标 2
	 * @return
	 */
	public List<GrabsingleRecord> getRecordByRequireBid(String requirement_id
			,Integer where_bid);
	
	/**
	 * 获取需求的方案征集数
	 * @param requirement_id
	 * @return
	 */
	public Integer getPitchCount(String requirement_id);
	
	/**
	 * 获取需求的抢单数
	 * @param requirement_id
	 * @return
	 */
	public Integer getGrabsingleCount(String requirement_id);
	
	/**
	 * 查询我抢的单列表（带需求信息）
	 * @param pageNumber
	 * @param pageSize
	 * @return
	 */
	public GrabsingleRecordQuery getMyListAndRequire(Integer pageNumber,Integer pageSize,String designer_userid);
	
	/**
	 * 更新预选状态
	 * @param requirement_user_id
	 * @param pre_select_state
	 */
	public void updatePreSelectState(String requirement_user_id, Integer pre_select_state);
	
	/**
	 * 获取中标设计者用户名
	 */
	public String getBid(String requirement_id);
	
	/**
	 * 根据需求id改变需求活动状态
	 * @param requirement_id
	 * @param active_state
	 */
	public void updateActiveStateByRequire(String[] requirement_id,
			Integer active_state, Integer whether_participation_pitch, Integer where_bid);
	
	/**
	 * 根据id改变活动状态
	 * @param requirement_user_id
	 * @param active_state
	 */
	public void updateActiveStateById(String[] requirement_user_id, Integer active_state);
	
	/**
	 * 获得某需求对应的中标设计者分页列表
	 */
	public MapQuery getRecordList(MapQuery query);
	
	/**
	 * 获取已经选择的递交设计方案的列表
	 * @param requirement_id
	 * @return
	 */
	public List<String> findCountChoosePitch(String requirement_id,
			 Integer pre_select_state,Integer whether_participation_pitch);
	
	
	/**
	 * 某需求是否已有多个设计者选择递交方案并已付款，是的话生成订单
	 * @param requirement_id
	 * @return
	 */
	public List<String> findPitchToOrder(String requirement_id, Integer pre_select_state, 
			Integer whether_participation_pitch);
	
	/**
	 * 根据requirement_user_id 查询 grabsingleRecord信息
	 */
	public GrabsingleRecord get(String requirement_user_id);
}
