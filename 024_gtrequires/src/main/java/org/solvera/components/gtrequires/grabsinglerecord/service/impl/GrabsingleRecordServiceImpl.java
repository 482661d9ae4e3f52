/*
 * Spring service for grab records that mostly delegates one-to-one to the injected
 * IGrabsingleRecordDao. It adds logic in three places. Paged reads write their result list back
 * into the query passed in. The pitch and grab counts come from the size of DAO lists.
 * getMyListAndRequire builds its own query and attaches each record's Requirement through
 * IRequirementDao. It holds no state beyond the two injected DAOs.
 */
package org.solvera.components.gtrequires.grabsinglerecord.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecordQuery;
import org.solvera.components.gtrequires.grabsinglerecord.bean.MapQuery;
import org.solvera.components.gtrequires.grabsinglerecord.dao.IGrabsingleRecordDao;
import org.solvera.components.gtrequires.grabsinglerecord.service.IGrabsingleRecordService;
import org.solvera.components.gtrequires.requirement.bean.Requirement;
import org.solvera.components.gtrequires.requirement.dao.IRequirementDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 抢单记录实体ServiceImpl
 */
@Service("org.solvera.components.gtrequires.grabsinglerecord.service.impl.GrabsingleRecordServiceImpl")
public class GrabsingleRecordServiceImpl implements IGrabsingleRecordService {
	
	/**抢单记录实体Dao**/
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.grabsinglerecord.dao.IGrabsingleRecordDao")
	private IGrabsingleRecordDao grabsingleRecordDao;
	
	//需求实体Dao
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.requirement.dao.IRequirementDao")
	private IRequirementDao requirementDao;
	
	@Override
	public void add(GrabsingleRecord grabsingleRecord) {
		grabsingleRecordDao.add(grabsingleRecord);
	}
	
	@Override
	public GrabsingleRecord get(String requirement_user_id){
		GrabsingleRecord grabsingleRecord = new GrabsingleRecord();
		grabsingleRecord = grabsingleRecordDao.get(requirement_user_id);
		return grabsingleRecord ;
	}

	@Override
	public GrabsingleRecordQuery getList(
			GrabsingleRecordQuery grabsingleRecordQuery) {
		List<GrabsingleRecord> list = new ArrayList<GrabsingleRecord>();
		list = grabsingleRecordDao.getListByPage(grabsingleRecordQuery);
		// The same query object carries the paging input in and the results out, so callers read
		// the list from the returned query.
		grabsingleRecordQuery.setResultList(list);
		return grabsingleRecordQuery;
	}

	@Override
	public void updateBid(String requirement_user_id, Integer where_bid,
			Long win_bid_time) {
		grabsingleRecordDao.updateBid(requirement_user_id, where_bid, win_bid_time);
	}

	@Override
	public void delete(String requirement_user_id) {
		grabsingleRecordDao.delete(requirement_user_id);
	}

	@Override
	public void updatePitch(String requirement_user_id,
			Integer whether_participation_pitch,
			Integer whether_submit_pitch) {
		grabsingleRecordDao.updatePitch(requirement_user_id, whether_participation_pitch, whether_submit_pitch);
	}

	@Override
	public void updatePitchByDesigner(String requirement_id, String designer_id, Integer whether_submit_pitch){
		grabsingleRecordDao.updatePitchByDesigner(requirement_id, designer_id, whether_submit_pitch);
	}
	
	@Override
	public void updatePitchOrder(String[] requirement_user_id,
			Integer whether_participation_pitch, String order_id) {
		grabsingleRecordDao.updatePitchOrder(requirement_user_id, whether_participation_pitch, order_id);
	}

	@Override
	public void updatePitchByOrder(Integer whether_participation_pitch,
			String order_id) {
		grabsingleRecordDao.updatePitchByOrder(whether_participation_pitch, order_id);
	}

	@Override
	public List<GrabsingleRecord> getRecordByRequireBid(String requirement_id,
			Integer where_bid) {
		List<GrabsingleRecord> recordList = new ArrayList<GrabsingleRecord>();
		recordList = grabsingleRecordDao.getByRequireBid(requirement_id, where_bid);
		return recordList;
	}

	@Override
	public Integer getPitchCount(String requirement_id) {
		List<GrabsingleRecord> list = new ArrayList<GrabsingleRecord>();
		// Counts only records whose participation and submission flags are both 1, by loading the
		// list and taking its size. With 3 grabs where 2 have both flags at 1, the count is 2.
		list = grabsingleRecordDao.getPitchList(requirement_id, 1, 1);
		return list.size();
	}

	@Override
	public Integer getGrabsingleCount(String requirement_id) {
		List<GrabsingleRecord> list = new ArrayList<GrabsingleRecord>();
		// A null active_state is the DAO's documented optional parameter. Here it means every grab
		// of the requirement is counted, whatever its state.
		list = grabsingleRecordDao.getListByRequire(requirement_id, null);
		return list.size();
	}

	@Override
	public GrabsingleRecordQuery getMyListAndRequire(Integer page,
			Integer pageSize, String designer_userid) {
		GrabsingleRecordQuery query = new GrabsingleRecordQuery();
		List<GrabsingleRecord> list = new ArrayList<GrabsingleRecord>();
		// A null or zero page size or page keeps the Query defaults. For example, (0, 10, "u1")
		// sets only page size 10 and designer u1.
		if(pageSize!=null && pageSize!=0){
			query.setPageSize(pageSize);
		}
		if(page!=null && page!=0){
			query.setCurrentPage(page);
		}
		// A null or empty designer means no designer filter is passed to getListByPage.
		if(designer_userid!=null && !"".equals(designer_userid)){
			query.setDesigner_userid(designer_userid);
		}
		list = grabsingleRecordDao.getListByPage(query);
		Requirement requirement = new Requirement();
		if(list!=null && list.size()>0){
			// Runs one requirementDao.get per record, so a page of 20 records costs 20 extra
			// lookups. Each requirement is set on its record in place before the list is returned.
			for(int i=0;i<list.size();i++){
				requirement = requirementDao.get(list.get(i).getRequirement_id());
				list.get(i).setRequirement(requirement);
			}
		}
		query.setResultList(list);
		return query;
	}

	@Override
	public void updatePreSelectState(String requirement_user_id,
			Integer pre_select_state) {
		grabsingleRecordDao.updatePreSelectState(requirement_user_id, pre_select_state);
	}

	@Override
	public String getBid(String requirement_id) {
		return grabsingleRecordDao.getBid(requirement_id);
	}

	@Override
	public void updateActiveStateByRequire(String[] requirement_id,
			Integer active_state, Integer whether_participation_pitch, Integer where_bid) {
		// All four arguments go straight to the DAO. A null participation or bid value is passed
		// on as is, not replaced.
		grabsingleRecordDao.updateActiveStateByRequire(requirement_id, active_state, whether_participation_pitch, where_bid);
	}

	@Override
	public void updateActiveStateById(String[] requirement_user_id,
			Integer active_state) {
		grabsingleRecordDao.updateActiveStateById(requirement_user_id, active_state);
	}
	
	@Override
	public MapQuery getRecordList(MapQuery query){
		List<Map> list = new ArrayList<Map>();
		list = grabsingleRecordDao.getRequireListDesignerByPage(query);
		// Same write-back pattern as getList: the caller's MapQuery is filled and returned rather
		// than a new object being built.
		query.setResultList(list);
		return query;
	}

	@Override
	public List<String> findCountChoosePitch(String requirement_id,Integer pre_select_state,Integer whether_participation_pitch) {
		List<String> list = new ArrayList<String>();
		list = grabsingleRecordDao.findCountChoosePitch(requirement_id, pre_select_state, whether_participation_pitch);
		return list;
	}
	
	@Override
	public List<String> findPitchToOrder(String requirement_id,Integer pre_select_state,Integer whether_participation_pitch) {
		List<String> list = new ArrayList<String>();
		// Returns the DAO's string list unchanged. Callers decide what its size or contents mean
		// for creating an order.
		list = grabsingleRecordDao.findPitchToOrder(requirement_id, pre_select_state, whether_participation_pitch);
		return list;
	}
	
}
