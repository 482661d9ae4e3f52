/*
 * Creates threads and passes the remaining thread operations to the thread DAO. addThread fills in
 * the thread's counters and defaults, converts the bean to an entity and inserts it. When the
 * thread names a forum, it then writes the new thread into that forum's last-thread fields and
 * bumps the forum's thread count through the forum DAO. The update, delete, find and counter
 * methods add no logic of their own. They return the DAO's result unchanged.
 */
package org.solvera.components.community.thread.service.impl;

import java.util.List;

import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.dao.IForumDao;
import org.solvera.components.community.thread.bean.ThreadBean;
import org.solvera.components.community.thread.bean.ThreadQuery;
import org.solvera.components.community.thread.dao.IThreadDao;
import org.solvera.components.community.thread.entity.ThreadEntity;
import org.solvera.components.community.thread.service.IThreadService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 *
 * @CLASSNAME ThreadServiceImpl
 * @Description 主题业务操作实现类
 */
@Service("org.solvera.components.community.thread.service.impl.ThreadServiceImpl")
public class ThreadServiceImpl implements IThreadService {

    @Autowired
    @Qualifier("org.solvera.components.community.thread.dao.IThreadDao")
    private IThreadDao threadDao;
    
    @Autowired
    @Qualifier("org.solvera.components.community.forum.dao.IForumDao")
    private IForumDao forumDao;

    @Override
    public ThreadBean addThread(ThreadBean thread) {
    	//1.补齐thread对象需要数据
    	thread.setIsDeleted(CommunityConstants.DELETE_NO);  //1.1.初始化为未删除
    	// The four counters are always reset to DEFAULTNUM, whatever the caller sent. The state,
    	// top, marrow and order fields below are only filled in when objectNotEmpty reports them
    	// empty, so values the caller supplies survive.
    	thread.setTotalReply(CommunityConstants.DEFAULTNUM); //1.2.回复数初始化
    	thread.setTotalVisits(CommunityConstants.DEFAULTNUM); //1.3.点击数初始化
    	thread.setAgainstNum(CommunityConstants.DEFAULTNUM); //1.4.反对数初始化
    	thread.setSupportNum(CommunityConstants.DEFAULTNUM); //1.5.支持数初始化
    	if(!PropertyUtil.objectNotEmpty(thread.getThreadState()))
    		thread.setThreadState(CommunityConstants.THREAD_ABLE); //1.6.主题状态初始化为可用
    	if(!PropertyUtil.objectNotEmpty(thread.getIsTop()))
    		thread.setIsTop(CommunityConstants.ACTIVE_NO);  //1.7.是否置顶初始化
    	if(!PropertyUtil.objectNotEmpty(thread.getIsMarrow()))
    		thread.setIsMarrow(CommunityConstants.ACTIVE_NO); //1.8.是否加精初始化
    	if(!PropertyUtil.objectNotEmpty(thread.getThreadOrder()))
    		thread.setThreadOrder(1); //1.9.显示顺序初始化
    	// The entity is built only after all defaults are set, so the insert carries them.
    	ThreadEntity threadEntity = thread.toEntity(); 
    	//2.添加至数据库
        threadDao.addThread(threadEntity);
        //3.若主题属于某版块，则更新版块表的最新主题信息，同时更新版块总主题数
        if(PropertyUtil.objectNotEmpty(thread.getForumId())){
        	ForumBean forumBean = new ForumBean();
        	forumBean.setForumId(thread.getForumId());
        	// The id is read from the entity after the DAO insert call, so the forum records
        	// whatever id the entity holds once the insert has run.
        	forumBean.setLastThreadId(threadEntity.getThreadId());  
        	forumBean.setLastThreadPubtime(thread.getThreadTime());
        	forumBean.setLastThreadpubUserId(thread.getThreadpubUserId());
        	forumBean.setLastThreadpubUserName(thread.getThreadpubUserName());
            forumBean.setLastThreadTitle(thread.getThreadTitle());
            // The last-thread fields are written first; the total thread count is then incremented
            // in a separate DAO call.
            forumDao.updateForumByThread(forumBean);
            //总主题数加一
            forumDao.addNumber(thread.getForumId(), CommunityConstants.THREADNUM);
        }
        // The returned bean wraps the same entity that was inserted.
        return  new ThreadBean(threadEntity);
    }

    @Override
    public int updateThread(ThreadBean thread) {
        return threadDao.updateThread(thread.toEntity());
    }

    @Override
    public int deleteThread(String[] threadIds) {
        return threadDao.deleteThread(threadIds);
    }

    @Override
    public List<ThreadBean> findThreadList(ThreadQuery threadQuery) {
        return threadDao.findThreadListByPage(threadQuery);
    }

    @Override
    public ThreadBean findThreadById(String threadId) {
        return threadDao.findThreadById(threadId);
    }

	/**
	 * The column to change is chosen by the Integer alias the caller passes, which goes straight
	 * to the DAO.
	 */
	@Override
	public int addNumber(String threadId, Integer columnAlias) {
		return threadDao.addNumber(threadId, columnAlias);
	}

	@Override
	public int updateNumber(String threadId, Integer columnAlias) {
		return threadDao.updateNumber(threadId, columnAlias);
	}
}
