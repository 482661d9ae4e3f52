package org.solvera.components.gtrequires.grabsinglerecord.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecordQuery;
import org.solvera.components.gtrequires.grabsinglerecord.bean.MapQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 抢单记录实体Dao
 */
@MybatisRepository("org.solvera.components.gtrequires.grabsinglerecord.dao.IGrabsingleRecordDao")
public interface IGrabsingleRecordDao {
	
	/**
	 * 抢单记录添加
	 * @param grabsingleRecord
	 */
	public void add(GrabsingleRecord grabsingleRecord);
	/**
	 * 抢单记录修改
	 * @param grabsingleRecord
	 */
	public void update(GrabsingleRecord grabsingleRecord);
	/**
	 * 抢单记录删除
	 * @param requirement_user_id
	 */
	public void delete(@Param("requirement_user_id")String requirement_user_id);
	
	/**
	 * 抢单记录获取
	 * @param requirement_user_id
	 * @return
	 */
	public GrabsingleRecord get(@Param("requirement_user_id")String requirement_user_id);
	
	/**
	 * 抢单记录分页获取
	 * @param grabsingleRecordQuery
	 * @return
	 */
	public List<GrabsingleRecord> getListByPage(@Param("query")GrabsingleRecordQuery grabsingleRecordQuery);
	
	/**
	 * 更新中标
	 * @param requirement_user_id
	 * @param where_bid
	 * @param win_bid_time
	 */
	public void updateBid(@Param("requirement_user_id")String requirement_user_id
			,@Param("where_bid")Integer where_bid
			,@Param("win_bid_time")Long win_bid_time);
	
	/**
	 * 更新参与方案征集和是否提交方案征集
	 * @param requirement_user_id
	 * @param whether_participation_pitch
	 * @param whether_submit_pitch
	 */
	public void updatePitch(@Param("requirement_user_id")String requirement_user_id
			,@Param("whether_participation_pitch")Integer whether_participation_pitch
			,@Param("whether_submit_pitch")Integer whether_submit_pitch);
	
	/**
	 * 批量更新参与方案征集
	 * @param requirement_user_id
	 * @param whether_participation_pitch 是否参与方案征集
	 * @param order_id 订单id
	 */
	public void updatePitchOrder(@Param("requirement_user_id")String[] requirement_user_id
			,@Param("whether_participation_pitch")Integer whether_participation_pitch
			,@Param("order_id")String order_id);
	
	/**
	 * 根据订单ID批量更新参与方案征集
	 * @param whether_participation_pitch
	 * @param order_id
	 */
	public void updatePitchByOrder(@Param("whether_participation_pitch")Integer whether_participation_pitch
			,@Param("order_id")String order_id);
	
	/**
	 * 获取需求的抢单列表
	 * @param requirement_id 需求id
	 * @param active_state 活动状态（可以为空）
	 * @return
	 */
	public List<GrabsingleRecord> getListByRequire(@Param("requirement_id")String requirement_id
			,@Param("active_state")Integer active_state);
	
	/**
	 * 根据中标获取抢单
	 * @param requirement_id
	 * @param where_bid
	 * @return
	 */
	public List<GrabsingleRecord> getByRequireBid(@Param("requirement_id")String requirement_id
			,@Param("where_bid")Integer where_bid);
	
	/**
	 * 获取方案征集列表
	 * @param requirement_id
	 * @param whether_participation_pitch
	 * @param whether_submit_pitch
	 * @return
	 */
	public List<GrabsingleRecord> getPitchList(@Param("requirement_id")String requirement_id
			,@Param("whether_participation_pitch")Integer whether_participation_pitch
			,@Param("whether_submit_pitch")Integer whether_submit_pitch);
	
	//更新预选状态
	public void updatePreSelectState(@Param("requirement_user_id") String requirement_user_id, @Param("pre_select_state") Integer pre_select_state);
	
	//获取中标设计者用户id
	public String getBid(String requirement_id);
	
	//改变活动状态根据需求id
	public void updateActiveStateByRequire(@Param("requirement_id")String[] requirement_id,
			@Param("active_state") Integer active_state,
			@Param("whether_participation_pitch") Integer whether_participation_pitch,
			@Param("where_bid") Integer where_bid);
	
	
	/**
	 * 根据id改变活动状态
	 * @param requirement_user_id
	 * @param active_state
	 */
	public void updateActiveStateById(@Param("requirement_user_id")String[] requirement_user_id, @Param("active_state") Integer active_state);
	
	/**
	 * 更新方案征集根据设计者id
	 * @param requirement_id
	 * @param designer_id
	 * @param whether_submit_pitch
	 */
	public void updatePitchByDesigner(@Param("requirement_id")String requirement_id, @Param("designer_id")String designer_id,
			@Param("whether_submit_pitch") Integer whether_submit_pitch);
	
	/**
	 * 获得需求对应的中标设计者分页列表
	 */
	public List<Map> getRequireListDesignerByPage(@Param("query")MapQuery query);
	
	/**
	 * 获取已经选择的递交设计方案的列表
	 * @param requirement_id
	 * @return
	 */
	public List<String> findCountChoosePitch(@Param("requirement_id") String requirement_id,
			@Param("pre_select_state") Integer pre_select_state,
			@Param("whether_participation_pitch") Integer whether_participation_pitch);
	
	//按预选状态和参与方案征集状态查询需求的记录
	public List<String> findPitchToOrder(@Param("requirement_id") String requirement_id,
			@Param("pre_select_state") Integer pre_select_state,
			@Param("whether_participation_pitch") Integer whether_participation_pitch);
}
