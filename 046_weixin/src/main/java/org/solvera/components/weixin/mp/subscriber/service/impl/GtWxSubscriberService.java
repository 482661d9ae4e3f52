/*
 * Upserts a follower by openid: the stored row is looked up first, and whether it exists decides
 * between update and insert.
 */
package org.solvera.components.weixin.mp.subscriber.service.impl;

import org.solvera.components.weixin.mp.subscriber.bean.GtWxSubscriber;
import org.solvera.components.weixin.mp.subscriber.dao.IGtWxSubscriberDao;
import org.solvera.components.weixin.mp.subscriber.service.IGtWxSubscriberService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.weixin.mp.subscriber.service.impl.GtWxSubscriberService")
public class GtWxSubscriberService implements IGtWxSubscriberService {
	@Autowired
	@Qualifier("org.solvera.components.weixin.mp.subscriber.dao.IGtWxSubscriberDao")
	private IGtWxSubscriberDao gtWxSubscriberDao;

	/*
	 * 添加或者修改关注的微信用户
	 */
	@Override
	public void saveOrUpdate(GtWxSubscriber gtWxSubscriber) throws Exception {
		GtWxSubscriber gtWxSubscriberDb = gtWxSubscriberDao.findByOpenId(gtWxSubscriber.getOpenid());
		if(gtWxSubscriberDb != null){
			// Copies the stored subscriber_id onto the caller's bean, changing that object, so the
			// update targets the existing row. For example, a stored row with subscriber_id 7
			// makes the incoming bean carry 7 before update runs.
			gtWxSubscriber.setSubscriber_id(gtWxSubscriberDb.getSubscriber_id());
			gtWxSubscriberDao.update(gtWxSubscriber);
		}else{
			gtWxSubscriberDao.insert(gtWxSubscriber);
		}
	}

	
	
}
