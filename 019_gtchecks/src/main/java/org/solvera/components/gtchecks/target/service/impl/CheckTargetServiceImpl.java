/*
 * Implements the target service on top of ICheckTargetDao and ICheckTargetRangeService. The bulk
 * add first deletes the check's targets, then inserts a root target with parent -1 and order 1.
 * Next it inserts each list entry as a child of that root with orders counted from 1, and saves
 * each entry's ranges under the new target id. The other methods pass straight through to the DAO,
 * building a CheckTargetQuery when they are given only an id.
 */
package org.solvera.components.gtchecks.target.service.impl;

import java.util.List;

import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetQuery;
import org.solvera.components.gtchecks.target.dao.ICheckTargetDao;
import org.solvera.components.gtchecks.target.entity.CheckTargetEntity;
import org.solvera.components.gtchecks.target.service.ICheckTargetService;
import org.solvera.components.gtchecks.targetrange.bean.CheckTargetRangeBean;
import org.solvera.components.gtchecks.targetrange.service.ICheckTargetRangeService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtchecks.target.service.impl.CheckTargetServiceImpl")
public class CheckTargetServiceImpl implements ICheckTargetService {

	@Autowired
	@Qualifier("org.solvera.components.gtchecks.target.dao.ICheckTargetDao")
	private ICheckTargetDao checkTargetDao;

	@Autowired
	@Qualifier("org.solvera.components.gtchecks.targetrange.service.impl.CheckTargetRangeServiceImpl")
	private ICheckTargetRangeService checkTargetRangeService;

	@Override
	public CheckTargetBean addCheckTarget(CheckTargetBean checkTarget) {
		// The DAO receives the bean's own entity, so the new bean returned below and the caller's
		// bean share any values the insert sets.
		CheckTargetEntity checkTargetEntity = checkTarget.toEntity();
		checkTargetDao.addCheckTarget(checkTargetEntity);
		return new CheckTargetBean(checkTargetEntity);
	}

	@Override
	public void addCheckTarget(List<CheckTargetBean> list, Integer checkId) {
		//===删除旧级联数据====
		deleteCheckTargetByCheckId(checkId);
		//===添加父目标==
		CheckTargetBean parCheckTarget = new CheckTargetBean();
		parCheckTarget.setCheckId(checkId);
		parCheckTarget.setParTargetId(-1);//-1 表示超级父布标
		parCheckTarget.setTargetOrder(1);
		// The root must be inserted before the loop, because each child's parent id is read from
		// the root's id after this insert.
		addCheckTarget(parCheckTarget);
		//====循环添加目标===
		int count = 1;
		for (CheckTargetBean checkTargetBean : list) {
			// -1 表示超级父布标
			if (PropertyUtil.objectNotEmpty(checkTargetBean.getParTargetId())
					&& checkTargetBean.getParTargetId() == -1){
				continue;
			}
			//===这里统一生成目标ID
			checkTargetBean.setTargetId(null);
			checkTargetBean.setParTargetId(parCheckTarget.getTargetId());
			checkTargetBean.setCheckId(checkId);
			checkTargetBean.setTargetOrder(count);
			//=====添加本身目标=======
			this.addCheckTarget(checkTargetBean);
			//====添加目标范围=====
			if (PropertyUtil.objectNotEmpty(checkTargetBean.getTargetRangeList())) {
				for (CheckTargetRangeBean bean : checkTargetBean.getTargetRangeList()) {
					// This runs after the target's insert, so each range gets the target id that
					// was just assigned.
					bean.setTargetId(checkTargetBean.getTargetId());
					checkTargetRangeService.addCheckTargetRange(bean);
				}
			}
			count++;
		}
	}

	@Override
	public int updateCheckTarget(CheckTargetBean checkTarget) {
		return checkTargetDao.updateCheckTarget(checkTarget.toEntity());
	}

	@Override
	public int deleteCheckTarget(String[] checkTargetIds) {
		return checkTargetDao.deleteCheckTarget(checkTargetIds);
	}

	@Override
	public List<CheckTargetBean> findParCheckTargetList(Integer checkId) {
		// 第一级作为父目标
		CheckTargetQuery checkTargetQuery = new CheckTargetQuery();
		// Sets the query's checkId field, whereas findCheckTargetList(Integer) below sets
		// queryCheckId.
		checkTargetQuery.setCheckId(checkId);
		return checkTargetDao.findCheckTargetList(checkTargetQuery);
	}

	@Override
	public List<CheckTargetBean> findParCheckTargetListByParTargetId(Integer targetId) {
		CheckTargetQuery checkTargetQuery = new CheckTargetQuery();
		// Filters only by the target id given, passed as the query's targetId.
		checkTargetQuery.setTargetId(targetId);
		return checkTargetDao.findCheckTargetList(checkTargetQuery);
	}

	@Override
	public void deleteCheckTargetByCheckId(Integer checkId) {
		checkTargetDao.deleteCheckTargetByCheckId(checkId);
	}

	@Override
	public List<CheckTargetBean> findCheckTargetList(CheckTargetQuery checkTargetQuery) {
		return checkTargetDao.findCheckTargetList(checkTargetQuery);
	}
	
	@Override
	public List<CheckTargetBean> findCheckTargetList(Integer checkId) {
		CheckTargetQuery checkTargetQuery = new CheckTargetQuery();
		// Uses queryCheckId rather than checkId, so the filter applied is the one the mapper binds
		// to that field.
		checkTargetQuery.setQueryCheckId(checkId);
		return checkTargetDao.findCheckTargetList(checkTargetQuery);
	}
}
