/*
 * Implements the notify record operations, mostly by passing calls straight through to the MyBatis
 * DAO. The exception is saveNotifyRecord, which fans one message out to many users. It reads the
 * sender from the current HTTP session and loads the model description and the model's templates.
 * It then filters the templates by sender code and, for each template and each user, inserts a
 * record, sending an SMS first for sms templates. A single record object is reused and re-inserted
 * for every template and user, so a field set in one pass carries over unless it is reset.
 */
package org.solvera.components.message.notifyrecord.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.message.MessageConstant;
import org.solvera.components.message.exception.MessageException;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.components.message.notifymodel.service.INotifyModelService;
import org.solvera.components.message.notifyrecord.bean.NotifyParam;
import org.solvera.components.message.notifyrecord.bean.NotifyUserInfo;
import org.solvera.components.message.notifyrecord.dao.INotifyRecordDao;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordQuery;
import org.solvera.components.message.notifyrecord.extension.NotifyRecordResult;
import org.solvera.components.message.notifyrecord.service.INotifyRecordService;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateQuery;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;
import org.solvera.components.message.notifytemplate.service.INotifyTemplateService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.sms.send.service.ISendSms;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.message.notifyrecord.service.impl.NotifyRecordServiceImpl")
public class NotifyRecordServiceImpl implements INotifyRecordService {

	/**
	 * Spring injects a proxy that resolves to the current request, so saveNotifyRecord must run on
	 * a thread that is serving an HTTP request.
	 */
	@Autowired
	private HttpServletRequest request;

	// 数据接口层
	@Autowired
	@Qualifier("org.solvera.components.message.notifyrecord.dao.INotifyRecordDao")
	private INotifyRecordDao notifyRecordDao;

	@Autowired
	@Qualifier("org.solvera.components.message.notifytemplate.service.impl.NotifyTemplateServiceImpl")
	private INotifyTemplateService notifyTemplateService;

	@Autowired
	@Qualifier("org.solvera.components.message.notifymodel.service.impl.NotifyModelServiceImpl")
	private INotifyModelService notifyModelService;

	@Autowired
	@Qualifier("org.solvera.components.sms.send.service.impl.SendSmsManager")
	private ISendSms sendSmsManager;
	
	@Override
	public NotifyRecordResult addNotifyRecord(NotifyRecordResult notifyRecord) {
		notifyRecordDao.addNotifyRecord(notifyRecord);
		return notifyRecord;
	}

	@Override
	public int updateNotifyRecord(NotifyRecordResult notifyRecord) {
		return notifyRecordDao.updateNotifyRecord(notifyRecord);
	}

	@Override
	public void updateNotifyRecordState(String[] notifyRecordIds) throws MessageException{
		// Rejects an id array that PropertyUtil.objectNotEmpty reports as empty before touching
		// the database. updateNotifyVisible uses the same check, and deleteNotifyRecord has none.
		if(!PropertyUtil.objectNotEmpty(notifyRecordIds)){
			throw new MessageException("更新ID不能为空");
		}
		notifyRecordDao.updateNotifyRecordState(notifyRecordIds);
	}

	@Override
	public void updateNotifyVisible(String[] notifyRecordIds) throws MessageException{
		if(!PropertyUtil.objectNotEmpty(notifyRecordIds)){
			throw new MessageException("更新ID不能为空");
		}
		notifyRecordDao.updateNotifyVisible(notifyRecordIds);
	}
	
	@Override
	public int deleteNotifyRecord(String[] notifyRecordIds) {
		return notifyRecordDao.deleteNotifyRecord(notifyRecordIds);
	}

	@Override
	public List<NotifyRecordResult> findNotifyRecordList(NotifyRecordQuery notifyRecordQuery) {
		return notifyRecordDao.findNotifyRecordListByPage(notifyRecordQuery);
	}
	
	@Override
	public List<NotifyRecordResult> findMobileNotifyList(NotifyRecordQuery notifyRecordQuery) {
		return notifyRecordDao.findNotifyRecordListByPage(notifyRecordQuery);
	}

	@Override
	public NotifyRecordResult findNotifyRecordById(String notifyRecordId) {
		return notifyRecordDao.findNotifyRecordById(notifyRecordId);
	}

	@Override
	public List<NotifyUserInfo> listSwbUser(String[] queryUserIds) {
		return notifyRecordDao.listSwbUser(queryUserIds);
	}

	@Override
	public List<NotifyUserInfo> listAccountUser(String[] queryUserIds) {
		return notifyRecordDao.listAccountUser(queryUserIds);
	}


	@Override
	public void saveNotifyRecord(String modelId, List<NotifyUserInfo> userList, List<NotifyParam> paramList, String[] senderCodes) {
		NotifyRecordResult notifyRecord = new NotifyRecordResult();
		// The session attribute holds the logged-in user; if there is none, a placeholder user
		// built from fixed strings becomes the sender.
		SwbAuthUser thisUser = (SwbAuthUser) request.getSession().getAttribute("_$CURRENT_SWB_USER$_");
		if(thisUser == null){
			thisUser = new SwbAuthUser("admin","admin","admin");
		}
		notifyRecord.setSenderId(thisUser.getSwbUserId());
		notifyRecord.setSenderName(thisUser.getDisplayName());
		notifyRecord.setSendTime(new Date());
		// State 1 is the success state; only the sms branch below moves it to 2, on failure.
		notifyRecord.setState(1);
		// With an empty modelId, no description or model id is recorded, but the template query
		// below still runs with that modelId.
		if(PropertyUtil.objectNotEmpty(modelId)){
			NotifyModelResult modelResult = notifyModelService.findNotifyModelById(modelId);
			notifyRecord.setModelDesc(modelResult.getDescription());
			notifyRecord.setModelId(modelId);
		}
		List<NotifyTemplateResult> templatelist = new ArrayList<>();
		NotifyTemplateQuery query = new NotifyTemplateQuery();
		query.setQueryNotifyModelId(modelId);
		for (NotifyTemplateResult template : notifyTemplateService.findNotifyTemplateList(query)) {
			// An empty senderCodes keeps every template of the model; otherwise only listed sender
			// codes pass. For example, senderCodes {"sms"} drops all notify templates.
			if(!PropertyUtil.objectNotEmpty(senderCodes) || Arrays.asList(senderCodes).contains(template.getNotifySenderCode())){
				templatelist.add(template);
			}
		}
		// Nothing is inserted when there are no users, even though the templates have already been
		// looked up.
		if(PropertyUtil.objectNotEmpty(userList)){
			try {
				for (NotifyTemplateResult templateResult : templatelist) {
					notifyRecord.setTemplateId(templateResult.getTemplateId());
					notifyRecord.setNotifySenderCode(templateResult.getNotifySenderCode());
					Map<String, Object> paramMap = new HashMap<>();
					String content = templateResult.getContent().toString();
					// paramList is iterated without a null check, so it must be non-null whenever
					// there are users and at least one matching template.
					for (NotifyParam obj : paramList) {
						//判断需要做替换逻辑的参数类型
						//消息类型，做简单的替换即可
						if("notify".equals(templateResult.getNotifySenderCode())){
							// Replaces every literal occurrence of the key, so notify records
							// store the filled-in text.
							content = content.replace(obj.getKey(), obj.getValue());
						}else if("sms".equals(templateResult.getNotifySenderCode())){
							//短信参数的key去掉前两个和最后一个字符，例如${company}变为company
							String mapparam = "";
							mapparam = obj.getKey();
							if(PropertyUtil.objectNotEmpty(mapparam)){
								// A key shorter than three characters makes substring throw, and
								// the catch below rethrows that as a RuntimeException.
								mapparam =  mapparam.substring(2);
								mapparam = mapparam.substring(0,mapparam.length()-1);
							}
							paramMap.put(mapparam, obj.getValue());
						}
					}
					// For sms templates the content is still the raw template text, because their
					// parameters are applied only through paramMap at send time.
					notifyRecord.setContent(content);
					for(NotifyUserInfo notifyUser : userList){
						notifyRecord.setReceiverId(notifyUser.getUserId());
						notifyRecord.setReceiverName(notifyUser.getDisplayName());
						notifyRecord.setReceiverState(MessageConstant.RECEIVE_STATE_NO);
						// State, log and receiver state are reset for each user because the shared
						// record still holds the previous user's SMS outcome.
						notifyRecord.setState(1);
						notifyRecord.setNotifyLog(null);
						// Templates with a sender code other than notify or sms insert nothing.
						if("notify".equals(templateResult.getNotifySenderCode())){
							notifyRecordDao.addNotifyRecord(notifyRecord);
						}else if("sms".equals(templateResult.getNotifySenderCode())){
							String sendresult = "";
							//对手机号码做空，保证状态以及日志的正确
							if (PropertyUtil.objectNotEmpty(notifyUser.getMobilePhone())) {
								sendresult = sendSmsManager.addSMSNotify(notifyUser.getMobilePhone(), templateResult.getContent(), paramMap);
							} else {
								notifyRecord.setState(2);
								notifyRecord.setNotifyLog("手机号不存在");
							}
							// A non-empty result from the SMS sender is treated as a failure
							// message, and it is stored as the log.
							if(PropertyUtil.objectNotEmpty(sendresult)){
								notifyRecord.setState(2);
								notifyRecord.setNotifyLog(sendresult);
							}
							// Only an SMS that was actually sent marks the receiver state as
							// received; notify records stay unread.
							if(notifyRecord.getState().intValue() == 1){
								notifyRecord.setReceiverState(MessageConstant.RECEIVE_STATE_YES);
							}
							notifyRecordDao.addNotifyRecord(notifyRecord);
						}
					}
				}
			} catch (Exception e) {
				// An exception ends the loops for all remaining templates and users. It is printed
				// and rethrown, so the caller fails and the records of this send are rolled back.
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public long findUnReadNotifyNum(String userId) {
		// Passes the unread count query for one user straight to the DAO.
		return notifyRecordDao.findUnReadNotifyNum(userId);
	}
	
}
