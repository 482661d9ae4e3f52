/*
 * Spring service that hands every sender operation straight to the MyBatis DAO, with no checks,
 * defaults or transformation of its own.
 */
package org.solvera.components.message.notifysender.service.impl;

import java.util.List;

import org.solvera.components.message.notifysender.dao.INotifySenderDao;
import org.solvera.components.message.notifysender.extension.NotifySenderQuery;
import org.solvera.components.message.notifysender.extension.NotifySenderResult;
import org.solvera.components.message.notifysender.service.INotifySenderService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/***
 * 发送器
 */
@Service("org.solvera.components.message.notifysender.service.impl.NotifySenderServiceImpl")
public class NotifySenderServiceImpl implements INotifySenderService {
    /**
     * Injected by the DAO's repository name, so the two strings have to stay in step.
     */
    @Autowired
    @Qualifier("org.solvera.components.message.notifysender.dao.INotifySenderDao")
    private INotifySenderDao notifySenderDao;

    @Override
    public NotifySenderResult addNotifySender(NotifySenderResult notifySender) {
        notifySenderDao.addNotifySender(notifySender);
        // Returns the same instance it was given, so whatever the insert sets on it reaches the
        // caller.
        return notifySender;
    }

    @Override
    public int updateNotifySender(NotifySenderResult notifySender) {
        // Passes the DAO's int result back unchanged; the controller discards it.
        return notifySenderDao.updateNotifySender(notifySender);
    }

    @Override
    public int deleteNotifySender(String[] notifySenderIds) {
        // The id array goes to the DAO as given; the controller only calls this when the array is
        // non-null and non-empty.
        return notifySenderDao.deleteNotifySender(notifySenderIds);
    }

    @Override
    public List<NotifySenderResult> findNotifySenderList(NotifySenderQuery notifySenderQuery) {
        // Delegates to the DAO's ByPage statement with the query object as its "query" parameter.
        return notifySenderDao.findNotifySenderListByPage(notifySenderQuery);
    }

    @Override
    public NotifySenderResult findNotifySenderById(String notifySenderId) {
        // Returns whatever the DAO finds for the id, which the controller checks for null before
        // putting it in the model.
        return notifySenderDao.findNotifySenderById(notifySenderId);
    }
}
