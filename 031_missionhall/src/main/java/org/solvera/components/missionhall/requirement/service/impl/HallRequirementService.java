/*
 * Spring service that passes each storage call straight to the injected mapper.
 * updatePriorityPublish builds on listRequirementByPage and update: it loads every entry flagged
 * 1, measures how long ago each was published against one shared current time, and saves each
 * expired entry back with the flag cleared.
 */
package org.solvera.components.missionhall.requirement.service.impl;

import java.util.List;

import org.solvera.components.missionhall.requirement.bean.HallRequirement;
import org.solvera.components.missionhall.requirement.bean.HallRequirementQuery;
import org.solvera.components.missionhall.requirement.dao.IHallRequirementDao;
import org.solvera.components.missionhall.requirement.service.IHallRequirementService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.missionhall.requirement.service.impl.HallRequirementService")
public class HallRequirementService implements IHallRequirementService {

	@Autowired
	@Qualifier("org.solvera.components.missionhall.requirement.dao.IHallRequirementDao")
	private IHallRequirementDao hallRequirementDao;
	
	@Override
	public void insert(HallRequirement hallRequirement) {
		hallRequirementDao.insert(hallRequirement);
	}

	@Override
	public List<HallRequirement> listRequirementByPage(HallRequirementQuery hallRequirementQuery) {
		return hallRequirementDao.listRequirementByPage(hallRequirementQuery);
	}

	@Override
	public void delete(String requirement_id) {
		hallRequirementDao.delete(requirement_id);
		
	}

	@Override
	public void update(HallRequirement hallRequirement) {
		hallRequirementDao.update(hallRequirement);
	}

	@Override
	public int countPriorityPublish() {
		return hallRequirementDao.countPriorityPublish();
	}

	@Override
	public void increaseScrambleCount(String requirement_id) {
		hallRequirementDao.increaseScrambleCount(requirement_id);
	}

	@Override
	public HallRequirement find(String requirement_id) {
		return hallRequirementDao.find(requirement_id);
	}

	@Override
	public void updatePriorityPublish(long limit_hour) {
		HallRequirementQuery query = new HallRequirementQuery();
		query.setSearchPriorityPublish(1);
		// A page size of -1 is requested instead of a real size, because the expiry pass must
		// reach every priority entry, not just one page.
		query.setPageSize(-1);
		List<HallRequirement> list = this.listRequirementByPage(query);
		// Returns early on a null or empty result, so no clock reading or updates happen.
		if(list==null || list.size() == 0){
			return;
		}
		// The clock is read once, so all entries in this pass are judged against the same instant.
		long currentMs = System.currentTimeMillis();
		//超过优先发布时限（小时）后改为普通发布
		for(HallRequirement r : list){
			Long publish_time = r.getPublish_time();
			if(publish_time == null){
				// Treating a missing publish time as now puts the deadline in the future whenever
				// limit_hour is above 0, so such entries stay priority.
				publish_time = currentMs;
			}
			// The multiplication is done in long because limit_hour is long. For example,
			// limit_hour 24 gives 86,400,000 ms; an entry published at 1,000,000 expires once now
			// exceeds 87,400,000.
			long ms = limit_hour * 60 * 60 * 1000 + publish_time;
			// The comparison is strict, so an entry checked exactly at its deadline stays priority
			// until the next pass.
			if(currentMs> ms){
				r.setPriority_publish(0);
				// Writes the whole loaded bean back, not just the flag, so any other field changed
				// since the list was read is overwritten with the loaded value.
				this.update(r);
			}
		}
	}

}
