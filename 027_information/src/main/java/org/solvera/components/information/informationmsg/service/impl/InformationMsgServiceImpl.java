/*
 * Implements the comment service on the mapper and the information service, moving each
 * information's commentTime by one for every approved comment gained or lost. Adds, deletes and
 * state changes first look up the affected comment or information and change the count, through
 * changeCommentTime or an inline update. Only then do they write the comment rows, since the old
 * state and information id can no longer be read once a row is deleted or changed.
 */
package org.solvera.components.information.informationmsg.service.impl;

import java.util.Date;
import java.util.List;

import org.solvera.components.information.InformationConstants;
import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.service.IInformationService;
import org.solvera.components.information.informationmsg.bean.InformationMsgBean;
import org.solvera.components.information.informationmsg.bean.InformationMsgQuery;
import org.solvera.components.information.informationmsg.dao.IInformationMsgDao;
import org.solvera.components.information.informationmsg.entity.InformationMsgEntity;
import org.solvera.components.information.informationmsg.service.IInformationMsgService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.information.informationmsg.service.impl.InformationMsgServiceImpl")
public class InformationMsgServiceImpl implements IInformationMsgService
{
	@Autowired
	@Qualifier("org.solvera.components.information.informationmsg.dao.IInformationMsgDao")
	private IInformationMsgDao informationMsgDao;
	
	@Autowired
	@Qualifier("org.solvera.components.information.information.service.impl.InformationServiceImpl")
	private IInformationService informationService;
	
	@Override
	public InformationMsgBean addInformationMsg(InformationMsgBean informationMsg)
	{
		// The entity is the one wrapped by the incoming bean, so the state and time set below also
		// show on the caller's bean.
		InformationMsgEntity informationMsgEntity = informationMsg.toEntity();
		InformationBean informationBean = informationService.findInformationById(informationMsgEntity.getInformationId());
		//信息是否开启评论审核，若开启，则评论状态封装为未审核
		if(PropertyUtil.objectNotEmpty(informationBean)&&InformationConstants.MSG_AUDIT_Y.equals(informationBean.getMsgAuditState()))
		{
			// Audited information: the comment starts unapproved, and the count is left alone
			// until the comment is approved through updateInformationMsgState.
			informationMsgEntity.setMsgState(InformationConstants.AUDIT_STATE_U);
		}else{
			// Otherwise the comment is approved at once and counted now; for example, a
			// commentTime of 4 becomes 5. The update bean carries only the id and the new count.
			informationMsgEntity.setMsgState(InformationConstants.AUDIT_STATE_Y);
			InformationBean information = new InformationBean();
			//增加信息的评论数量
			try 
			{
				// Any exception here is caught and dropped, so the comment is still saved even
				// when no information was found or the count update failed.
				information.setInformationId(informationBean.getInformationId());
				information.setCommentTime(informationBean.getCommentTime().intValue()+1);
				informationService.updateInformation(information);
			}catch (Exception e) {}
		}
		
		// Server time always replaces any time sent by the client.
		informationMsgEntity.setMsgTime(new Date());
		informationMsgDao.addInformationMsg(informationMsgEntity);
		// Wraps the same entity in a new bean, so the display-only fields of the input are not
		// carried over.
		return new InformationMsgBean(informationMsgEntity);
	}

	@Override
	public int updateInformationMsg(InformationMsgBean informationMsg)
	{
		return informationMsgDao.updateInformationMsg(informationMsg.toEntity());
	}

	@Override
	public int deleteInformationMsg(String[] informationMsgIds)
	{
		//减少已审核评论所属信息的评论数量
		if(PropertyUtil.objectNotEmpty(informationMsgIds))
		{
			for(String informationMsgId : informationMsgIds)
			{
				InformationMsgBean informationMsg = findInformationMsgById(informationMsgId);
				// Only approved comments were counted, so only those lower the count. Unapproved
				// or missing ids are skipped here but still passed to the delete.
				if(PropertyUtil.objectNotEmpty(informationMsg)&&InformationConstants.AUDIT_STATE_Y.equals(informationMsg.getMsgState()))
				{
					try {
						changeCommentTime(informationMsg, -1);
					}catch (Exception e) {
						// Rethrowing stops the loop before any row is deleted.
						throw new RuntimeException(e);
					}
				}
			}
		}
		return informationMsgDao.deleteInformationMsg(informationMsgIds);
	}

	/**
	 * Reads the information fresh on each call, so calls for the same information stack: deleting
	 * two approved comments from one with count 5 gives 4, then 3. A null count throws
	 * NullPointerException, which callers wrap or drop.
	 */
	private void changeCommentTime(InformationMsgBean informationMsg, int change) throws Exception
	{
		InformationBean informationBean = informationService.findInformationById(informationMsg.getInformationId());
		// An unknown information id leaves every count untouched.
		if(PropertyUtil.objectNotEmpty(informationBean))
		{
			InformationBean information = new InformationBean();
			information.setInformationId(informationBean.getInformationId());
			information.setCommentTime(informationBean.getCommentTime().intValue()+change);
			informationService.updateInformation(information);
		}
	}
	
	@Override
	public List<InformationMsgBean> findInformationMsgList(InformationMsgQuery informationMsgQuery)
	{
		return informationMsgDao.findInformationMsgListByPage(informationMsgQuery);
	}

	@Override
	public InformationMsgBean findInformationMsgById(String informationMsgId)
	{
		return informationMsgDao.findInformationMsgById(informationMsgId);
	}
	

	@Override
	public int updateInformationMsgState(String[] entityIDs, Integer auditState)
	{
		//重新计算评论数量
		try 
		{
			// Null or empty ids skip the counting but still reach the DAO update below.
			if(PropertyUtil.objectNotEmpty(entityIDs))
			{
				// Each comment adjusts the count of its own information, and only when its
				// approved state actually changes.
				boolean approve = InformationConstants.AUDIT_STATE_Y.equals(auditState);
				for(String entityID : entityIDs)
				{
					InformationMsgBean informationMsg = findInformationMsgById(entityID);
					if(!PropertyUtil.objectNotEmpty(informationMsg))
					{
						continue;
					}
					// Compares against the stored state before the DAO update. Example with count
					// 5: approving comment A (already approved) and comment B (unapproved) adds 1
					// for B only, giving 6. Setting both to any other state subtracts 1 for A
					// only, giving 4.
					boolean wasApproved = InformationConstants.AUDIT_STATE_Y.equals(informationMsg.getMsgState());
					if(approve && !wasApproved)
					{
						changeCommentTime(informationMsg, 1);
					}else if(!approve && wasApproved){
						changeCommentTime(informationMsg, -1);
					}
				}
			}
		}catch (Exception e) {
			// Any lookup or count failure aborts before the state update.
			throw new RuntimeException(e);
		}
		// Runs only when the count adjustment above succeeded.
		return informationMsgDao.updateInformationMsgState(entityIDs,auditState);
	}
}
