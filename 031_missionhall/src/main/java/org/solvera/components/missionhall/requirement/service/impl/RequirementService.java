/*
 * Implements the requirement service by forwarding each call unchanged to the injected
 * IRequirementDao and returning its result. It adds no checks, caching or transaction handling of
 * its own, and exceptions from the DAO pass straight through. Spring registers it under its full
 * class name and injects the DAO chosen by qualifier name.
 */
package org.solvera.components.missionhall.requirement.service.impl;

import java.util.List;

import org.solvera.components.missionhall.requirement.bean.Requirement;
import org.solvera.components.missionhall.requirement.bean.RequirementQuery;
import org.solvera.components.missionhall.requirement.dao.IRequirementDao;
import org.solvera.components.missionhall.requirement.service.IRequirementService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title: RequirementService
 * @Description: 需求服务
 */
@Service("org.solvera.components.missionhall.requirement.service.impl.RequirementService")
public class RequirementService implements IRequirementService {
	/**
	 * Required field injection: Spring fails at startup if no bean with exactly this qualifier
	 * name exists.
	 */
	@Autowired
	@Qualifier("org.solvera.components.missionhall.requirement.dao.IRequirementDao")
	private IRequirementDao requirementDao;


	@Override
	public void insert(Requirement requirement) throws Exception {
		requirementDao.insert(requirement);
	}

	@Override
	public List<Requirement> listRequirementByPage(RequirementQuery query) throws Exception {
		return requirementDao.listRequirementByPage(query);
	}

	@Override
	public void delete(String requirement_id) throws Exception {
		requirementDao.delete(requirement_id);
	}

	@Override
	public void update(Requirement requirement) throws Exception {
		requirementDao.update(requirement);
	}

	/**
	 * Returns the DAO's count unchanged; nothing here filters or caches it.
	 */
	@Override
	public int countPriorityPublish() throws Exception {
		return requirementDao.countPriorityPublish();
	}

	/**
	 * Passes the id straight through with no check that the requirement exists, so an unknown id
	 * reaches the DAO as is.
	 */
	@Override
	public void increaseScrambleCount(String requirement_id) throws Exception {
		requirementDao.increaseScrambleCount(requirement_id);
	}

	/**
	 * Returns the DAO's result unchanged, so callers get whatever the DAO yields for an unknown
	 * id.
	 */
	@Override
	public Requirement find(String requirement_id) throws Exception {
		return requirementDao.find(requirement_id);
	}
}
