/*
 * Bean-level operations on play-info-user records: add, update, delete by ids, and lookup by id,
 * by query, or as a list. PlayInfoUserServiceImpl is the implementation shown.
 */
package org.solvera.components.gtresource.playinfouser.service;

import java.util.List;

import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserBean;
import org.solvera.components.gtresource.playinfouser.bean.PlayInfoUserQuery;

public interface IPlayInfoUserService {

	/**
	 * Returns a bean that wraps the same entity that was added, not a copy.
	 */
	public PlayInfoUserBean addPlayInfoUser(PlayInfoUserBean playInfoUser);

	/**
	 * Returns the int that the DAO update reports.
	 */
	public int updatePlayInfoUser(PlayInfoUserBean playInfoUser);

	public int deletePlayInfoUser(String[] playInfoUserId);

	public List<PlayInfoUserBean> findPlayInfoUserList(PlayInfoUserQuery playInfoUserQuery);

	public PlayInfoUserBean findPlayInfoUserById(String playInfoUserId);

	/**
	 * 获取单个PlayInfoUserBean
	 */
	public PlayInfoUserBean findPlayInfoUser(PlayInfoUserQuery playInfoUserQuery);
}
