/*
 * Manages the per-user records that link a user to an announcement. It inserts and looks them up
 * by announcement and user, counts unread ones and changes their state in bulk. When a user joins
 * or leaves a class, it syncs that user's records with the class's announcements. It lists those
 * announcements through the announcement service, which in turn injects this service.
 */
package org.solvera.components.gtclasses.classattention.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.gtclasses.classattention.bean.ClassAttentionBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionQuery;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserBean;
import org.solvera.components.gtclasses.classattention.bean.ClassAttentionUserQuery;
import org.solvera.components.gtclasses.classattention.dao.IClassAttentionUserDao;
import org.solvera.components.gtclasses.classattention.entity.ClassAttentionUserEntity;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionService;
import org.solvera.components.gtclasses.classattention.service.IClassAttentionUserService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * @Title: ClassAttentionUserServiceImpl
 * @Package: org.solvera.components.gtclasses.classattention.service.impl
 * @Description: 公告用户服务实现类
 */
@Service(value = "org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionUserServiceImpl")
public class ClassAttentionUserServiceImpl implements IClassAttentionUserService
{
	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classattention.dao.IClassAttentionUserDao")
	private IClassAttentionUserDao classAttentionUserDao;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionServiceImpl")
	private IClassAttentionService classAttentionService;

	@Override
	public ClassAttentionUserBean addClassAttentionUser(ClassAttentionUserBean classAttentionUser)
	{
		ClassAttentionUserEntity classAttentionUserEntity = classAttentionUser.toEntity();
		classAttentionUserDao.addClassAttentionUser(classAttentionUserEntity);
		// The result is built from the entity after the insert, so any key the DAO sets on it is
		// returned to the caller.
		return new ClassAttentionUserBean(classAttentionUserEntity);
	}

	@Override
	public int addClassAttentionUserByClass(String classId, String userId)
	{
		int i=0;
		ClassAttentionQuery classAttentionQuery = new ClassAttentionQuery();
		classAttentionQuery.setQueryClassId(classId);
		List<ClassAttentionBean> list = classAttentionService.findClassAttentionList(classAttentionQuery);
		for(ClassAttentionBean bean :list){
			// A record is added only where none exists yet, so repeated calls add nothing new. For
			// example, with three class announcements and one existing record, two are inserted
			// and 2 is returned.
			ClassAttentionUserBean attentionUser = findAttentionUserByUser(bean.getAttentionId(),userId);
			if(!PropertyUtil.objectNotEmpty(attentionUser)){
				attentionUser = new ClassAttentionUserBean();
				attentionUser.setAttentionId(bean.getAttentionId());
				attentionUser.setUserId(userId);
				attentionUser.setAttentionUserState(2);
				addClassAttentionUser(attentionUser);
				i++;
			}

		}
		// Counts only the records inserted in this call.
		return i;
	}

	@Override
	public int updateClassAttentionUser(ClassAttentionUserBean classAttentionUser)
	{
		return classAttentionUserDao.updateClassAttentionUser(classAttentionUser.toEntity());
	}

	@Override
	public int deleteClassAttentionUser(String[] classAttentionUserIds) {
		return classAttentionUserDao.deleteClassAttentionUser(classAttentionUserIds);
	}

	@Override
	public int deleteClassAttentionUser(String classId,String userId) {
		ClassAttentionQuery classAttentionQuery = new ClassAttentionQuery();
		classAttentionQuery.setQueryClassId(classId);
		List<ClassAttentionBean> list = classAttentionService.findClassAttentionList(classAttentionQuery);
		List<String> ids = new ArrayList<String>();
		for(ClassAttentionBean bean :list){
			// Collects the record ids this user holds across the class's announcements;
			// announcements with no record are skipped.
			ClassAttentionUserBean attentionUser = findAttentionUserByUser(bean.getAttentionId(),userId);
			if(PropertyUtil.objectNotEmpty(attentionUser)){
				ids.add(attentionUser.getAttentionUserId());
			}
		}
		// When the user holds no records, the DAO is not called and 0 is returned.
		if(PropertyUtil.objectNotEmpty(ids)){
			// Delegates to the array overload, which deletes by record id.
			return deleteClassAttentionUser(ids.toArray(new String[0]));
		}
		return 0;
	}

	@Override
	public List<ClassAttentionUserBean> findClassAttentionUserList(ClassAttentionUserQuery classAttentionUserQuery)
	{
		return classAttentionUserDao.findClassAttentionUserListByPage(classAttentionUserQuery);
	}

	@Override
	public ClassAttentionUserBean findClassAttentionUserById(String classAttentionUserId)
	{
		return classAttentionUserDao.findClassAttentionUserById(classAttentionUserId);
	}

	@Override
	public int findUserUnreadAttention(String classId, String userId)
	{
		ClassAttentionUserQuery classAttentionUserQuery = new ClassAttentionUserQuery();
		classAttentionUserQuery.setQueryClassId(classId);
		classAttentionUserQuery.setQueryUserId(userId);
		// The DAO decides what counts as unread for this class and user. This method only builds
		// the query.
		return classAttentionUserDao.findUserUnreadAttention(classAttentionUserQuery);
	}

	@Override
	public int updateAttentionUserState(ClassAttentionUserBean classAttentionUser) {
		return classAttentionUserDao.updateAttentionUserState(classAttentionUser.toEntity());
	}

	@Override
	public ClassAttentionUserBean findAttentionUserByUser(String attentionId, String userId) {
		ClassAttentionUserQuery query=new ClassAttentionUserQuery();
		query.setQueryAttentionId(attentionId);
		query.setQueryUserId(userId);
		// Looks up by announcement id and user id. Callers treat an empty result as "no record"
		// through objectNotEmpty.
		return classAttentionUserDao.findAttentionUserByUser(query);
	}

}
