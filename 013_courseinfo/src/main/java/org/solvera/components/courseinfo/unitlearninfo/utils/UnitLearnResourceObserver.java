/*
 * Keeps one learning record per user and unit in step with play-state notifications. update reads
 * the unit, user and play state from the given map, then looks up the existing record. It creates
 * the record if none exists, or sets an unfinished record to learned. A record whose flag is
 * already 1 is never written again.
 */
package org.solvera.components.courseinfo.unitlearninfo.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Links this observer to the subject bean whose id is given here.
 */
@SubjectDesc(beanid = "org.solvera.components.gtresource.playinfouser.utils.PlayResourceSubject")
@Component("org.solvera.components.courseinfo.unitlearninfo.utils.UnitLearnResourceObserver")
public class UnitLearnResourceObserver implements Observer {

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
	private IUnitLearninfoService unitLearninfoService;

	public boolean update(Object obj) {
		// The payload must be a map with orgId, userId and playState keys; orgId is used as the
		// unit id, and any non-map payload fails with ClassCastException.
		Map<String, String> unitLearnMap = (HashMap<String, String>) obj;
		String unitId = unitLearnMap.get("orgId");
		String userId = unitLearnMap.get("userId");
		String learnState = unitLearnMap.get("playState");
		UnitLearninfoBean unitLearninfoBean = findUnitLearnInfoByUserAndUnit(unitId, userId);
		if (null == unitLearninfoBean) {
			addUnitLearnInfo(unitId, userId, learnState);
		} else {
			// A finished record is left alone, so lastLearnTime keeps the time it was first
			// finished.
			if (1 == unitLearninfoBean.getUnitLearnFlag()) {
				return true;
			} else {
				modifyUnitLearnInfo(unitLearninfoBean, learnState);
			}

		}
		return true;
	}

	private void modifyUnitLearnInfo(UnitLearninfoBean unitLearninfoBean, String learnState) {
		// Only state 1 writes anything; a null or non-numeric state throws NumberFormatException.
		if (1 == Integer.parseInt(learnState)) {
			unitLearninfoBean.setLastLearnTime(Calendar.getInstance().getTime());
			unitLearninfoBean.setUnitLearnFlag(1);
			unitLearninfoService.updateUnitLearninfo(unitLearninfoBean);
		}
	}

	private void addUnitLearnInfo(String unitId, String userId, String learnState) {
		UnitLearninfoBean unitLearninfoBean = new UnitLearninfoBean();
		unitLearninfoBean.setUnitId(unitId);
		unitLearninfoBean.setUserId(userId);
		// The flag stores the parsed state as it stands, so for example state 0 gives flag 0 and
		// no time, while state 1 gives flag 1 and the current time.
		unitLearninfoBean.setUnitLearnFlag(Integer.parseInt(learnState));
		if (1 == Integer.parseInt(learnState)) {
			unitLearninfoBean.setLastLearnTime(Calendar.getInstance().getTime());
		}
		unitLearninfoService.addUnitLearninfo(unitLearninfoBean);
	}

	private UnitLearninfoBean findUnitLearnInfoByUserAndUnit(String unitId, String userId) {
		UnitLearninfoQuery unitlearnInfoQuery = new UnitLearninfoQuery();
		unitlearnInfoQuery.setQueryUnitId(unitId);
		unitlearnInfoQuery.setQueryUserId(userId);
		return unitLearninfoService.findCurrentUnitLearnInfo(unitlearnInfoQuery);
	}
}
