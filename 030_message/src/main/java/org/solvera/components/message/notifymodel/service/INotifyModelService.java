/*
 * Service contract used by the notify-model controller: add returns the model it stored, update
 * and delete return counts, and the list call takes a query whose filters decide which models come
 * back.
 */
package org.solvera.components.message.notifymodel.service;

import java.util.List;

import org.solvera.components.message.notifymodel.extension.NotifyModelQuery;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;

public interface INotifyModelService {

	public NotifyModelResult addNotifyModel(NotifyModelResult notifyModel);
	
	public int updateNotifyModel(NotifyModelResult notifyModel);
	
	public int deleteNotifyModel(String[] notifyModelIds);
	
	public NotifyModelResult findNotifyModelById(String notifyModelId);
	
	public List<NotifyModelResult> findNotifyModelList(NotifyModelQuery notifyModelQuery);
}
