/*
 * Service over IAddRequireDao that stamps the creation time on insert, returns a requirement's
 * AddRequire list, and fills a paging query with its results; it holds no state beyond the
 * injected DAO.
 */
package org.solvera.components.gtrequires.requirement.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtrequires.requirement.bean.AddRequire;
import org.solvera.components.gtrequires.requirement.bean.AddRequireQuery;
import org.solvera.components.gtrequires.requirement.dao.IAddRequireDao;
import org.solvera.components.gtrequires.requirement.service.IAddRequireService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title:新增需求接口实现类
 *
 */
@Service("org.solvera.components.gtrequires.requirement.service.impl.AddRequireServiceImpl")
public class AddRequireServiceImpl implements IAddRequireService{
	@Autowired
	@Qualifier("org.solvera.components.gtrequires.requirement.dao.IAddRequireDao")
	private IAddRequireDao addRequireDao;
	
	@Override
	public void addRequireAdd(AddRequire addRequire) {
		//增加时间为当前时间，转为时间戳
		addRequire.setAdd_require_time(new Date().getTime());
		addRequireDao.add(addRequire);
	}

	@Override
	public List<AddRequire> getAddRequireList(String requirement_id) {
		return addRequireDao.getAddRequireList(requirement_id);
	}

	@Override
	public AddRequireQuery getAddRequirePage(AddRequireQuery addRequireQuery) {
		List<AddRequire> list = new ArrayList<AddRequire>();
		list = addRequireDao.addRequireListByPage(addRequireQuery);
		// The caller's query object is returned with the mapper's rows as its result list, so the
		// paging criteria and the results travel together.
		addRequireQuery.setResultList(list);
		return addRequireQuery;
	}

}
