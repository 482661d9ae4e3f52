/*
 * Passes thread class requests from the controller to the DAO, converting beans to entities on the
 * write paths. Reads hand back the DAO's beans unchanged, and no method here adds checks of its
 * own.
 */
package org.solvera.components.community.threadclass.service.impl;

import java.util.List;

import org.solvera.components.community.threadclass.bean.ThreadclassBean;
import org.solvera.components.community.threadclass.bean.ThreadclassQuery;
import org.solvera.components.community.threadclass.dao.IThreadclassDao;
import org.solvera.components.community.threadclass.entity.ThreadclassEntity;
import org.solvera.components.community.threadclass.service.IThreadclassService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.community.threadclass.service.impl.ThreadclassServiceImpl")
public class ThreadclassServiceImpl implements IThreadclassService{

	@Autowired
	@Qualifier("org.solvera.components.community.threadclass.dao.IThreadclassDao")
	private IThreadclassDao threadclassDao;

	@Override
	public ThreadclassBean addThreadclass(ThreadclassBean threadclass) {
		ThreadclassEntity threadclassEntity = threadclass.toEntity();
		threadclassDao.addThreadclass(threadclassEntity);
		// The result is built from the same entity object the DAO just received, so any value the
		// insert writes back into that entity shows up in the returned bean.
		return new ThreadclassBean(threadclassEntity);
	}

	@Override
	public int updateThreadclass(ThreadclassBean threadclass) {
		return threadclassDao.updateThreadclass(threadclass.toEntity());
	}

	@Override
	public int deleteThreadclass(String[] threadclassIds) {
		return threadclassDao.deleteThreadclass(threadclassIds);
	}

	@Override
	public List<ThreadclassBean> findThreadclassList(ThreadclassQuery threadclassQuery) {
		return threadclassDao.findThreadclassListByPage(threadclassQuery);
	}

	@Override
	public ThreadclassBean findThreadclassById(String threadclassId) {
		return threadclassDao.findThreadclassById(threadclassId);
	}
}
