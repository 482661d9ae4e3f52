/*
 * Spring service that forwards each call straight to the injected DAO, with no checks or
 * transformation of its own. Whatever the DAO returns or throws reaches the controller unchanged.
 */
package org.solvera.components.message.notifytemplate.service.impl;

import java.util.List;

import org.solvera.components.message.notifytemplate.dao.INotifyTemplateDao;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateQuery;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;
import org.solvera.components.message.notifytemplate.service.INotifyTemplateService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
public class NotifyTemplateServiceImpl implements INotifyTemplateService {

    /**
     * Resolved by the DAO's repository name; this qualifier string must stay equal to the one in
     * the DAO's annotation.
     */
    @Autowired
    @Qualifier("org.solvera.components.message.notifytemplate.dao.INotifyTemplateDao")
    private INotifyTemplateDao notifyTemplateDao;

    @Override
    public NotifyTemplateResult addNotifyTemplate(NotifyTemplateResult notifyTemplate){
        notifyTemplateDao.addNotifyTemplate(notifyTemplate);
        // Returns the caller's own object after the insert instead of reading it back, so the
        // controller's model gets whatever state the DAO call left on it.
        return notifyTemplate;
    }

    @Override
    public int updateNotifyTemplate(NotifyTemplateResult notifyTemplate){
        return notifyTemplateDao.updateNotifyTemplate(notifyTemplate);
    }

    @Override
    public int deleteNotifyTemplate(String[] notifyTemplateIds){
        return notifyTemplateDao.deleteNotifyTemplate(notifyTemplateIds);
    }


    @Override
    public List<NotifyTemplateResult> findNotifyTemplateList(NotifyTemplateQuery notifyTemplateQuery) {
        // The list lookup goes to the paged DAO query; the controller's duplicate check also
        // builds a fresh query object and sends it through here.
        return notifyTemplateDao.findNotifyTemplateListByPage(notifyTemplateQuery);
    }

    @Override
    public NotifyTemplateResult findNotifyTemplateById(String notifyTemplateId) {
        return notifyTemplateDao.findNotifyTemplateById(notifyTemplateId);
    }

	@Override
	public int updateActiveState(String[] templateIds,String state) {
		return notifyTemplateDao.updateActiveState(templateIds,state);
	}
}
