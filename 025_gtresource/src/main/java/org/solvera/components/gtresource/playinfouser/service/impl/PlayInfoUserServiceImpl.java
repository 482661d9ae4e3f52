/*
 * Connects the bean API to the MyBatis DAO with no logic of its own. Writes unwrap each bean with
 * toEntity. Reads return the DAO's beans unchanged, and update and delete return its int results.
 * Because toEntity returns the shared instance, the entity that addPlayInfoUser passes to the DAO
 * is the one inside the caller's bean. The result bean then wraps that same object, so it shows
 * any fields the insert writes back onto it.
 */
package org.solvera.components.gtresource.playinfouser.service.impl;

import java.util.List;

import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserQuery;
import org.solvera.components.gtresource.playinfouser.dao.IPlayInfoUserDao;
import org.solvera.components.gtresource.playinfouser.entity.PlayInfoUserEntity;
import org.solvera.components.gtresource.playinfouser.service.IPlayInfoUserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtresource.playinfouser.service.impl.PlayInfoUserServiceImpl")
public class PlayInfoUserServiceImpl implements IPlayInfoUserService {

	@Autowired
	@Qualifier("org.solvera.components.gtresource.playinfouser.dao.IPlayInfoUserDao")
	private IPlayInfoUserDao playInfoUserDao;

	@Override
	public PlayInfoUserBean addPlayInfoUser(PlayInfoUserBean playInfoUser)
	{
		PlayInfoUserEntity playInfoUserEntity = playInfoUser.toEntity();
		playInfoUserDao.addPlayInfoUser(playInfoUserEntity);

		// The new bean shares the entity with the caller's bean, so changes through either one are
		// visible in both.
		return new PlayInfoUserBean(playInfoUserEntity);
	}

	@Override
	public int updatePlayInfoUser(PlayInfoUserBean playInfoUser)
	{
		return playInfoUserDao.updatePlayInfoUser(playInfoUser.toEntity());
	}

	@Override
	public int deletePlayInfoUser(String[] entityIDs)
	{
		return playInfoUserDao.deletePlayInfoUser(entityIDs);
	}

	@Override
	public List<PlayInfoUserBean> findPlayInfoUserList(PlayInfoUserQuery query)
	{
		// Goes through the mapper's ByPage method. Whatever paging the query carries is applied
		// there.
		return playInfoUserDao.findPlayInfoUserListByPage(query);
	}
	
	@Override
	public PlayInfoUserBean findPlayInfoUserById(String entityID)
	{
		return playInfoUserDao.findPlayInfoUserById(entityID);
	}

	@Override
	public PlayInfoUserBean findPlayInfoUser(PlayInfoUserQuery playInfoUserQuery) {
		return playInfoUserDao.findPlayInfoUser(playInfoUserQuery);
	}
}
