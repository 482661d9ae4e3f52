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
		// The bean's own entity is returned, not a copy, so the state and time set below are also
		// what the returned bean shows.
		InformationMsgEntity informationMsgEntity = informationMsg.toEntity();
		InformationBean informationBean = informationService.findInformationById(informationMsgEntity.getInformationId());
		//信息是否开启评论审核，若开启，则评论状态封装为未审核
		if(PropertyUtil.objectNotEmpty(informationBean)&&InformationConstants.MSG_AUDIT_Y.equals(informationBean.getMsgAuditState()))
		{
			informationMsgEntity.setMsgState(InformationConstants.AUDIT_STATE_U);
		}else{
			// This branch also runs when no information is found for the id. The comment is then
			// approved at once but the count update below fails and is skipped.
			informationMsgEntity.setMsgState(InformationConstants.AUDIT_STATE_Y);
			InformationBean information = new InformationBean();
			//增加信息的评论数量
			try 
			{
				information.setInformationId(informationBean.getInformationId());
				// The count is read and then written back plus one, e.g. 5 becomes 6. A null
				// information or a null count throws here and is silently ignored, and the comment
				// is still saved.
				information.setCommentTime(informationBean.getCommentTime().intValue()+1);
				informationService.updateInformation(information);
			}catch (Exception e) {}
		}
		
		// The time is always set on the server, replacing any value bound from the request.
		informationMsgEntity.setMsgTime(new Date());
		informationMsgDao.addInformationMsg(informationMsgEntity);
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
		return informationMsgDao.deleteInformationMsg(informationMsgIds);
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
			InformationBean information = new InformationBean();
			if(PropertyUtil.objectNotEmpty(entityIDs))
			{
				// Only the information of the first id is looked up. Its comment count moves by
				// the number of ids given.
				InformationMsgBean informationMsg = findInformationMsgById(entityIDs[0]);
				InformationBean findInformationBean = informationService.findInformationById(informationMsg.getInformationId());
				information.setInformationId(findInformationBean.getInformationId());
				if(InformationConstants.AUDIT_STATE_Y.equals(auditState))
				{
					// Approving adds the id count, e.g. count 5 with 3 ids gives 8. Any other
					// state subtracts it, e.g. 5 gives 2.
					information.setCommentTime(findInformationBean.getCommentTime().intValue()+entityIDs.length);
				}else{
					information.setCommentTime(findInformationBean.getCommentTime().intValue()-entityIDs.length);
				}
				informationService.updateInformation(information);
			}
		}catch (Exception e) {}
		// Runs even when the count adjustment above threw, because that failure is swallowed.
		return informationMsgDao.updateInformationMsgState(entityIDs,auditState);
	}
}
