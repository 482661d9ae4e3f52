/*
 * Defines the comment operations the controller calls; the shown implementation keeps the parent
 * information's comment count in step with adds, deletes and state changes.
 */
package org.solvera.components.information.informationmsg.service;

import java.util.List;

import org.solvera.components.information.informationmsg.bean.InformationMsgBean;
import org.solvera.components.information.informationmsg.bean.InformationMsgQuery;

public interface IInformationMsgService
{
	/**
	 * 新增信息评论
	 * 
	 * @param informationMsgBean
	 * @return
	 */
	public InformationMsgBean addInformationMsg(
			InformationMsgBean informationMsgBean);

	/**
	 * 编辑信息评论
	 * 
	 * @param informationMsgBean
	 * @return
	 */
	public int updateInformationMsg(InformationMsgBean informationMsgBean);

	/**
	 * 删除信息评论
	 * 
	 * @param informationMsgIds
	 * @return
	 */
	public int deleteInformationMsg(String[] informationMsgIds);

	/**
	 * 查询信息评论列表
	 * 
	 * @param informationMsgQuery
	 * @return
	 */
	public List<InformationMsgBean> findInformationMsgList(
			InformationMsgQuery informationMsgQuery);

	/**
	 * 根据ID查询信息评论
	 * 
	 * @param informationMsgId
	 * @return
	 */
	public InformationMsgBean findInformationMsgById(String informationMsgId);

	/**
	 * Sets the audit state of every listed comment and returns the DAO's updated row count; the
	 * shown implementation adjusts counts before the rows change.
	 */
	public int updateInformationMsgState(String[] entityIDs,
			Integer objectByStatus);
}
