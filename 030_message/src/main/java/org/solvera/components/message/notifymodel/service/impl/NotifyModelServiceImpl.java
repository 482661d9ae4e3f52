/*
 * Forwards each notify-model call unchanged to INotifyModelDao and returns the DAO's result,
 * adding no checks of its own.
 */
package org.solvera.components.message.notifymodel.service.impl;

import java.util.List;

import org.solvera.components.message.notifymodel.dao.INotifyModelDao;
import org.solvera.components.message.notifymodel.extension.NotifyModelQuery;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.components.message.notifymodel.service.INotifyModelService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.notifymodel.service.impl.NotifyModelServiceImpl")
public class NotifyModelServiceImpl implements INotifyModelService {
	@Autowired
	@Qualifier("org.solvera.components.message.notifymodel.dao.INotifyModelDao")
	private INotifyModelDao notifyModelDao;

	/**
	 * Returns the same instance it was given, so anything the DAO mapping sets on it, such as a
	 * generated id, is visible to the caller, which puts it into the Model.
	 */
	@Override
	public NotifyModelResult addNotifyModel(NotifyModelResult notifyModel) {
		notifyModelDao.addNotifyModel(notifyModel);
		return notifyModel;
	}

	@Override
	public int updateNotifyModel(NotifyModelResult notifyModel) {
		return notifyModelDao.updateNotifyModel(notifyModel);
	}


	@Override
	public int deleteNotifyModel(String[] notifyModelIds) {
		return notifyModelDao.deleteNotifyModel(notifyModelIds);
	}

	/**
	 * The controller's plain listing and its unique-code check both go through this one DAO
	 * statement, findNotifyModelListByPage, with different query filters.
	 */
	@Override
	public List<NotifyModelResult> findNotifyModelList(NotifyModelQuery notifyModelQuery) {
		return notifyModelDao.findNotifyModelListByPage(notifyModelQuery);
	}

	@Override
	public NotifyModelResult findNotifyModelById(String notifyModelId) {
		return notifyModelDao.findNotifyModelById(notifyModelId);
	}
}
